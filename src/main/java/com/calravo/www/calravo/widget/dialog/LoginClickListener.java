/*
 * Click handler that starts ActivityLogin from the stored context with the boolean extra
 * isNeedResult set to true. MessageDialog's switch-account prompt uses it for its confirm button,
 * after that dialog has been dismissed.
 */
package com.calravo.www.calravo.widget.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.calravo.www.calravo.m_view.ui_activity.ui_my.user.ActivityLogin;

final class LoginClickListener implements View.OnClickListener {

    final Context context;

    LoginClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(context, ActivityLogin.class);
        intent.putExtra("isNeedResult", true);
        context.startActivity(intent);
    }
}
