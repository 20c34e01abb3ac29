/*
 * Runs after a successful bank card submission from BillPayer.submitBankCard. It shows the server
 * message and opens ActivityConfirmBankCard with type 1. It then sets result code 222 with the
 * intent it was given and finishes the current activity.
 */
package com.calravo.www.calravo.applyflow;

import android.content.Intent;

import com.calravo.www.calravo.m_view.ui_activity.ui_my.pact.ActivityConfirmBankCard;
import com.calravo.www.calravo.net.RequestMark;
import com.calravo.www.calravo.net.ResponseHandler;
import com.calravo.www.calravo.widget.custom_view.ToastUtil;
import com.calravo.www.calravo.widget.dialog.load_dialog.LoadDialog;

class BankCardCallback extends ResponseHandler {
    final BillPayer billPayer;
    /**
     * The caller's intent, returned as result data rather than started; the local intent in
     * onSuccess shadows this field.
     */
    final Intent intent;

    BankCardCallback(BillPayer billPayer, Intent intent) {
        this.billPayer = billPayer;
        this.intent = intent;
    }

    @Override
    public void onSuccess(RequestMark mark, LoadDialog dialog, String message, String data, String body) {
        ToastUtil.show(billPayer.activity, message);
        Intent intent = new Intent(billPayer.activity, ActivityConfirmBankCard.class);
        intent.putExtra("type", 1);
        billPayer.activity.startActivity(intent);
        // The result is set before finish() so the calling activity receives code 222 with this
        // data.
        billPayer.activity.setResult(222, this.intent);
        billPayer.activity.finish();
    }
}
