/*
 * Loads a staged bill list into a pull-to-refresh screen, then fetches the large-bill split
 * config, and submits payment of all bills. The constructor shows the inherited loading dialog at
 * once, so the first loadBigBill call is expected to follow it. Every callback path dismisses that
 * dialog and ends the refresh. Replies are routed by RequestMark: the bill list triggers the
 * config request, the config goes to the view raw, and payment replies go to BillPayer.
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
import com.calravo.www.calravo.view.bill.BillListView;
import com.calravo.www.calravo.net.RequestMark;
import com.calravo.www.calravo.net.common.CommonDataRequest;
import com.calravo.www.calravo.net.loan.LoanRequest;
import com.calravo.www.calravo.widget.dialog.load_dialog.LoadDialog;

import java.util.List;

public class BillListPresenter extends BasePresenter {
	private final Activity activity;
	private final BillListView view;
	private PullToRefreshScrollView refresher;

	/**
	 * The refresher may be null, in which case finishRefresh skips it.
	 */
	public BillListPresenter(Activity activity, BillListView view, PullToRefreshScrollView refresher) {
		super(activity);
		this.activity = activity;
		this.view = view;
		this.refresher = refresher;
		loadingDialog.show();
	}

    /**
     * Unlike payAllBills, this does not show the dialog, because on first load it is already
     * showing from the constructor.
     */
    public void loadBigBill(int p){
        LoanRequest.getInstance().requestWithFlag(p,"getBigBill")
				.send(loadingDialog, this, RequestMark.GET_BIG_BILL);
    }

	public void loadLargeBillConfig(){
		CommonDataRequest.getInstance().getLargeBillSplitConfig().send(loadingDialog,this,RequestMark.GET_LARGE_BILL_SPITCONFIGINFO);
	}

	public void payAllBills(List<BillDataList> list){
		loadingDialog.show();
		LoanRequest.getInstance().buildPayAllLoanTypeParams(list, 2)
				.send(loadingDialog, this, RequestMark.PAY_ALLBILLS);
	}

	@Override
	public void onSuccess(RequestMark mark, LoadDialog loadDialog, String msg, String data, String response) {
		if (activity == null) return;
        List<BillDataList> datas;
		switch (mark){
            case GET_BIG_BILL:
				// Bills come from the response argument, not from data. The split config is
				// requested only after the list is shown, so the split config arrives second.
				datas = JSONObject.parseObject(response, BigStageData.class).getData();
				view.showBills(datas);
				loadLargeBillConfig();
				break;
			case GET_LARGE_BILL_SPITCONFIGINFO:
				view.applySplitConfig(response);
				break;
			case PAY_ALLBILLS:
				new BillPayer(activity).handlePayResponse(response);
				break;
        }
		// This runs for every mark, so the list reply and the later config reply both dismiss the
		// dialog and end the refresh.
		loadDialog.dismiss();
		finishRefresh();
    }

	@Override
	public void onBusinessFailure(RequestMark requestMark, LoadDialog loadDialog, String msg) {
		loadDialog.dismiss();
		finishRefresh();
	}

	@Override
	public void handleError(RequestMark requestMark, LoadDialog loadDialog, VolleyError error) {
		super.handleError(requestMark, loadDialog, error);
		finishRefresh();
	}

	/**
	 * Calls f on the refresher only when one was passed to the constructor.
	 */
	private void finishRefresh() {
		if (refresher != null)
			refresher.f();
	}
}
