/*
 * Runs the first registration step: phone number, SMS code, optional image captcha and agreement
 * checkbox, driven by RegisterCodePresenter through the FormView callbacks. The presenter reads
 * the phone through getFormValue and the code through getFormTag. submitForm starts the resend
 * countdown, and resetForm opens ActivityRegisterTwo carrying both values. When that next step
 * returns result 1, this screen closes with result 1 too.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my.user;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calravo.www.calravo.R;
import com.calravo.www.calravo.account.edit.RegisterCodePresenter;
import com.calravo.www.calravo.app_base.BaseOtherActivity;
import com.calravo.www.calravo.utils.Constants;
import com.calravo.www.calravo.utils.StatusBarUtils;
import com.calravo.www.calravo.view.account.FormView;

public class ActivityRegisterOne extends BaseOtherActivity implements FormView {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_register)
    TextView tvRegister;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.tv_get_v)
    TextView getCode;
    @Bind(R.id.tv_get_verification)
    TextView tvGetVerification;
    @Bind(R.id.et_verification)
    EditText etVerification;
    @Bind(R.id.cb_check_img)
    ImageView cbCheck;
    @Bind(R.id.bt_register)
    Button next;
    private CodeCountDownTimer countDownTimer;
    private RegisterCodePresenter presenter;
    private boolean checked = false;
    /**
     * Set once showFormError has run; onFinish reads it to decide whether to reveal the captcha
     * link.
     */
    private boolean verificationReady = false;
    /**
     * Countdown length in milliseconds, 60000 by default; showFormError can replace it with a
     * number of seconds.
     */
    private int countDownMillis = 1000 * 60;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_registered);
        ButterKnife.bind(this);
        StatusBarUtils.setTranslucentStatusBar(this, findViewById(R.id.top));
        presenter = new RegisterCodePresenter(this, this);
        presenter.loadIdentifyFlag();
        // Built up front so that submitForm has a timer even if showFormError never supplies a
        // length.
        countDownTimer = new CodeCountDownTimer(countDownMillis, Constants.ONE_SECOND_MILLIS);
    }

    @Override
    protected void initData() {
        tvTitle.setText("注册");
        ivBack.setOnClickListener(this);
        tvRegister.setOnClickListener(this);
        tvGetVerification.setOnClickListener(this);
    }

    @Override
    public String getFormValue() {
        return getEditTextString(etPhone);
    }

    @Override
    public String getFormTag() {
        return getEditTextString(etVerification);
    }

    @Override
    public void showFormError(String error) {
        // A non-empty value is taken as whole seconds, so "90" gives 90000 ms and a new timer; a
        // value that is not numeric throws NumberFormatException before the flag below is set.
        if (!TextUtils.isEmpty(error)) {
            countDownMillis = Integer.parseInt(error) * 1000;
            countDownTimer = new CodeCountDownTimer(countDownMillis, Constants.ONE_SECOND_MILLIS);
        }
        verificationReady = true;
    }

    @Override
    public void showFormTip(String tip) {
        // Only a non-empty tip is written into the code field; null or empty leaves the field's
        // text as it is.
        if (!TextUtils.isEmpty(tip))
            etVerification.setText(tip);
    }

    @OnClick(R.id.tv_get_v)
    public void getCodeForNet() {
        presenter.sendCode();
    }

    @OnClick(R.id.bt_register)
    public void checkCode() {
        presenter.checkCode();
    }

    @Override
    public void submitForm() {
        // The null check covers calls arriving after onDestroy has cleared the timer.
        if (countDownTimer != null)
            countDownTimer.start();
    }

    @Override
    public void resetForm() {
        // Phone and code are read from the fields at this moment; result handling ignores the
        // request code 1 and checks only the result code.
        Intent intent = new Intent(this, ActivityRegisterTwo.class);
        intent.putExtra("phone", getFormValue());
        intent.putExtra("code", getFormTag());
        startActivityForResult(intent, 1);
    }

    @OnClick(R.id.cb_check)
    public void setCheckBoxStatus() {
        // The image follows the new state, so a ticked box gets the unchecked drawable and the
        // reverse; the flag then flips and next is enabled to match.
        if (checked)
            cbCheck.setBackgroundDrawable(getResources().getDrawable(R.drawable.cb_unchecked));
        else
            cbCheck.setBackgroundDrawable(getResources().getDrawable(R.drawable.cb_selector));
        checked = !checked;
        next.setEnabled(checked);
    }

    @Override
    protected void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_register:
                openActivity(ActivityRegisterAgreement.class);
                break;
            case R.id.tv_get_verification:
                presenter.loadCaptcha();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any child returning result 1 closes this screen, whatever request started it, and passes
        // 1 on to the caller.
        if (resultCode == 1) {
            setResult(1);
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling stops further ticks from writing to getCode once the activity is being
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    /**
     * Drives the getCode button: each tick disables it and shows the whole seconds left, and the
     * finish re-enables it with resend text.
     */
    class CodeCountDownTimer extends CountDownTimer {

        /**
         * 初始化CountDownTimer
         */
        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * 完成
         */
        @Override
        public void onFinish() {
            getCode.setEnabled(true);
            // The captcha link appears only after showFormError has set verificationReady, and it
            // stays hidden otherwise.
            if (verificationReady)
                tvGetVerification.setVisibility(View.VISIBLE);
            getCode.setText("重新发送");
        }

        /**
         * 每隔countDownInterval毫秒执行
         */
        @Override
        public void onTick(long millisUntilFinished) {
            getCode.setEnabled(false);
            // Integer division truncates, so 59999 ms remaining shows as 59.
            getCode.setText(millisUntilFinished / 1000 + "秒");
        }
    }

}
