/*
 * Binds ActivityLogin for ButterKnife. The back arrow goes into ivBack, and the login, register
 * and find-password views each get a click listener built from this binder and the target. The
 * phone and password inputs are collected into ets.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my.user;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.calravo.www.calravo.R;

/**
 * 绑定视图控件与监听方法
 *
 */
public class ActivityLogin$$ViewBinder<T extends ActivityLogin> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // These three views get listeners but no field, so unbind leaves them alone.
        view = finder.findRequiredView(source, R.id.bt_login, "method 'login'");
        view.setOnClickListener(new LoginClickListener(this, target));
        view = finder.findRequiredView(source, R.id.bt_register, "method 'toRegister'");
        view.setOnClickListener(new RegisterClickListener2(this, target));
        view = finder.findRequiredView(source, R.id.tv_find_pwd, "method 'toFindPwd'");
        view.setOnClickListener(new FindPwdClickListener(this, target));
        // ets.get(0) is et_phone and ets.get(1) is et_pwd, the indices that getAccount and
        // getLoginPassword read.
        target.ets = ButterKnife.Finder.listOf(finder.<EditText>findRequiredView(source, R.id.et_phone, "field 'ets'"), finder.<EditText>findRequiredView(source, R.id.et_pwd, "field 'ets'"));
    }

    @Override
    public void unbind(T target) {
        target.ivBack = null;
        target.ets = null;
    }
}
