/*
 * Runs the login screen. It pre-fills the phone from the saved progress record of the stored user
 * and reads phone and password for LoginPresenter. It also links to registration and password
 * recovery. The "activity" intent extra marks a caller that expects MainActivity to open on
 * leaving; the back arrow, the back key and a finished registration all check it. As a LoginView
 * it takes two callbacks: showLoginError returns a result or opens MainActivity and then finishes,
 * and clearLoginForm opens ActivityCertification.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my.user;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calravo.www.calravo.R;
import com.calravo.www.calravo.app_base.BaseApplication;
import com.calravo.www.calravo.app_base.BaseOtherActivity;
import com.calravo.www.calravo.database.ProgressManagerDao;
import com.calravo.www.calravo.entity.progress.ProgressManager;
import com.calravo.www.calravo.m_view.ui_activity.ui_start.MainActivity;
import com.calravo.www.calravo.account.edit.LoginPresenter;
import com.calravo.www.calravo.view.account.LoginView;
import com.calravo.www.calravo.utils.LogUtils;
import com.calravo.www.calravo.utils.PrefsUtils;
import com.calravo.www.calravo.utils.StatusBarUtils;

import java.util.List;

/**
 * 用户登陆界面
 *【功能模块】 用户登陆账号
 */
public class ActivityLogin extends BaseOtherActivity implements LoginView {

    @Bind({R.id.et_phone, R.id.et_pwd})
    List<EditText> ets;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    private LoginPresenter presenter;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        StatusBarUtils.setTranslucentStatusBar(this, findViewById(R.id.top));
        TextView title = (TextView) findViewById(R.id.tv_title);
        title.setText("登录");
        // No lookup happens when no userid is stored, whether it is empty or null. When no record
        // matches, the phone field keeps its layout content.
        String userid = PrefsUtils.getString("userid");
        if (!TextUtils.isEmpty(userid)) {
            ProgressManager manager = ProgressManagerDao.getInstance().findById(userid);
            if (manager != null) {
                ets.get(0).setText(manager.getPhone());
            }
        }

        presenter = new LoginPresenter(this, this);
    }

    @Override
    protected void initData() {
        ivBack.setOnClickListener(this);
    }

    @Override
    protected void onViewClicked(View v) {
        // When opened with a non-empty "activity" extra, leaving goes to MainActivity; otherwise
        // the screen just closes.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("activity"))) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            finish();
        }
    }

    @Override
    public String getAccount() {
        return getEditTextString(ets.get(0));
    }

    @Override
    public String getLoginPassword() {
        return getEditTextString(ets.get(1));
    }

    /**
     * 登陆
     */
    @Override
    @OnClick(R.id.bt_login)
    public void login() {
        presenter.login();
    }

    @Override
    public void showLoginError() {
        try {
            // With isNeedResult true the caller gets RESULT_OK; otherwise MainActivity is started.
            // The screen finishes in both cases.
            if (getIntent().getBooleanExtra("isNeedResult", false)) {
                setResult(RESULT_OK);
            } else {
                // 不需要返回结果
                startActivity(new Intent(this, MainActivity.class));
            }
            finish();
        } catch (Exception e) {
            LogUtils.logException(e);
        }
    }

    @OnClick(R.id.bt_register)
    public void toRegister() {
        // Request code 1 is the one onActivityResult handles.
        startActivityForResult(new Intent(this, ActivityRegisterOne.class), 1);
    }

    /**
     * 忘记密码
     */
    @OnClick(R.id.tv_find_pwd)
    public void toFindPwd() {
        startActivity(new Intent(this, ActivityFindPwdOne.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            // Only resultCode 1 acts, which is RESULT_FIRST_USER rather than RESULT_OK (-1). With
            // cacheEnabled false the screen closes, opening MainActivity first if "activity" was
            // given. Otherwise ActivityCertification opens and this screen stays.
            if (resultCode == 1) {
                if (!BaseApplication.cacheEnabled) {
                    if (!TextUtils.isEmpty(getIntent().getStringExtra("activity"))) {
                        startActivity(new Intent(this, MainActivity.class));
                    }
                    finish();
                } else {
                    clearLoginForm();
                }
            }
        }
    }

    @Override
    public void clearLoginForm() {
        // The "activity" extra carries this class's simple name, "ActivityLogin", so the opened
        // screen gets a non-empty value.
        startActivity(new Intent(this, ActivityCertification.class).putExtra("activity", this.getClass().getSimpleName()));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // MainActivity is started only when "activity" is set, and the key is then passed to the
        // default handling in every case, so back proceeds as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!TextUtils.isEmpty(getIntent().getStringExtra("activity"))) {
                startActivity(new Intent(this, MainActivity.class));
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
