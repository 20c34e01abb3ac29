/*
 * Binds ActivityFindPwdTwo's views for ButterKnife. It casts the back arrow and title into fields
 * and attaches a click listener, built from this binder and the target, to bt_ok. It also gathers
 * the two password inputs into ets.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my.user;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.calravo.www.calravo.R;

public class ActivityFindPwdTwo$$ViewBinder<T extends ActivityFindPwdTwo> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        // bt_ok gets only a listener and no field holds it, so unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.bt_ok, "method 'setPassword'");
        view.setOnClickListener(new SetPasswordClickListener(this, target));
        // ets.get(0) is et_pwd and ets.get(1) is et_new_pwd.
        target.ets = ButterKnife.Finder.listOf(finder.<EditText>findRequiredView(source, R.id.et_pwd, "field 'ets'"), finder.<EditText>findRequiredView(source, R.id.et_new_pwd, "field 'ets'"));
    }

    @Override
    public void unbind(T target) {
        target.ivBack = null;
        target.tvTitle = null;
        target.ets = null;
    }
}
