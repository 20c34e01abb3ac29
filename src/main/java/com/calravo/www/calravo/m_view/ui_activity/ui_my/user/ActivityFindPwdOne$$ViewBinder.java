/*
 * Binds ActivityFindPwdOne's views for ButterKnife. Each required view is found by id in source
 * and cast into its field. Click listeners built from this binder and the target are attached to
 * the code, next, agreement and checkbox views. The two inputs are gathered into ets.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my.user;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.calravo.www.calravo.R;

public class ActivityFindPwdOne$$ViewBinder<T extends ActivityFindPwdOne> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        // The description string names the field and the method, and it is what ButterKnife
        // reports if the view is missing.
        view = finder.findRequiredView(source, R.id.tv_get_v, "field 'getCode' and method 'getCodeForNet'");
        target.getCode = finder.castView(view, R.id.tv_get_v, "field 'getCode'");
        view.setOnClickListener(new GetCodeClickListener2(this, target));
        view = finder.findRequiredView(source, R.id.cb_check_img, "field 'cbCheck'");
        target.cbCheck = finder.castView(view, R.id.cb_check_img, "field 'cbCheck'");
        view = finder.findRequiredView(source, R.id.bt_next, "field 'next' and method 'checkCode'");
        target.next = finder.castView(view, R.id.bt_next, "field 'next'");
        view.setOnClickListener(new CheckCodeClickListener2(this, target));
        // tv_register and cb_check get only a listener; the activity keeps no field for them.
        view = finder.findRequiredView(source, R.id.tv_register, "method 'toRegisterAgreement'");
        view.setOnClickListener(new RegisterAgreementClickListener(this, target));
        view = finder.findRequiredView(source, R.id.cb_check, "method 'setCheckBoxStatus'");
        view.setOnClickListener(new CheckBoxToggleClickListener(this, target));
        // The list order fixes the indices the activity reads: ets.get(0) is et_phone and
        // ets.get(1) is et_verification.
        target.ets = ButterKnife.Finder.listOf(finder.<EditText>findRequiredView(source, R.id.et_phone, "field 'ets'"), finder.<EditText>findRequiredView(source, R.id.et_verification, "field 'ets'"));
    }

    /**
     * Only the fields are cleared; the click listeners stay on the views.
     */
    @Override
    public void unbind(T target) {
        target.ivBack = null;
        target.tvTitle = null;
        target.getCode = null;
        target.cbCheck = null;
        target.next = null;
        target.ets = null;
    }
}
