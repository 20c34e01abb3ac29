/*
 * Drives the phone verification-code flow for a CheckCodeView, with this presenter as the response
 * handler. sendCode asks the server to send a code to the phone, and verifyCode checks the phone
 * and code pair. onSuccess tells the two replies apart by mark: GET_CODE starts the view's
 * countdown, and CHECK_CODE resets it.
 */
package com.calravo.www.calravo.account.edit;

import android.content.Context;

import com.calravo.www.calravo.view.base.BasePresenter;
import com.calravo.www.calravo.view.account.CheckCodeView;
import com.calravo.www.calravo.net.RequestMark;
import com.calravo.www.calravo.net.user.UserAccountRequest;
import com.calravo.www.calravo.widget.custom_view.ToastUtil;
import com.calravo.www.calravo.widget.dialog.load_dialog.LoadDialog;

/**
 * 验证码
 */
public class VerifyCodePresenter extends BasePresenter {

    private CheckCodeView view;

    public VerifyCodePresenter(Context context, CheckCodeView view) {
        super(context);
        this.view = view;
    }

    /**
     * 用户校验验证码前获取验证码
     */
    public void sendCode() {
        String phone = view.getPhone();
        if (checkEmpty(phone, "手机号不能为空")) return;
        // A true result from either check ends sendCode before any request. Unlike verifyCode,
        // this path also runs validate on the phone.
        if (validate(phone, 0)) return;

        loadingDialog.showLoading();
        UserAccountRequest.getInstance()
                .sendCaptchas(phone, "UPDATEPWD_MSG")
                .send(loadingDialog, VerifyCodePresenter.this, RequestMark.GET_CODE);
    }

    /**
     * 校验手机号和验证码
     */
    public void verifyCode() {
        String code = view.getCode();
        String phone = view.getPhone();
        // These checks are for emptiness only; the phone is not passed through validate on this
        // path.
        if (checkEmpty(phone, "手机号码不能为空！")) return;
        if (checkEmpty(code, "验证码不能为空！")) return;

        loadingDialog.showLoading();
        UserAccountRequest.getInstance()
                .validateCaptchas(phone, code)
                .send(loadingDialog, VerifyCodePresenter.this, RequestMark.CHECK_CODE);
    }

    @Override
    public void onSuccess(RequestMark mark, LoadDialog d, String msg, final String data, String response) {
        switch (mark) {
            case GET_CODE:  //获取验证码成功
                d.dismissLoading();
                ToastUtil.show(context, msg);
                // The countdown starts only after the server confirms the send, so a failed send
                // leaves the view as it was.
                view.startCountdown();
                break;
            case CHECK_CODE:    //验证码校验成功
                d.dismissLoading();
                // Unlike GET_CODE, no toast is shown for a passed check.
                view.resetCountdown();
                break;
            // Any other mark leaves the loading dialog open.
            default:
                break;
        }
    }
}
