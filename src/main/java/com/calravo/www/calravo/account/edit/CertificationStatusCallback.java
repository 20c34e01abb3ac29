/*
 * Turns the certification status reply for InfoPresenter into one flag on its view. Uploading is
 * true only when the parsed status equals 3.
 */
package com.calravo.www.calravo.account.edit;

import com.alibaba.fastjson.JSON;
import com.calravo.www.calravo.entity.user.Certification;
import com.calravo.www.calravo.net.RequestMark;
import com.calravo.www.calravo.net.ResponseHandler;
import com.calravo.www.calravo.widget.dialog.load_dialog.LoadDialog;

class CertificationStatusCallback extends ResponseHandler {
    final InfoPresenter presenter;

    CertificationStatusCallback(InfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(RequestMark mark, LoadDialog dialog, String message, String data, String response) {
        // Any exception, such as unparsable data or a null Certification, sets the flag to false
        // instead of propagating.
        try {
            Certification certification = JSON.parseObject(data, Certification.class);
            int status = certification.getStatus();
            this.presenter.view.setUploading(status == 3);
        } catch (Exception ex) {
            this.presenter.view.setUploading(false);
        }
    }
}
