/*
 * Loads one bill's details and a follow-up amount value, and submits payment for a list of
 * current-month bills; replies come back through the BasePresenter callbacks, routed by
 * RequestMark. A details reply goes to the view raw and at once triggers the instruction request,
 * whose reply supplies the amount shown. Payment replies are handed to a new BillPayer. Each load
 * method except loadInstruction shows the inherited loadingDialog, and the callback that ends the
 * request dismisses it.
 */
package com.calravo.www.calravo.presenter.bill;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calravo.www.calravo.applyflow.BillPayer;
import com.calravo.www.calravo.entity.bill.BillDataList;
import com.calravo.www.calravo.entity.bill.CurrentMonthRepayData;
import com.calravo.www.calravo.view.base.BasePresenter;
import com.calravo.www.calravo.view.bill.BillInfoView;
import com.calravo.www.calravo.net.RequestMark;
import com.calravo.www.calravo.net.common.CommonDataRequest;
import com.calravo.www.calravo.net.loan.LoanRequest;
import com.calravo.www.calravo.widget.custom_view.ToastUtil;
import com.calravo.www.calravo.widget.dialog.load_dialog.LoadDialog;

import java.util.List;

public class BillDetailPresenter extends BasePresenter {
	private final Activity activity;
	private final BillInfoView view;
	/**
	 * The activity is kept for the null guard in the callbacks, for toasts and for BillPayer,
	 * while the view receives every parsed result.
	 */
	public BillDetailPresenter(Activity activity, final BillInfoView view) {
		super(activity);
		this.activity = activity;
		this.view = view;
	}

	public void loadBigBillDetails(String orderNo, CurrentMonthRepayData dataIn, BillDataList data) {
		loadingDialog.show();
		LoanRequest.getInstance().getBigBillDetails(orderNo, dataIn, data)
				.send(loadingDialog, this, RequestMark.GET_BIGBILL_DETAILS);
	}

	/**
	 * Uses the small-bill request but the same GET_BIGBILL_DETAILS mark, so its reply takes
	 * exactly the same path as loadBigBillDetails.
	 */
	public void loadSmallBillDetails(String orderNo, CurrentMonthRepayData dataIn, BillDataList data) {
		loadingDialog.show();
		LoanRequest.getInstance().getSmallBillDetails(orderNo, dataIn, data)
				.send(loadingDialog, this, RequestMark.GET_BIGBILL_DETAILS);
	}

	/**
	 * This does not show the dialog itself. When it is chained from the details reply, the dialog
	 * passed to that callback is dismissed right after this request is sent.
	 */
	public void loadInstruction() {
		CommonDataRequest.getInstance().getInstruction()
				.send(loadingDialog, this, RequestMark.GET_INSTRUCTION);
	}

	public void payBillList(List<CurrentMonthRepayData> curMonthBills) {
		loadingDialog.show();
		LoanRequest.getInstance().buildPayAllParams(curMonthBills)
				.send(loadingDialog, this, RequestMark.PAY_ALLBILLS);
	}

	@Override
	public void onSuccess(RequestMark mark, LoadDialog loadDialog, String message, String data, String response) {
		// Returns before the dismiss below only when the presenter was constructed with a null
		// activity.
		if (activity == null) return;
		switch (mark) {
			case GET_BIGBILL_DETAILS:
				// The raw data string goes to the view. Chaining loadInstruction here makes
				// the amount always load after the details.
				view.showDate(data);
				loadInstruction();
				break;
			case GET_INSTRUCTION:
				// The amount is read from the p_value field of the parsed data object.
				JSONObject amountJsonObject = JSON.parseObject(data);
				view.showAmount(amountJsonObject.getString("p_value"));
				break;
			case PAY_ALLBILLS:
				new BillPayer(activity).handlePayResponse(response);
				break;
		}
		loadDialog.dismiss();
	}

	/**
	 * Only the details and instruction marks show the server message, while a failed payment only
	 * dismisses the dialog.
	 */
	@Override
	public void onBusinessFailure(RequestMark requestMark, LoadDialog loadDialog, String msg) {
		if (activity == null)
			return;
		switch (requestMark) {
			case GET_BIGBILL_DETAILS:
				ToastUtil.show(activity, msg);
				break;
			case GET_INSTRUCTION:
				ToastUtil.show(activity, msg);
				break;
		}
		loadDialog.dismiss();
	}
}
