/*
 * Fetches the home-screen app info with one request and passes the returned data string to the
 * social view's showNickname. loadAppInfo sends the request with this presenter as the callback,
 * so the reply comes back to onSuccess tagged INDEX_GETAPPINFO.
 */
package com.calravo.www.calravo.presenter.home;

import android.content.Context;

import com.calravo.www.calravo.net.RequestMark;
import com.calravo.www.calravo.net.common.CommonDataRequest;
import com.calravo.www.calravo.view.base.BasePresenter;
import com.calravo.www.calravo.view.social.SocialView;
import com.calravo.www.calravo.widget.dialog.load_dialog.LoadDialog;

/**
 * 获取首页app信息
 */
public class AppInfoPresenter extends BasePresenter {
    private final SocialView view;

    /**
     * Shows no loading dialog. The single request only passes the raw data string to
     * showNickname.
     */
    public AppInfoPresenter(Context context, SocialView view) {
        super(context);
        this.view = view;
    }

    public void loadAppInfo() {
        CommonDataRequest.getInstance().getAppInfo().send(loadingDialog, this, RequestMark.INDEX_GETAPPINFO);
    }

    @Override
    public void onSuccess(RequestMark rtnTag, LoadDialog loadingDialog, String message, String data,  String response) {
        // The view is updated only while the inherited context is non-null.
        if (context != null) {
            switch (rtnTag) {
                case INDEX_GETAPPINFO:
                    view.showNickname(data);
                    break;

            }
        }
    }

    /**
     * Business failures are dropped: there is no view update and no call to the base class
     * handler.
     */
    @Override
    public void onBusinessFailure(RequestMark rtnTag, LoadDialog loadingDialog, String errorMessage) {

    }
}
