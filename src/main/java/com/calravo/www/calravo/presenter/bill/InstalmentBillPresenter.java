/*
 * Runs the small instalment bill page: it loads a page of bills, checks whether instalment
 * applies, and submits either an instalment request or a payment for the selected bills. Loading
 * is chained, because a successful GET_SMALL_BILL starts GET_ISINSTALMENT on the same dialog, and
 * only that second reply dismisses the dialog and stops the refresh. When an activity is present,
 * a business failure of any mark ends the page, closes the dialog and stops the refresh. A network
 * error on the bill load also asks the view to refresh the page.
 */
package com.calravo.www.calravo.presenter.bill;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.calravo.www.calravo.applyflow.BillPayer;
import com.calravo.www.calravo.entity.bill.BigStageData;
import com.calravo.www.calravo.entity.bill.BillDataList;
import com.calravo.www.calravo.view.base.BasePresenter;
import com.calravo.www.calravo.view.bill.BillPageView;
import com.calravo.www.calravo.net.RequestMark;
import com.calravo.www.calravo.net.common.CommonDataRequest;
import com.calravo.www.calravo.net.loan.LoanRequest;
import com.calravo.www.calravo.widget.custom_view.ToastUtil;
import com.calravo.www.calravo.widget.dialog.load_dialog.LoadDialog;

import java.util.List;

public class InstalmentBillPresenter extends BasePresenter {

    private final Activity activity;
    private final BillPageView instalmentView;
    private PullToRefreshScrollView scrollView;

    public InstalmentBillPresenter(Activity activity, BillPageView page,PullToRefreshScrollView scrollView) {
        super(activity);
        this.activity = activity;
        this.instalmentView = page;
        this.scrollView = scrollView;
        // The dialog shown here covers the first loadSmallBill and the queryIsInstalment it
        // chains; neither of them shows it again.
        loadingDialog.show();
    }


    public void queryIsInstalment() {
        CommonDataRequest.getInstance().checkInstalment().send(loadingDialog,this, RequestMark.GET_ISINSTALMENT);
    }

    /**
     * 获取小额分期账单信息
     */
    public void loadSmallBill(int currentPage) {
        LoanRequest.getInstance().requestWithFlag(currentPage,"getSmallBill").send(loadingDialog,this, RequestMark.GET_SMALL_BILL);
    }

    /**
     * 提交小额分期
     *
     */
    public void submitToInstalment(List<BillDataList> items) {
        loadingDialog.show();
        LoanRequest.getInstance().buildInstalmentParams(items,4).send(loadingDialog,this, RequestMark.GET_TO_INSTALMENT);
    }

    /**
     * 还款
     *
     */
    public void payAllBills(List<BillDataList> items) {
        loadingDialog.show();
        LoanRequest.getInstance().buildPayAllLoanTypeParams(items,1).send(loadingDialog,this, RequestMark.PAY_ALLBILLS);
    }


    @Override
    public void onSuccess(RequestMark flag, final LoadDialog dialog, String message, String data, String response) {
        if (activity == null) {
            return;
        }
        switch (flag) {
            case GET_SMALL_BILL:
                // The reply is parsed from the full response and unwrapped to its data list. The
                // dialog stays open because queryIsInstalment follows at once.
                BigStageData bill = JSONObject.parseObject(response, BigStageData.class);
                List<BillDataList> list = bill.getData();
                instalmentView.showBillItems(list);
                queryIsInstalment();
                break;
            case GET_TO_INSTALMENT:
                // A successful instalment submission switches the view to its empty state, but the
                // refresh is not stopped here.
                instalmentView.showEmptyView();
                dialog.dismiss();
                break;
            case GET_ISINSTALMENT:
                // The raw response string goes to the view as the status, while the failure path
                // below passes null instead.
                instalmentView.showStatus(response);
                dialog.dismiss();
                stopRefresh();
                break;
            case PAY_ALLBILLS:
                new BillPayer(activity).handlePayResponse(response);
                dialog.dismiss();
                break;
        }

    }

    @Override
    public void onBusinessFailure(RequestMark flag, LoadDialog dialog, String message) {
        if (activity == null) {
            return;
        }
        switch (flag) {
            case GET_SMALL_BILL:
                instalmentView.onPageEnd();
                break;
            case GET_TO_INSTALMENT:
                ToastUtil.show(context, message);
                break;
            case GET_ISINSTALMENT:
                instalmentView.showStatus(null);
                break;
        }
        // This runs for every mark after the case-specific step.
        instalmentView.onPageEnd();
        dialog.dismiss();
        stopRefresh();
    }

    @Override
    public void handleError(RequestMark flag, LoadDialog dialog, VolleyError e) {
        super.handleError(flag, dialog, e);
        // Only a network error on the bill load asks the view to refresh the page.
        if (flag == RequestMark.GET_SMALL_BILL) {
            instalmentView.refreshPage();
        }
        stopRefresh();
    }

    private void stopRefresh() {
        if(scrollView!=null){
            scrollView.f();
        }
    }

}
