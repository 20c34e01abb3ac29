/*
 * Handles the certification details reply for CertificationPresenter: it dismisses the loading
 * dialog, parses the data field into a Certification and passes that to the presenter's view.
 */
package com.calravo.www.calravo.account.edit;

import com.alibaba.fastjson.JSON;
import com.calravo.www.calravo.entity.user.Certification;
import com.calravo.www.calravo.net.RequestMark;
import com.calravo.www.calravo.net.ResponseHandler;
import com.calravo.www.calravo.widget.dialog.load_dialog.LoadDialog;

class CertificationCallback extends ResponseHandler {
    final CertificationPresenter presenter;

    CertificationCallback(CertificationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(RequestMark mark, LoadDialog dialog, String message, String data, String response) {
        // Dismissing before parsing means an exception from the parse happens after the dialog is
        // already gone.
        dialog.dismiss();
        Certification certification = JSON.parseObject(data, Certification.class);
        this.presenter.view.showCertification(certification);
    }
}
