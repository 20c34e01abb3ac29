/*
 * Finishes the login path taken when caching is off. After the certification check succeeds, it
 * shows a toast, calls showLoginError on the login view, then closes the dialog carried over from
 * the login request.
 */
package com.calravo.www.calravo.account.edit;

import com.calravo.www.calravo.net.RequestMark;
import com.calravo.www.calravo.net.ResponseHandler;
import com.calravo.www.calravo.widget.custom_view.ToastUtil;
import com.calravo.www.calravo.widget.dialog.load_dialog.LoadDialog;

class LoginSuccessCallback extends ResponseHandler {
    final LoginCallback callback;

    LoginSuccessCallback(LoginCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public void onSuccess(RequestMark requestMark, LoadDialog loadDialog, String message, String data, String responseText) {
        ToastUtil.show(callback.presenter.context, "登录成功");
        callback.presenter.view.showLoginError();
        loadDialog.dismiss();
    }
}
