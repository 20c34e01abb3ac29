/*
 * Only on success, dismisses the loading dialog and asks ActivityCreditPurse's presenter to load
 * the repayment date; other callbacks keep the ResponseHandler behaviour.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_index.business;

import com.calravo.www.calravo.net.RequestMark;
import com.calravo.www.calravo.net.ResponseHandler;
import com.calravo.www.calravo.widget.dialog.load_dialog.LoadDialog;

class CreditPurseRequestCallback extends ResponseHandler {
  final ActivityCreditPurse purse;

    CreditPurseRequestCallback(ActivityCreditPurse purse) {
    this.purse = purse;
  }

  @Override public void onSuccess(RequestMark mark, LoadDialog dialog, String message, String data, String response) {
    dialog.dismissLoading();
    purse.presenter.loadRepayDate();
  }
}
