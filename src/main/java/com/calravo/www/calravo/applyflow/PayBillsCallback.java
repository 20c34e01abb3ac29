/*
 * Handles the instalment payment reply the same way as the pay-all reply: the full body goes to
 * BillPayer.handlePayResponse, so both repayment kinds share one success path.
 */
package com.calravo.www.calravo.applyflow;

import com.calravo.www.calravo.net.RequestMark;
import com.calravo.www.calravo.net.ResponseHandler;
import com.calravo.www.calravo.widget.dialog.load_dialog.LoadDialog;

class PayBillsCallback extends ResponseHandler {
    final BillPayer owner;
    PayBillsCallback(BillPayer billPayer) {
        this.owner = billPayer;
    }

    @Override
    public void onSuccess(RequestMark mark, LoadDialog dialog, String message, String data, String body) {
        owner.handlePayResponse(body);
    }
}
