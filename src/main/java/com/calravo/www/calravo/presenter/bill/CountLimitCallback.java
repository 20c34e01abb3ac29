/*
 * First link of the callback chain started by LoanPresenter.loadCountLimitWith. It shows the loan
 * limit message and, for a logged-in user, requests the first progress step through
 * MonthAmountCallback, which then refetches month options using the periodId kept here. The same
 * load dialog travels down the chain and is dismissed here for a logged-out user, or by
 * MonthOptionsCallback at the end.
 */
package com.calravo.www.calravo.presenter.bill;

import com.alibaba.fastjson.JSON;
import com.calravo.www.calravo.applyflow.ProgressRequester;
import com.calravo.www.calravo.net.RequestMark;
import com.calravo.www.calravo.net.ResponseHandler;
import com.calravo.www.calravo.status.observer.StatusCodes;
import com.calravo.www.calravo.utils.PrefsUtils;
import com.calravo.www.calravo.widget.dialog.load_dialog.LoadDialog;

class CountLimitCallback extends ResponseHandler{
	final String periodId;
	final LoanPresenter presenter;
	CountLimitCallback(LoanPresenter loanPresenter, String periodId) {
		this.presenter=loanPresenter;
		this.periodId=periodId;
	}
	@Override
	public void onSuccess(RequestMark requestMark, LoadDialog loadDialog, String message, String data, String response) {
		presenter.view.showMessage(JSON.parseObject(data).getString("value"));

		// Clears the presenter's flag so that a later network error does not show the empty view.
		presenter.applying = false;
		if (!PrefsUtils.getBoolean("LOGIN_STATUS", false)) {//	客户端首先判断用户是否已经登陆过
			presenter.view.showCount(StatusCodes.STATUS_NOT_LOGGED_IN);
			loadDialog.dismiss();
		} else {
			// The dialog stays open, and this callback is passed along so later links can read
			// presenter and periodId.
			new ProgressRequester().requestFirstStep(loadDialog, new MonthAmountCallback(CountLimitCallback.this), RequestMark.NULL);
		}

	}




}
