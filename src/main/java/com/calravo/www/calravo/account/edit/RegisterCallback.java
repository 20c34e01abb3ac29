/*
 * Handles a successful registration sent by RegisterPresenter: it shows a success toast, calls the
 * view's showRegisterError, and dismisses the loading dialog.
 */
package com.calravo.www.calravo.account.edit;

import com.calravo.www.calravo.net.RequestMark;
import com.calravo.www.calravo.net.ResponseHandler;
import com.calravo.www.calravo.widget.custom_view.ToastUtil;
import com.calravo.www.calravo.widget.dialog.load_dialog.LoadDialog;

class RegisterCallback extends ResponseHandler {
    private final RegisterPresenter presenter;

    RegisterCallback(RegisterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(RequestMark mark, LoadDialog dialog, String message, String data, String response) {
        ToastUtil.show(this.presenter.context, "注册成功");
        this.presenter.view.showRegisterError();
        dialog.dismiss();
    }
}
