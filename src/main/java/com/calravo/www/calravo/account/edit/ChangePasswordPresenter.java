/*
 * Checks the new password and its confirmation from a PasswordView, then sends the change request
 * through UserAccountRequest with this presenter as the response handler. The reply comes back to
 * onSuccess tagged CHANGE_PWD, which closes the loading dialog, shows the server message and calls
 * back into the view.
 */
package com.calravo.www.calravo.account.edit;

import android.content.Context;

import com.calravo.www.calravo.view.base.BasePresenter;
import com.calravo.www.calravo.view.account.PasswordView;
import com.calravo.www.calravo.net.RequestMark;
import com.calravo.www.calravo.net.user.UserAccountRequest;
import com.calravo.www.calravo.widget.custom_view.ToastUtil;
import com.calravo.www.calravo.widget.dialog.load_dialog.LoadDialog;

/**
 * 密码
 */
public class ChangePasswordPresenter extends BasePresenter {

    private PasswordView view;

    public ChangePasswordPresenter(Context context, PasswordView view) {
        super(context);
        this.view = view;
    }

    public void submit() {
        String password = view.getPassword();
        String passwordConfirm = view.getConfirmPassword();

        // A true result from checkEmpty or validate ends submit before the confirmation check and
        // before any request is sent.
        if (checkEmpty(password, "密码不能为空")) return;
        if (validate(password, 1)) return;

        if (!password.equals(passwordConfirm)) {
            ToastUtil.show(context, "密码输入不一致");
            return;
        }

        // The dialog shown here is handed to send and closed in onSuccess when the mark is
        // CHANGE_PWD.
        loadingDialog.showLoading();
        UserAccountRequest.getInstance()
                .forgetPasswordByPhone(view.getOldPassword(), password, view.getNewPassword())
                .send(loadingDialog, ChangePasswordPresenter.this, RequestMark.CHANGE_PWD);
    }

    @Override
    public void onSuccess(RequestMark mark, LoadDialog d, String msg, String data, String response) {
        switch (mark) {
            case CHANGE_PWD:    //修改密码成功
                d.dismissLoading();
                ToastUtil.show(context, msg);
                view.showPasswordError();
                break;
            // Any other mark leaves the loading dialog as it is.
            default:
                break;
        }
    }
}
