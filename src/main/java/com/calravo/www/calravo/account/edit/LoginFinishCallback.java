/*
 * Finishes the cached-login path. After the login state check succeeds, it shows a toast, closes
 * the dialog carried over from the login request, and updates the login view through the presenter
 * reached via the outer callback.
 */
package com.calravo.www.calravo.account.edit;

import com.calravo.www.calravo.app_base.BaseApplication;
import com.calravo.www.calravo.net.RequestMark;
import com.calravo.www.calravo.net.ResponseHandler;
import com.calravo.www.calravo.widget.custom_view.ToastUtil;
import com.calravo.www.calravo.widget.dialog.load_dialog.LoadDialog;

class LoginFinishCallback extends ResponseHandler {
    final LoginCallback callback;

    LoginFinishCallback(LoginCallback loginCallback) {
        super();
        callback = loginCallback;
    }

    @Override
    public void onSuccess(RequestMark requestMark, LoadDialog loadDialog, String message, String data, String responseText) {
        ToastUtil.show(callback.presenter.context, "登录成功");
        loadDialog.dismiss();
        // The form is cleared only when updating is true and loggingOut is false; every other
        // combination calls showLoginError.
        if (BaseApplication.updating && !BaseApplication.loggingOut) {
            callback.presenter.view.clearLoginForm();
        } else {
            callback.presenter.view.showLoginError();
        }
    }
}
