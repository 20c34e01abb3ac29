/*
 * Ends the loadAccountData flow: after the first progress step returns, it shows the large-loan
 * status and dismisses the dialog that loadAccountData showed.
 */
package com.calravo.www.calravo.presenter.bill;

import com.calravo.www.calravo.status.observer.ApplyStatus;
import com.calravo.www.calravo.status.observer.StatusCodes;
import com.calravo.www.calravo.net.RequestMark;
import com.calravo.www.calravo.net.ResponseHandler;
import com.calravo.www.calravo.widget.dialog.load_dialog.LoadDialog;

class NavigateCallback extends ResponseHandler{
	final LoanPresenter presenter;
	NavigateCallback(LoanPresenter presenter){
		this.presenter=presenter;
	}
	@Override
	public void onSuccess(RequestMark requestMark, LoadDialog loadDialog, String message, String data, String response) {
		// The reply data is ignored, and the status comes from ApplyStatus.
		presenter.view.showCount(ApplyStatus.getStatusByType(StatusCodes.TYPE_BIG));

		loadDialog.dismiss();
	}
}
