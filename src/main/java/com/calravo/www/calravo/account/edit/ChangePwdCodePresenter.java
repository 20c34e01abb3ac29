/*
 * Drives the verification-code step of a password change, using the logged-in user's phone.
 * bindCodeView must be called first: it stores the TextView and creates the countdown that a
 * successful GET_CODE reply starts. cancelTimer stops the countdown and clears it. A successful
 * CHECK_CODE reply moves the hosting ActivityChangePwd to step 1, and a business failure on it
 * shows the server message. The loading dialog is dismissed after every success or business
 * failure.
 */
package com.calravo.www.calravo.account.edit;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.calravo.www.calravo.app_base.BaseApplication;
import com.calravo.www.calravo.m_view.ui_activity.ui_my.user.ActivityChangePwd;
import com.calravo.www.calravo.net.RequestMark;
import com.calravo.www.calravo.net.user.UserAccountRequest;
import com.calravo.www.calravo.utils.Constants;
import com.calravo.www.calravo.view.base.BasePresenter;
import com.calravo.www.calravo.widget.custom_view.ToastUtil;
import com.calravo.www.calravo.widget.dialog.load_dialog.LoadDialog;

public class ChangePwdCodePresenter extends BasePresenter {


    public ChangePwdCodePresenter(Context context) {
        super(context);
    }

    private TextView codeView;
    private CodeCountDownTimer timer;

    public void bindCodeView(TextView view) {
        codeView = view;
        // A new timer replaces any earlier one without cancelling it.
        timer = new CodeCountDownTimer(Constants.ONE_MINUTE_MILLIS, Constants.ONE_SECOND_MILLIS);
    }

    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            // After this, bindCodeView must run again before another GET_CODE success is handled,
            // because that branch starts the timer.
            timer = null;
        }
    }

    public void sendUpdatePwdCode() {
        // The phone is sent without the empty check that checkUpdatePwdCode applies.
        String telephone = BaseApplication.getInstance().getLoginUser().getTelephone();
        loadingDialog.show();
        UserAccountRequest.getInstance().sendCaptchas(telephone, "UPDATEPWD_MSG").send(loadingDialog, this, RequestMark.GET_CODE);
    }

    public void checkUpdatePwdCode(String code) {
        String telephone = BaseApplication.getInstance().getLoginUser().getTelephone();
        // A true result from checkEmpty ends the method before anything is sent.
        if (checkEmpty(telephone, "手机号码不能为空！")) {
            return;
        }
        if (checkEmpty(code, "验证码不能为空！")) {
            return;
        }
        loadingDialog.show();
        UserAccountRequest.getInstance()
                .validateCaptchas(telephone, code)
                .send(loadingDialog, this, RequestMark.CHECK_CODE);
    }

    @Override
    public void onSuccess(RequestMark mark, LoadDialog loadDialog, String msg, String data, String response) {
        switch (mark) {
            case GET_CODE:
                ToastUtil.show(context, msg);
                timer.start();
                break;
            case CHECK_CODE:
                ((ActivityChangePwd) context).showStep(1);
                break;

        }
        loadDialog.dismiss();
    }

    @Override
    public void onBusinessFailure(RequestMark mark, LoadDialog loadDialog, String msg) {
        super.onBusinessFailure(mark, loadDialog, msg);
        switch (mark) {
            case CHECK_CODE:
                ToastUtil.show(context, msg);
                break;

        }
        loadDialog.dismiss();
    }

    class CodeCountDownTimer extends CountDownTimer {


        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            codeView.setEnabled(true);
            codeView.setText("重新发送");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            codeView.setEnabled(false);
            // Integer division truncates, so 45,900 ms left shows "45秒". The view stays disabled
            // until onFinish enables it again.
            codeView.setText(millisUntilFinished / 1000 + "秒");
        }
    }

}
