package com.calravo.www.calravo.presenter.bill;

import com.calravo.www.calravo.net.RequestMark;
import com.calravo.www.calravo.net.ResponseHandler;
import com.calravo.www.calravo.widget.dialog.load_dialog.LoadDialog;

/**
 * Last link of the chain. It reaches the presenter through two outer references and closes the
 * dialog opened in loadCountLimitWith.
 */
class MonthOptionsCallback extends ResponseHandler{
	final MonthAmountCallback outer;
	MonthOptionsCallback(MonthAmountCallback x){
		this.outer=x;
	}
	@Override
	public void onSuccess(RequestMark requestMark, LoadDialog loadDialog, String s, String s1, String s2) {
		outer.outer.outer.view.showOptions(outer.outer.outer.parseMonthOptions(s1));
		loadDialog.dismiss();
	}
}
