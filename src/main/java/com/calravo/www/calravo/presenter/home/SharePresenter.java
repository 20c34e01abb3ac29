/*
 * Loads an invite-friends screen. loadShareContent opens the loading dialog and fetches the invite
 * text setting, and that reply triggers loadInviteCount(1) for the first page of invitees. The
 * second reply carries the invitee list in data and the total and passed counts in the full
 * response, and all three go to showInviteList together. The dialog closes after the list reply,
 * on a business failure while the activity is set, or on an empty reply.
 */
package com.calravo.www.calravo.presenter.home;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calravo.www.calravo.entity.other.ShareCountInvitData;
import com.calravo.www.calravo.net.RequestMark;
import com.calravo.www.calravo.net.common.CommonDataRequest;
import com.calravo.www.calravo.view.base.BasePresenter;
import com.calravo.www.calravo.view.social.InviteListView;
import com.calravo.www.calravo.widget.dialog.load_dialog.LoadDialog;

import java.util.List;

/**
 *         关于邀请好友内容的Presenter
 */
public class SharePresenter extends BasePresenter {
    private final Activity activity;

    private final InviteListView view;

    public SharePresenter(Activity activity, InviteListView view) {
        super(activity);
        this.activity = activity;
        this.view = view;
    }

    /**
     * 获取邀请好友里面的文字需求
     */
    public void loadShareContent() {
        loadingDialog.showLoading();
        CommonDataRequest.getInstance().getInviteMessageSetting().send(loadingDialog, this, RequestMark.GET_SHARECONTENT);
    }

    /**
     * 获取邀请好友的信息列表
     */
    public void loadInviteCount(int page) {
        CommonDataRequest.getInstance().getInvitationCount(page).send(loadingDialog, this, RequestMark.GET_COUNTINVIT);
    }

    @Override
    public void onSuccess(RequestMark rtnTag, LoadDialog loadingDialog, String message, String data,  String response) {
        if (activity != null) {
            Integer allInviteCount;
            Integer passedInviteCount;
            List<ShareCountInvitData> inviteList;
            switch (rtnTag) {

                case GET_SHARECONTENT:
                    //请求邀请成功后的内容
                    String emptyText = JSONObject.parseObject(data).getString("value");
                    // The value key of data becomes the view's empty-list text.
                    view.showEmptyText(emptyText);
                    // Always fetches page 1 after the text loads; later pages are not requested
                    // from here.
                    loadInviteCount(1);
                    break;

                case GET_COUNTINVIT:
                    //请求的邀请列表
                    inviteList = JSONObject.parseArray(data, ShareCountInvitData.class);
                    // Parses the full response again to read the top-level allSize and passSize;
                    // for example allSize 5 and passSize 2 reach the view as 5 and 2, and a
                    // missing key gives null.
                    JSONObject counts = JSON.parseObject(response);
                    allInviteCount = counts.getInteger("allSize");
                    passedInviteCount = counts.getInteger("passSize");
                    view.showInviteList(inviteList, allInviteCount,passedInviteCount);
                    // Closes the dialog opened in loadShareContent; a direct paging call also
                    // dismisses here.
                    loadingDialog.dismissLoading();
                    break;
            }
        }
    }

    @Override
    public void onBusinessFailure(RequestMark rtnTag, LoadDialog loadingDialog, String errorMessage) {
        if (activity != null) {

            loadingDialog.dismissLoading();
        }
    }
    @Override
    public void handleEmptyResponse(RequestMark rtnTag, LoadDialog loadingDialog) {
        // handleError is not overridden, so a network error leaves the dialog to the base class
        // handler.
        super.handleEmptyResponse(rtnTag, loadingDialog);
        loadingDialog.dismissLoading();
    }
}
