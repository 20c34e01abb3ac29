/*
 * Ends the bank card submission once the user refresh succeeds: it closes the loading dialog that
 * has stayed open since submitBankInfo and calls hidePact on the view.
 */
package com.calravo.www.calravo.presenter.pact;

import com.calravo.www.calravo.net.RequestMark;
import com.calravo.www.calravo.net.ResponseHandler;
import com.calravo.www.calravo.widget.dialog.load_dialog.LoadDialog;

class PostInfoCallback extends ResponseHandler {
    final BankInfoPresenter presenter;

    PostInfoCallback(BankInfoPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(RequestMark requestMark, LoadDialog loadDialog, String message, String data, String responseText) {
        loadDialog.dismiss();
        presenter.view.hidePact();
    }
}
