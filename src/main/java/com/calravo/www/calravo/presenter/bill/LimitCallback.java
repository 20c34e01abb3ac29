/*
 * Last step of the repay-date chain. It parses the limit reply, shows the total and allowed
 * amounts on the cash view, and dismisses the dialog that was carried through the chain. It
 * reaches the presenter through LimitLoadCallback and RepayDateCallback, and a reply that cannot
 * be parsed gives -1, -1.
 */
package com.calravo.www.calravo.presenter.bill;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calravo.www.calravo.net.RequestMark;
import com.calravo.www.calravo.net.ResponseHandler;
import com.calravo.www.calravo.widget.dialog.load_dialog.LoadDialog;

class LimitCallback extends ResponseHandler {

    final LimitLoadCallback outerCallback;

    LimitCallback(LimitLoadCallback outerCallback) {
        this.outerCallback = outerCallback;
    }

    @Override
    public void onSuccess(RequestMark flag, LoadDialog dialog, String message, String requestGson, String response) {
        try {
            JSONObject data = JSON.parseObject(response);
            int amount = Integer.parseInt(data.getString("total_amount"));
            int remaining = Integer.parseInt(data.getString("allow_cash_amount"));
            outerCallback.outerCallback.presenter.cashView.showProgressRange(amount, remaining);
        } catch (Exception e) {
            outerCallback.outerCallback.presenter.cashView.showProgressRange(-1, -1);
        }
        dialog.dismiss();
    }
}
