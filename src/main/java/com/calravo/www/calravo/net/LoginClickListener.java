package com.calravo.www.calravo.net;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.calravo.www.calravo.applyflow.UserManager;
import com.calravo.www.calravo.m_view.ui_activity.ui_my.user.ActivityLogin;

class LoginClickListener implements View.OnClickListener {

    final ResponseHandler owner;
    final Activity activity;

    LoginClickListener(ResponseHandler owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ActivityLogin.class);
        intent.putExtra("isNeedResult", true);
        activity.startActivityForResult(intent, 0);
        UserManager.logout();

        ResponseHandler.loginDialog.dismiss();
    }
}
