package com.calravo.www.calravo.net;

import android.app.Activity;
import android.view.View;

import com.calravo.www.calravo.widget.dialog.load_dialog.LoadDialog;

class RetryClickListener implements View.OnClickListener {

    final ResponseHandler owner;
    final Activity activity;
    final LoadDialog dialog;

    RetryClickListener(ResponseHandler owner, Activity activity, LoadDialog dialog) {
        this.owner = owner;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ResponseHandler.loginDialog.dismiss();
        owner.autoRelogin(activity, dialog);
    }
}
