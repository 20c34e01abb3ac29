/*
 * Handles a successful login request by starting one follow-up request, chosen by
 * BaseApplication.cacheEnabled. The same loading dialog is passed along so the follow-up callback
 * can close it.
 */
package com.calravo.www.calravo.account.edit;

import com.calravo.www.calravo.app_base.BaseApplication;
import com.calravo.www.calravo.applyflow.UserStateLoader;
import com.calravo.www.calravo.net.RequestMark;
import com.calravo.www.calravo.net.ResponseHandler;
import com.calravo.www.calravo.widget.dialog.load_dialog.LoadDialog;

class LoginCallback extends ResponseHandler {
    final LoginPresenter presenter;

    LoginCallback(LoginPresenter presenter) {
        super();
        this.presenter = presenter;
    }


    @Override
    public void onSuccess(RequestMark requestMark, LoadDialog loadDialog, String message, String data, String responseText) {
        // With caching off, the certification state is checked and LoginSuccessCallback finishes
        // the flow; with caching on, the login state is checked and LoginFinishCallback finishes
        // it.
        if (!BaseApplication.cacheEnabled) {
            UserStateLoader.checkCertification(loadDialog,new LoginSuccessCallback(LoginCallback.this));
        } else {
            UserStateLoader.checkLoginState(loadDialog,new LoginFinishCallback(LoginCallback.this));

        }
    }
}
