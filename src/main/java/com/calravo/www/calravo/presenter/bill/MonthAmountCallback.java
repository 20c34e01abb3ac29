/*
 * Second link of the chain begun by CountLimitCallback. Once the first progress step returns, it
 * shows the large-loan status and requests month amounts for the stored periodId, handing the
 * still-open dialog to MonthOptionsCallback.
 */
package com.calravo.www.calravo.presenter.bill;

import com.calravo.www.calravo.status.observer.ApplyStatus;
import com.calravo.www.calravo.status.observer.StatusCodes;
import com.calravo.www.calravo.net.RequestMark;
import com.calravo.www.calravo.net.ResponseHandler;
import com.calravo.www.calravo.net.loan.LoanRequest;
import com.calravo.www.calravo.widget.dialog.load_dialog.LoadDialog;

class MonthAmountCallback  extends ResponseHandler{
	final  CountLimitCallback outer;
	MonthAmountCallback(CountLimitCallback countLimitCallback){
		this.outer=countLimitCallback;
	}
	@Override
	public void onSuccess(RequestMark requestMark, LoadDialog loadDialog, String message, String data, String response) {
		// Reaches the presenter through the previous link rather than holding it directly, and
		// ignores the reply data.
		outer.presenter.view.showCount(ApplyStatus.getStatusByType(StatusCodes.TYPE_BIG));

		//重新获取月供金额列表
		LoanRequest.getInstance().getMonthAmount(outer.periodId)
				.send(loadDialog, new MonthOptionsCallback(MonthAmountCallback.this), RequestMark.GET_MONTH_AMOUNT);
	}

}
