/*
 * Collects a password, a second password field and an optional invitation code, then lets
 * RegisterPresenter run the registration. The presenter pulls its inputs back through the getters
 * here, and the phone and verification code come from the starting intent's extras. Two image
 * toggles switch each password field between two input types, tracking each field's state by index
 * in pwdVisible.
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
import com.calravo.www.calravo.account.edit.RegisterPresenter;
import com.calravo.www.calravo.view.account.RegisterView;
import com.calravo.www.calravo.utils.StatusBarUtils;

import java.util.List;

public class ActivityRegisterTwo extends BaseOtherActivity implements RegisterView {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.et_invitation_code)
    EditText etInvitationCode;
    @Bind({R.id.et_setpwd, R.id.et_pwd})
    List<EditText> etPwds;
    @Bind({R.id.iv_showp, R.id.iv_showp2})
    List<ImageView> showps;

    private RegisterPresenter presenter;
    /**
     * Index 0 is applied while a field is visible and index 1 while it is hidden.
     */
    private int[] inputTypes = {0x90, 0x81};
    /**
     * Both entries start false, so the first tap on either toggle makes its field visible.
     */
    private boolean[] pwdVisible = new boolean[2];


    @Override
    protected void initView() {
        setContentView(R.layout.activity_register_complete);
        ButterKnife.bind(this);
        StatusBarUtils.setTranslucentStatusBar(this, findViewById(R.id.top));
        ivBack.setOnClickListener(this);
        presenter = new RegisterPresenter(this, this);

    }

    @Override
    protected void initData() {
        tvTitle.setText("注册");
        ivBack.setOnClickListener(this);
    }


    @Override
    protected void onViewClicked(View view) {
        finish();
    }

    /**
     * 是否显示密码
     *
     * @param view 触发显示或隐藏的密码对应的ImageView
     */
    @OnClick({R.id.iv_showp, R.id.iv_showp2})
    public void isShow(View view) {
        // Any id other than iv_showp maps to 1. Example: a first tap on iv_showp2 gives position
        // 1, flips pwdVisible[1] to true, shows the show drawable and applies inputTypes[0].
        int position = view.getId() == R.id.iv_showp ? 0 : 1;
        /* 取反以改变是否显示密码的状态 */
        pwdVisible[position] = !pwdVisible[position];
        showps.get(position).setImageResource(pwdVisible[position] ? R.drawable.show : R.drawable.hide);
        etPwds.get(position).setInputType(pwdVisible[position] ? inputTypes[0] : inputTypes[1]);
        /* 将光标移到末尾 */
        etPwds.get(position).requestFocus();
        // Places the cursor after the last character, for example at 6 when six characters are
        // typed.
        etPwds.get(position).setSelection(etPwds.get(position).getText().length());

    }

    /**
     * 以下获取用户注册信息的方法将在注册的presenter类中被调用
     */
    @Override
    public String getRegisterPhone() {
        return getIntent().getStringExtra("phone");
    }

    @Override
    public String getRegisterCode() {
        return getIntent().getStringExtra("code");
    }

    @Override
    public String getRegisterPassword() {
        return getEditTextString(etPwds.get(0));
    }

    @Override
    public String getInviteCode() {
        // Returns the text of etPwds[1], the et_pwd field.
        return getEditTextString(etPwds.get(1));
    }

    @Override
    public String getReferrerCode() {
        return getEditTextString(etInvitationCode);
    }

    /**
     * 注册
     */
    @Override
    @OnClick(R.id.bt_register)
    public void register() {
        presenter.register();
    }

    @Override
    public void showRegisterError() {
        // Hands the caller result code 1 together with the intent this screen was started with,
        // then closes.
        setResult(1, getIntent());
        finish();
    }

}
