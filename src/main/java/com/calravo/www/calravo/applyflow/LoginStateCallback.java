/*
 * Links the user step of checkLoginState to the certification step, carrying only the dialog and
 * the final handler across.
 */
package com.calravo.www.calravo.applyflow;

import com.calravo.www.calravo.net.RequestMark;
import com.calravo.www.calravo.net.ResponseHandler;
import com.calravo.www.calravo.widget.dialog.load_dialog.LoadDialog;

/**
 * Second link of checkLoginState: the user is cached, the certification comes next.
 */
class LoginStateCallback extends ForwardingHandler {

    LoginStateCallback(ResponseHandler next) {
        super(next);
    }

    @Override
    public void onSuccess(RequestMark mark, LoadDialog dialog, String message, String data, String response) {
        // The data, message and mark of this reply are dropped; failures still reach next through
        // ForwardingHandler.
        UserStateLoader.checkCertification(dialog, next);
    }
}
