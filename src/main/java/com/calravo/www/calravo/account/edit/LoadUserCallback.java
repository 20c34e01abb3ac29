/*
 * Continues InfoPresenter.loadUserInfo: once the user refresh succeeds, it requests profile
 * completion data on the same dialog. The reply goes to the presenter under CHECK_INFO, where the
 * dialog is dismissed.
 */
package com.calravo.www.calravo.account.edit;

import com.calravo.www.calravo.net.RequestMark;
import com.calravo.www.calravo.net.ResponseHandler;
import com.calravo.www.calravo.net.user.UserAccountRequest;
import com.calravo.www.calravo.widget.dialog.load_dialog.LoadDialog;

class LoadUserCallback extends ResponseHandler {
    final InfoPresenter presenter;

    LoadUserCallback(InfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(RequestMark mark, LoadDialog dialog, String message, String data, String response) {
        UserAccountRequest.getInstance().getDataPercent().send(dialog, this.presenter, RequestMark.CHECK_INFO);
    }
}
