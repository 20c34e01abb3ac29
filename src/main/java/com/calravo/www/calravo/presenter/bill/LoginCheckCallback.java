/*
 * Ends the checkLoginAndCertify request: once the first-step reply arrives, it closes the dialog
 * and shows the small-type apply status on the presenter's view.
 */
package com.calravo.www.calravo.presenter.bill;

import com.calravo.www.calravo.status.observer.ApplyStatus;
import com.calravo.www.calravo.status.observer.StatusCodes;
import com.calravo.www.calravo.net.RequestMark;
import com.calravo.www.calravo.net.ResponseHandler;
import com.calravo.www.calravo.widget.dialog.load_dialog.LoadDialog;

class LoginCheckCallback extends ResponseHandler {

    final CashApplyPresenter presenter;

    LoginCheckCallback(CashApplyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(RequestMark flag, LoadDialog dialog, String message, String data, String response) {
        dialog.dismiss();
        presenter.cashView.showProgress(ApplyStatus.getStatusByType(StatusCodes.TYPE_SMALL));
    }
}
