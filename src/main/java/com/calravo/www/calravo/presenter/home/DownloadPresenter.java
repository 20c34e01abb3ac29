/*
 * Feeds an InviteCodeView from three requests. loadBaoyu opens the loading dialog and fetches a
 * download URL. loadDownloadUrl starts a two-step chain through CashInfoRequestCallback and
 * CashInfoResultCallback that ends in showCode, and also fetches the unread-message status.
 * onSuccess handles only the URL and unread replies; the chain's replies go to the chain's own
 * handlers.
 */
package com.calravo.www.calravo.presenter.home;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.calravo.www.calravo.applyflow.ProgressRequester;
import com.calravo.www.calravo.net.RequestMark;
import com.calravo.www.calravo.net.common.CommonDataRequest;
import com.calravo.www.calravo.net.user.UserCenterRequest;
import com.calravo.www.calravo.view.base.BasePresenter;
import com.calravo.www.calravo.view.social.InviteCodeView;
import com.calravo.www.calravo.widget.dialog.load_dialog.LoadDialog;

/**
 *         下载链接
 */
public class DownloadPresenter extends BasePresenter {

    private final Activity activity;

    /**
     * Package-private so CashInfoResultCallback can call showCode on it.
     */
    final InviteCodeView view;

    public DownloadPresenter(Activity activity, InviteCodeView inviteCodeView) {
        super(activity);
        this.activity = activity;
        this.view = inviteCodeView;

    }

    /**
     * 加载是否有新信件
     */

    public void loadReadStatus() {
        UserCenterRequest.getInstance().getUnreadMessages().send(loadingDialog, this, RequestMark.GET_USERMESSAGES_ISREAD);
    }

    public void loadBaoyu() {
        loadingDialog.showLoading();
        CommonDataRequest.getInstance().getBaoyUrlInfo().send(loadingDialog, this, RequestMark.GET_BAOYURLINFO);
    }

    public void loadDownloadUrl() {
        // The first step gets a null dialog; its success makes CashInfoRequestCallback send the
        // cash-info request.
        new ProgressRequester().requestFirstStep(null, new CashInfoRequestCallback(this), RequestMark.NULL);
        // Sent right away rather than after the chain, so the two requests run side by side.
        loadReadStatus();
    }


    @Override
    public void onSuccess(RequestMark rtnTag, LoadDialog loadingDialog, String message, String data,  String response) {
        if (activity != null) {
            switch (rtnTag) {
                case GET_BAOYURLINFO://下载链接
                    // Reads the down_url key of the data object; this is the only path here that
                    // dismisses the dialog opened in loadBaoyu.
                    String downloadUrl = JSONObject.parseObject(data).getString("down_url");

                    view.showShareUrl(downloadUrl);
                    loadingDialog.dismissLoading();
                    break;

                case GET_USERMESSAGES_ISREAD:
                    // The raw unread-status string goes to showShareText unparsed.
                    view.showShareText(data);
                    break;
            }
        }
    }
}
