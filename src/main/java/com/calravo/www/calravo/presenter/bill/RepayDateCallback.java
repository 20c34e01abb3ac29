/*
 * Handles the rate-setting reply to loadRepayDate and starts the rest of the chain. For a
 * logged-in user the chain continues through LimitLoadCallback and then LimitCallback, all on one
 * dialog. The label is shown first either way, with empty strings when the reply cannot be parsed.
 */
package com.calravo.www.calravo.presenter.bill;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calravo.www.calravo.applyflow.ProgressRequester;
import com.calravo.www.calravo.net.RequestMark;
import com.calravo.www.calravo.net.ResponseHandler;
import com.calravo.www.calravo.utils.PrefsUtils;
import com.calravo.www.calravo.widget.dialog.load_dialog.LoadDialog;

/**
 * Shows the repay date, then either asks for login or continues with the first step and the limit.
 */
class RepayDateCallback extends ResponseHandler {

    final CashApplyPresenter presenter;

    RepayDateCallback(CashApplyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(RequestMark flag, LoadDialog dialog, String message, String requestGson, String response) {
        try {
            JSONObject data = JSON.parseObject(response);
            String rate = data.getString("value");
            String date = data.getString("repayDate");
            presenter.cashView.showLabel(rate,date);
        } catch (Exception e) {
            presenter.cashView.showLabel("","");
        }
        // A logged-out user gets the -2, -2 range and the value 100, as in CashApplyPresenter's
        // own logged-out paths. The dialog is closed here because no further request follows.
        if (PrefsUtils.getBoolean("LOGIN_STATUS", false) == false) {
            presenter.cashView.showProgressRange(-2, -2);
            presenter.cashView.showProgress(100);
            dialog.dismiss();
            return;
        } else {
            new ProgressRequester().requestFirstStep(dialog, new LimitLoadCallback(this), RequestMark.GET_LATESTREPAYDATE_AND_FACTORAGEEXPLAIN);
        }
    }
}
