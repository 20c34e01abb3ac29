/*
 * Requests instalment plans for a set of bills, shows the returned stages through the history
 * view, and opens the stage payment screen for the first returned stage. Both request kinds share
 * the parseStages path, which stores the result in stages for openStagePay to read. allStages is
 * fixed at construction and forwarded to the next screen. Business failure messages are toasted
 * and kept in lastError.
 */
package com.calravo.www.calravo.presenter.bill;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.calravo.www.calravo.entity.bill.BillDataList;
import com.calravo.www.calravo.m_view.ui_activity.ui_index.ActivityBillStagePay;
import com.calravo.www.calravo.view.base.BasePresenter;
import com.calravo.www.calravo.view.bill.BillHistoryView;
import com.calravo.www.calravo.net.RequestMark;
import com.calravo.www.calravo.net.loan.LoanRequest;
import com.calravo.www.calravo.widget.custom_view.ToastUtil;
import com.calravo.www.calravo.widget.dialog.load_dialog.LoadDialog;

import java.io.Serializable;
import java.util.List;

public class InstalmentPresenter extends BasePresenter {
    private final Activity activity;
    private final BillHistoryView listener;
    /**
     * Replaced by every successful reply and null before the first one, so openStagePay does
     * nothing until at least one stage has arrived.
     */
    private List<BillDataList> stages;
    private final List<BillDataList> allStages;
    private String lastError;

	public InstalmentPresenter(Activity activity, BillHistoryView listener, List<BillDataList> allStages) {
        super(activity);
        this.activity = activity;
        this.listener = listener;
        this.allStages = allStages;
    }

    public void loadToInstalment(List<BillDataList> datas, int stages) {
        loadingDialog.show();
		LoanRequest.getInstance().buildInstalmentParams(datas, stages)
				.send(loadingDialog, this, RequestMark.GET_TO_INSTALMENT);
    }

    /**
     * Re-split request, and its reply is handled exactly like the reply to loadToInstalment.
     */
    public void loadDisplayLargeSplit(List<BillDataList> datas, int monthCount) {
		loadingDialog.show();
		LoanRequest.getInstance().buildSplitAgainParams(datas, monthCount)
				.send(loadingDialog, this, RequestMark.GET_DISPLAY_LARGE_SPLITAGAINBILL);
    }

    /**
     * Holds the most recent business failure message, null until one occurs, and a later success
     * does not clear it.
     */
    public String getLastError() {
        return lastError;
    }

    @Override
    public void onSuccess(RequestMark mark, LoadDialog loadDialog, String message, String data, String response) {
        if (activity == null) return;
        switch (mark) {
            case GET_TO_INSTALMENT:
                parseStages(data);
                break;
            case GET_DISPLAY_LARGE_SPLITAGAINBILL:
                parseStages(data);
                break;
        }
        loadDialog.dismiss();
    }

	private void parseStages(String json) {
		stages = JSONObject.parseArray(json, BillDataList.class);
		listener.showHistory(stages);
	}

    /**
     * For a parsed list [A, B, C], the screen receives payStage A, the whole constructor list as
     * stageList, and loanPeriod as periods. It is started from the base class context.
     */
    public void openStagePay(int loanPeriod) {
        if (stages == null || stages.size() == 0) return;
        Intent intent = new Intent(context, ActivityBillStagePay.class);
        intent.putExtra("stageList", (Serializable) allStages);
        intent.putExtra("payStage", stages.get(0));
        intent.putExtra("periods", loanPeriod);
        context.startActivity(intent);
    }

    @Override
    public void onBusinessFailure(RequestMark mark, LoadDialog loadDialog, String message) {
        if (activity == null) return;
        switch (mark) {
            case GET_TO_INSTALMENT:
                ToastUtil.show(activity, message);
                lastError = message;
                break;
            case GET_DISPLAY_LARGE_SPLITAGAINBILL:
                ToastUtil.show(activity, message);
                lastError = message;
                break;
        }
        loadDialog.dismiss();
    }
}
