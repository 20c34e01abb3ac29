/*
 * Handles the reply to a feedback sent by RequestLoader, using the loader's activity for the
 * toasts and for closing.
 */
package com.calravo.www.calravo.applyflow;

import com.calravo.www.calravo.net.RequestMark;
import com.calravo.www.calravo.net.ResponseHandler;
import com.calravo.www.calravo.widget.custom_view.ToastUtil;
import com.calravo.www.calravo.widget.dialog.load_dialog.LoadDialog;

/**
 * Shows the server's answer to a feedback; a stored one also closes the feedback screen.
 */
class FeedbackCallback extends ResponseHandler {
    final RequestLoader owner;

    FeedbackCallback(RequestLoader owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(RequestMark mark, LoadDialog dialog, String message, String data, String response) {
        // The dialog is closed and the toast shown before finish is called, while the activity is
        // still in use.
        dialog.dismissLoading();
        ToastUtil.show(owner.activity, message);
        owner.activity.finish();
    }

    @Override
    public void onBusinessFailure(RequestMark mark, LoadDialog dialog, String message) {
        // Base handling runs first, then the server's message is shown; the screen stays open.
        super.onBusinessFailure(mark, dialog, message);
        ToastUtil.show(owner.activity, message);
    }
}
