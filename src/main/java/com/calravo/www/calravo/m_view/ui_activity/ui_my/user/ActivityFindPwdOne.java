/*
 * Runs the first step of password recovery. The user enters a phone number and verification code
 * and ticks the agreement box to enable the next button, which hands verification to
 * VerifyCodePresenter. As a CheckCodeView it exposes both inputs and takes two callbacks.
 * startCountdown runs ResendTimer to lock the get-code button. resetCountdown opens
 * ActivityFindPwdTwo with the phone and code and closes this screen. The timer is created in
 * initData and cancelled in onDestroy.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my.user;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calravo.www.calravo.R;
import com.calravo.www.calravo.app_base.BaseOtherActivity;
import com.calravo.www.calravo.account.edit.VerifyCodePresenter;
import com.calravo.www.calravo.view.account.CheckCodeView;
import com.calravo.www.calravo.utils.Constants;
import com.calravo.www.calravo.utils.LogUtils;
import com.calravo.www.calravo.utils.StatusBarUtils;

import java.util.List;

public class ActivityFindPwdOne extends BaseOtherActivity implements CheckCodeView {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_get_v)
    TextView getCode;
    @Bind({R.id.et_phone, R.id.et_verification})
    List<EditText> ets;
    //是否同意注册协议
    private boolean checked = false;
    @Bind(R.id.cb_check_img)
    ImageView cbCheck;
    @Bind(R.id.bt_next)
    Button next;

    private ResendTimer resendTimer;

    private VerifyCodePresenter presenter;


    @Override
    protected void initView() {
        setContentView(R.layout.activity_find_pwd_one);
        ButterKnife.bind(this);
        StatusBarUtils.setTranslucentStatusBar(this, findViewById(R.id.top));
        presenter = new VerifyCodePresenter(this, this);
    }

    @Override
    protected void initData() {
        tvTitle.setText("忘记密码");
        ivBack.setOnClickListener(this);
        resendTimer = new ResendTimer(Constants.ONE_MINUTE_MILLIS, Constants.ONE_SECOND_MILLIS);
    }

    @Override
    protected void onViewClicked(View v) {
        finish();
    }

    /**
     * 打开注册协议
     */
    @OnClick(R.id.tv_register)
    public void toRegisterAgreement() {
        openActivity(ActivityRegisterAgreement.class);
    }

    /**
     * 勾选是否同意注册协议
     */
    @OnClick(R.id.cb_check)
    public void setCheckBoxStatus() {
        // The drawable shows the state after the toggle. When checked was true, the box shows
        // unchecked, checked becomes false, and next is disabled.
        if (checked) {
            cbCheck.setBackgroundDrawable(getResources().getDrawable(R.drawable.cb_unchecked));
        } else {
            cbCheck.setBackgroundDrawable(getResources().getDrawable(R.drawable.cb_selector));
        }
        checked = !checked;
        next.setEnabled(checked);
    }

    @Override
    public String getPhone() {
        // Index 0 is et_phone, following the id order in the @Bind on ets.
        return getEditTextString(ets.get(0));
    }


    @Override
    public String getCode() {
        return getEditTextString(ets.get(1));
    }

    @Override
    @OnClick(R.id.tv_get_v)
    public void getCodeForNet() {
        presenter.sendCode();
    }

    @Override
    public void startCountdown() {
        // resendTimer is null before initData and after onDestroy, so a late callback does
        // nothing.
        if (resendTimer != null) {
            resendTimer.start();
        }
    }

    @Override
    @OnClick(R.id.bt_next)
    public void checkCode() {
        presenter.verifyCode();
    }

    @Override
    public void resetCountdown() {
        try {
            // Passes the phone and code on as "phone" and "code" extras, which ActivityFindPwdTwo
            // reads back. This screen finishes only if startActivity succeeds, and any exception
            // is logged instead of thrown.
            Intent intent = new Intent(this, ActivityFindPwdTwo.class);
            intent.putExtra("phone", getPhone());
            intent.putExtra("code", getCode());
            startActivity(intent);
            finish();
        } catch (Exception e) {
            LogUtils.logException(e);
        }
    }

    @Override
    public void onDestroy() {
        if (resendTimer != null) {
            // Cancelling stops onTick and onFinish from touching getCode after the activity is
            // gone.
            resendTimer.cancel();
            resendTimer = null;
        }
        super.onDestroy();
    }


    /**
     * This is an inner class, not a static one, so its callbacks can reach the activity's getCode
     * field.
     */
    class ResendTimer extends CountDownTimer {

        public ResendTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Re-enables the button that onTick disabled.
            getCode.setEnabled(true);
            getCode.setText("重新发送");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            getCode.setEnabled(false);
            // Integer division drops the fraction: 59500 ms left shows 59.
            getCode.setText((millisUntilFinished / 1000) + "秒");
        }
    }
}
