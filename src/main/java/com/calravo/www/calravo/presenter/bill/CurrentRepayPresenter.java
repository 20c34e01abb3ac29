/*
 * Loads the current month's small and big bills into the repay view and submits a payment for a
 * chosen list of them. The constructor shows the loading dialog, and queryAllBills relies on it
 * already being up. Each success or business failure dismisses the dialog and calls stopRefresh.
 * Payment replies are handed unchanged to BillPayer.
 */
package com.calravo.www.calravo.presenter.bill;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.calravo.www.calravo.applyflow.BillPayer;
import com.calravo.www.calravo.entity.bill.CurrentMonthRepayData;
import com.calravo.www.calravo.view.base.BasePresenter;
import com.calravo.www.calravo.view.bill.RepayMonthView;
import com.calravo.www.calravo.net.RequestMark;
import com.calravo.www.calravo.net.loan.LoanRequest;
import com.calravo.www.calravo.widget.dialog.load_dialog.LoadDialog;

import java.util.List;

public class CurrentRepayPresenter extends BasePresenter {

    private final Activity activity;
    private final RepayMonthView repayView;
    private PullToRefreshScrollView scrollView;

    public CurrentRepayPresenter(Activity activity, RepayMonthView repayView ,PullToRefreshScrollView scrollView) {
        super(activity);
        this.repayView = repayView;
        this.activity = activity;
        this.scrollView = scrollView;
        // The dialog is shown here rather than in queryAllBills, so a later call to queryAllBills
        // on its own runs without showing it again.
        loadingDialog.show();
    }

    /**
     * 获取当前已出账的全部账单
     */
    public void queryAllBills() {
        LoanRequest.getInstance().getSmallAndBigBills().send(loadingDialog, this,RequestMark.GET_SMALL_AND_BIG_BILLS);
    }


    /**
     * 还款
     */
    public void payAllRepay(List<CurrentMonthRepayData> list) {
        loadingDialog.show();
        LoanRequest.getInstance().buildPayAllParams(list).send(loadingDialog,this,RequestMark.PAY_ALLBILLS);
    }


    @Override
    public void onSuccess(RequestMark flag, final LoadDialog dialog, String message, String data, String response) {
        // Without an activity nothing is updated, and the dialog and refresh are left as they are.
        if (activity == null) {
            return;
        }
        switch (flag) {
            case GET_SMALL_AND_BIG_BILLS:
                // The bill list is parsed from the data argument, while the payment case below
                // passes on the whole response.
                List<CurrentMonthRepayData> billsSmall = JSONObject.parseArray(data, CurrentMonthRepayData.class);
                repayView.showRepayMonths(billsSmall);
                break;
            case PAY_ALLBILLS:
                new BillPayer(activity).handlePayResponse(response);
                break;
        }
        dialog.dismiss();
        stopRefresh();
    }

    @Override
    public void onBusinessFailure(RequestMark flag, LoadDialog dialog, String message) {
        if (activity == null) {
            return;
        }
        // Business failures skip the base handling. Only a failed bill query gets extra view work,
        // and the dialog and refresh are ended for every mark.
        switch (flag) {
            case GET_SMALL_AND_BIG_BILLS:
                repayView.submitRepay();
                break;
            default:
                break;
        }
        dialog.dismiss();
        stopRefresh();
    }


    @Override
    public void handleEmptyResponse(RequestMark flag, LoadDialog dialog) {
        super.handleEmptyResponse(flag, dialog);
        stopRefresh();
    }

    @Override
    public void handleError(RequestMark flag, LoadDialog dialog, VolleyError e) {
        super.handleError(flag, dialog, e);
        stopRefresh();
    }

    private void stopRefresh() {
        // Does nothing when no scroll view was given.
        if(scrollView!=null){
            scrollView.f();
        }
    }


}
