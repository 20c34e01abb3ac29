package com.calravo.www.calravo.net;

import android.app.Activity;
import android.content.Intent;

import com.calravo.www.calravo.applyflow.UserManager;
import com.calravo.www.calravo.m_view.ui_activity.ui_my.user.ActivityLogin;
import com.calravo.www.calravo.widget.custom_view.ToastUtil;
import com.calravo.www.calravo.widget.dialog.load_dialog.LoadDialog;

class LoginRedirectHandler extends ResponseHandler {

    final ResponseHandler owner;
    final Activity activity;

    LoginRedirectHandler(ResponseHandler owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onSuccess(RequestMark requestMark, LoadDialog dialog, String message, String data, String response) {
        new UserManager().refreshUser(dialog, new SplashRedirectHandler(this));
    }

    @Override
    public void onBusinessFailure(RequestMark requestMark, LoadDialog dialog, String message) {
        ToastUtil.show(activity, message);
        Intent intent = new Intent(activity, ActivityLogin.class);
        intent.putExtra("isNeedResult", true);
        activity.startActivityForResult(intent, 0);
        UserManager.logout();
    }
}
