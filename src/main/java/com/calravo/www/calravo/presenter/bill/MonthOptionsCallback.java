/*
 * Last link of the chain: it parses the month amounts with the presenter's parseMonthOptions,
 * shows them, and dismisses the dialog opened by loadCountLimitWith.
 */
package com.calravo.www.calravo.presenter.bill;

import com.calravo.www.calravo.net.RequestMark;
import com.calravo.www.calravo.net.ResponseHandler;
import com.calravo.www.calravo.widget.dialog.load_dialog.LoadDialog;

class MonthOptionsCallback extends ResponseHandler{
	final MonthAmountCallback outer;
	MonthOptionsCallback(MonthAmountCallback monthAmountCallback){
		this.outer=monthAmountCallback;
	}
	@Override
	public void onSuccess(RequestMark requestMark, LoadDialog loadDialog, String message, String data, String response) {
		// outer.outer is the CountLimitCallback, which holds the presenter.
		outer.outer.presenter.view.showOptions(outer.outer.presenter.parseMonthOptions(data));
		loadDialog.dismiss();
	}
}
