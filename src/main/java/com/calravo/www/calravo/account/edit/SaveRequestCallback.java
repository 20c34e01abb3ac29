/*
 * Handles a save reply for a CertificationPresenter. Success closes the dialog, toasts the server
 * message and asks the presenter's view to refresh the certification display. A business failure
 * runs the base handling, then toasts the message.
 */
package com.calravo.www.calravo.account.edit;

import com.calravo.www.calravo.net.RequestMark;
import com.calravo.www.calravo.net.ResponseHandler;
import com.calravo.www.calravo.widget.custom_view.ToastUtil;
import com.calravo.www.calravo.widget.dialog.load_dialog.LoadDialog;

class SaveRequestCallback extends ResponseHandler {
    final CertificationPresenter view;

    SaveRequestCallback(CertificationPresenter presenter) {
        this.view = presenter;
    }

    @Override
    public void onSuccess(RequestMark mark, LoadDialog d, String msg, String data, String response) {
        d.dismissLoading();
        ToastUtil.show(view.context, msg);
        // view is the presenter here, and view.view is that presenter's own view field.
        view.view.refreshCertification();
    }

    @Override
    public void onBusinessFailure(RequestMark mark, LoadDialog d, String msg) {
        super.onBusinessFailure(mark, d, msg);
        ToastUtil.show(this.view.context, msg);
    }
}
