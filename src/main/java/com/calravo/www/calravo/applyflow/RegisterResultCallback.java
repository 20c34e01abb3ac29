/*
 * First link of the register chain: a stored registration leads straight into UserManager.login
 * with the entered phone and password.
 */
package com.calravo.www.calravo.applyflow;

import com.calravo.www.calravo.app_base.BaseApplication;
import com.calravo.www.calravo.entity.user.RegisterEntity;
import com.calravo.www.calravo.net.RequestMark;
import com.calravo.www.calravo.net.ResponseHandler;
import com.calravo.www.calravo.widget.custom_view.ToastUtil;
import com.calravo.www.calravo.widget.dialog.load_dialog.LoadDialog;

/**
 * After a successful registration, logs the new account in; the caller hears of the login reply.
 */
class RegisterResultCallback extends ForwardingHandler {
    final UserManager owner;
    final RegisterEntity entity;

    RegisterResultCallback(UserManager owner, RegisterEntity entity, ResponseHandler next) {
        super(next);
        this.owner = owner;
        this.entity = entity;
    }

    @Override
    public void onSuccess(RequestMark mark, LoadDialog dialog, String message, String data, String response) {
        // The same dialog and next handler go to login, so the caller gets the login reply or its
        // failure, not the registration data; the register mark is not passed on.
        owner.login(entity.getPhone(), entity.getPassword(), dialog, next);
    }

    @Override
    public void onBusinessFailure(RequestMark mark, LoadDialog dialog, String message) {
        // The refusal is shown before it is passed on to next or to the base handling.
        ToastUtil.show(BaseApplication.appContext, message);
        super.onBusinessFailure(mark, dialog, message);
    }
}
