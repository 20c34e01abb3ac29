/*
 * Reads the certification status from the enterAuthentication data into
 * BaseApplication.loggingOut, which is true only for status 3, before passing the reply on.
 */
package com.calravo.www.calravo.applyflow;

import com.alibaba.fastjson.JSON;
import com.calravo.www.calravo.app_base.BaseApplication;
import com.calravo.www.calravo.entity.user.Certification;
import com.calravo.www.calravo.net.RequestMark;
import com.calravo.www.calravo.net.ResponseHandler;
import com.calravo.www.calravo.widget.dialog.load_dialog.LoadDialog;

/**
 * Sets the certified flag from the enterAuthentication reply (status 3 = all passed), then hands
 * on.
 */
class CertifiedFlagCallback extends ForwardingHandler {

    CertifiedFlagCallback(ResponseHandler next) {
        super(next);
    }

    @Override
    public void onSuccess(RequestMark mark, LoadDialog dialog, String message, String data, String response) {
        try {
            // A null parse result throws on getStatus and lands in the catch, so it also sets
            // false.
            Certification certification = JSON.parseObject(data, Certification.class);
            BaseApplication.loggingOut = certification.getStatus() == 3;
        } catch (Exception ex) {
            // Same reading as CertificationStatusCallback: an unreadable reply counts as not
            // certified.
            BaseApplication.loggingOut = false;
        }
        // Forwarded in every case, after the flag is written, so the next handler already sees it.
        forward(mark, dialog, message, data, response);
    }
}
