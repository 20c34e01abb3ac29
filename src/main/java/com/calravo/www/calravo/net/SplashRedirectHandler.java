package com.calravo.www.calravo.net;

import com.calravo.www.calravo.m_view.ui_activity.ui_start.SplashActivity;
import com.calravo.www.calravo.widget.dialog.load_dialog.LoadDialog;

class SplashRedirectHandler extends ResponseHandler {

    final LoginRedirectHandler parent;

    SplashRedirectHandler(LoginRedirectHandler parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(RequestMark requestMark, LoadDialog dialog, String message, String data, String response) {
        if (dialog != null) {
            dialog.dismissLoading();
        }
        if (parent.activity instanceof SplashActivity) {
            ((SplashActivity) parent.activity).checkNetwork();
        }
    }
}
