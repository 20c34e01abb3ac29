/*
 * Sends repayment requests and handles their replies for one activity. payAllBills builds
 * large-amount parameters and payBills builds instalment parameters through LoanRequest; both
 * replies reach handlePayResponse through their callbacks. handlePayResponse opens ActivityPay
 * with the returned HTML or toasts the server message. submitBankCard posts a card number and lets
 * BankCardCallback finish the activity. Every request shares the one loading dialog, which the
 * constructor shows at once.
 */
package com.calravo.www.calravo.applyflow;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.calravo.www.calravo.R;
import com.calravo.www.calravo.entity.bill.BillDataList;
import com.calravo.www.calravo.m_view.ui_activity.ui_my.ActivityPay;
import com.calravo.www.calravo.net.RequestMark;
import com.calravo.www.calravo.net.loan.LoanRequest;
import com.calravo.www.calravo.net.user.UserCenterRequest;
import com.calravo.www.calravo.widget.custom_view.ToastUtil;
import com.calravo.www.calravo.widget.dialog.load_dialog.LoadDialog;

import java.util.List;

public class BillPayer {
    private LoadDialog progressDialog;
    /**
     * Package-visible so BankCardCallback can toast, start activities and finish through it.
     */
    Activity activity;


    public BillPayer(Activity activity) {
        progressDialog = new LoadDialog(activity, R.style.progress_dialog);
        this.activity = activity;
        progressDialog.showLoading();
    }

    /**
     * Both pay methods tag the request with RequestMark.PAY_ALLBILLS and differ only in the
     * parameter builder and callback class.
     */
    public void payAllBills(List<BillDataList> billdata, int repayment_type) {
        LoanRequest.getInstance().buildPayLargeAmountParams(billdata, repayment_type)
                .send(progressDialog, new PayAllBillsCallback(this), RequestMark.PAY_ALLBILLS);
    }

    /**
     * Parses the raw response body, not its data field. The top-level "result" flag decides
     * success, and on success "data.html_str" goes to ActivityPay as the "html" extra; if "data"
     * is absent, nothing opens. The loading dialog is dismissed before either branch acts.
     */
    public void handlePayResponse(String data) {
        JSONObject response = JSONObject.parseObject(data);
        if (response == null) {
            progressDialog.dismissLoading();
        } else {
            progressDialog.dismissLoading();
            if (response.getBoolean("result")) {
                JSONObject returnData = response.getJSONObject("data");

                if (returnData != null) {
                    String html = returnData.getString("html_str");
                    Intent intent = new Intent(activity, ActivityPay.class);
                    intent.putExtra("html", html);
                    activity.startActivity(intent);
                }
            } else {
                ToastUtil.show(activity, response.getString("message"));
            }
        }
    }

    public void payBills(List<BillDataList> billDataList, int repayment_type) {
        LoanRequest.getInstance().buildPayInstalmentParams(billDataList, repayment_type)
                .send(progressDialog, new PayBillsCallback(this), RequestMark.PAY_ALLBILLS);
    }

    /**
     * addBillDate receives the card number; BankCardCallback later returns the given intent as the
     * activity's result data.
     */
    public void submitBankCard(String bankCard, final Intent intent) {
        UserCenterRequest.getInstance().addBillDate(bankCard)
                .send(progressDialog, new BankCardCallback(this, intent), RequestMark.NULL);
    }
}
