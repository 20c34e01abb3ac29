/*
 * Reacts to a successful user info load by posting an empty message with what 1 to the splash
 * handler after 1000 ms; SplashHandler then chooses the next screen.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_start;

import com.calravo.www.calravo.net.RequestMark;
import com.calravo.www.calravo.net.ResponseHandler;
import com.calravo.www.calravo.widget.dialog.load_dialog.LoadDialog;

class SplashRetryCallback extends ResponseHandler {
    final SplashActivity activity;

    SplashRetryCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(RequestMark mark, LoadDialog dialog, String message, String data, String response) {
        activity.handler.sendEmptyMessageDelayed(1, 1000L);
    }
}
