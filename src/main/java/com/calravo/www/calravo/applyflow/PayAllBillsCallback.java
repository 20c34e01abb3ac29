/*
 * Passes the whole response body, not the data field, to BillPayer.handlePayResponse, which reads
 * the top-level result flag and message itself.
 */
package com.calravo.www.calravo.applyflow;

import com.calravo.www.calravo.net.RequestMark;
import com.calravo.www.calravo.net.ResponseHandler;
import com.calravo.www.calravo.widget.dialog.load_dialog.LoadDialog;

class PayAllBillsCallback extends ResponseHandler {
    final BillPayer owner;

    PayAllBillsCallback(BillPayer billPayer) {
        this.owner = billPayer;
    }

    @Override
    public void onSuccess(RequestMark mark, LoadDialog dialog, String message, String data, String body) {
        this.owner.handlePayResponse(body);
    }

}
