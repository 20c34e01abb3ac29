/*
 * Validates the account and password read from the login view. If both pass, it shows the loading
 * dialog and starts the login through UserManager with a LoginCallback that continues the flow.
 */
package com.calravo.www.calravo.account.edit;

import android.content.Context;

import com.calravo.www.calravo.applyflow.UserManager;
import com.calravo.www.calravo.view.base.BasePresenter;
import com.calravo.www.calravo.view.account.LoginView;

public class LoginPresenter extends BasePresenter {

    /**
     * Package-private so the login callbacks can reach the view.
     */
    LoginView view;

    public LoginPresenter(Context context, LoginView view) {
        super(context);
        this.view = view;
    }


    public void login() {
        String account = view.getAccount();
        String password = view.getLoginPassword();
        // A true result from checkEmpty or validate ends the attempt before the dialog is shown.
        if (checkEmpty(account, "手机号不能为空") || checkEmpty(password, "密码不能为空")) {
            return;
        }
        // 0 checks the phone number format, 1 the password format
        if (validate(account, 0) || validate(password, 1)) {
            return;
        }
        loadingDialog.show();
        new UserManager().login(account, password, loadingDialog, new LoginCallback(LoginPresenter.this));
    }

}
