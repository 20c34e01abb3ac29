/*
 * Response handler for a CertificationPresenter request. On success it dismisses the dialog, shows
 * the server message and tells the view to cancel the certification. On a business failure it runs
 * the base handling and then shows the server message as a toast.
 */
package com.calravo.www.calravo.account.edit;

import com.calravo.www.calravo.net.RequestMark;
import com.calravo.www.calravo.net.ResponseHandler;
import com.calravo.www.calravo.widget.custom_view.ToastUtil;
import com.calravo.www.calravo.widget.dialog.load_dialog.LoadDialog;

class CodeCallback extends ResponseHandler {
    final CertificationPresenter presenter;

    CodeCallback(CertificationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(RequestMark mark, LoadDialog dialog, String message, String data, String response) {
        dialog.dismiss();
        ToastUtil.show(this.presenter.context, message);
        this.presenter.view.cancelCertification();
    }

    @Override
    public void onBusinessFailure(RequestMark mark, LoadDialog dialog, String message) {
        super.onBusinessFailure(mark, dialog, message);
        ToastUtil.show(this.presenter.context, message);
    }
}
