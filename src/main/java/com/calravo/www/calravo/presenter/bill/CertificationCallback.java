/*
 * Handles the certification reply for LoanPresenter and sets its view to loading only when the
 * parsed status equals 3.
 */
package com.calravo.www.calravo.presenter.bill;

import com.alibaba.fastjson.JSON;
import com.calravo.www.calravo.entity.user.Certification;
import com.calravo.www.calravo.net.RequestMark;
import com.calravo.www.calravo.net.ResponseHandler;
import com.calravo.www.calravo.widget.dialog.load_dialog.LoadDialog;

class CertificationCallback extends ResponseHandler{
	final LoanPresenter presenter;
	CertificationCallback(LoanPresenter presenter){
		this.presenter=presenter;
	}
	@Override
	public void onSuccess(RequestMark requestMark, LoadDialog loadDialog, String message, String data, String response) {
		// Any exception while parsing or reading the status, including one from a null parse
		// result, falls through to setLoading(false). The dialog is left untouched either way.
		try {
			Certification certification = JSON.parseObject(data, Certification.class);
			presenter.view.setLoading(certification.getStatus() == 3);
		} catch (Exception e) {
			presenter.view.setLoading(false);
		}
	}
}
