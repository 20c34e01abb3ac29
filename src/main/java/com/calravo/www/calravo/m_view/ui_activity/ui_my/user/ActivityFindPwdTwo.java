/*
 * Runs the second password-recovery step. It reads a password and its confirmation from two inputs
 * and hands them to ChangePasswordPresenter when bt_ok is tapped. As a PasswordView it also
 * exposes the "phone" and "code" extras that ActivityFindPwdOne put in the intent. Its
 * showPasswordError callback closes the screen.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calravo.www.calravo.R;
import com.calravo.www.calravo.app_base.BaseOtherActivity;
import com.calravo.www.calravo.account.edit.ChangePasswordPresenter;
import com.calravo.www.calravo.view.account.PasswordView;
import com.calravo.www.calravo.utils.LogUtils;
import com.calravo.www.calravo.utils.StatusBarUtils;

import java.util.List;

/**
 *
 *【功能模块】  忘记密码第二步
 */
public class ActivityFindPwdTwo extends BaseOtherActivity implements PasswordView {
    @Bind({R.id.et_pwd, R.id.et_new_pwd})
    List<EditText> ets;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_back)
    ImageView ivBack;

    private ChangePasswordPresenter presenter;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_find_pwd);
        ButterKnife.bind(this);
        StatusBarUtils.setTranslucentStatusBar(this, findViewById(R.id.top));
        presenter = new ChangePasswordPresenter(this, this);
    }

    @Override
    protected void initData() {
        tvTitle.setText("忘记密码");
        ivBack.setOnClickListener(this);
    }

    @Override
    protected void onViewClicked(View v) {
        finish();
    }

    @Override
    public String getPassword() {
        // Index 0 is et_pwd, following the @Bind id order.
        return getEditTextString(ets.get(0));
    }

    @Override
    public String getConfirmPassword() {
        return getEditTextString(ets.get(1));
    }

    @Override
    public String getOldPassword() {
        // Returns the "phone" extra set by ActivityFindPwdOne, or null when the activity was
        // started without it.
        return getIntent().getStringExtra("phone");
    }

    @Override
    public String getNewPassword() {
        // Returns the "code" extra, the verification code entered in the first step, or null if it
        // is absent.
        return getIntent().getStringExtra("code");
    }

    @Override
    @OnClick(R.id.bt_ok)
    public void setPassword() {
        presenter.submit();
    }

    @Override
    public void showPasswordError() {
        try {
            finish();
        } catch (Exception e) {
            LogUtils.logException(e);
        }
    }
}
