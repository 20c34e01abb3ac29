/*
 * Reads the reply to the certification entry request and tells the cash view whether certification
 * is finished; any exception while parsing counts as not finished.
 */
package com.calravo.www.calravo.presenter.bill;

import com.alibaba.fastjson.JSON;
import com.calravo.www.calravo.entity.user.Certification;
import com.calravo.www.calravo.net.RequestMark;
import com.calravo.www.calravo.net.ResponseHandler;
import com.calravo.www.calravo.widget.dialog.load_dialog.LoadDialog;

class CertificationStatusCallback extends ResponseHandler {

    final CashApplyPresenter presenter;

    CertificationStatusCallback(CashApplyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(RequestMark flag, LoadDialog dialog, String message, String data, String response) {
        try {
            // Unlike the limit and label replies, this one is read from the data argument rather
            // than from the full response.
            Certification certification = JSON.parseObject(data, Certification.class);
            int status = certification.getStatus();
            // status 3 means the certification is finished
            presenter.cashView.setFinished(status == 3);
        } catch (Exception e) {
            presenter.cashView.setFinished(false);
        }
    }
}
