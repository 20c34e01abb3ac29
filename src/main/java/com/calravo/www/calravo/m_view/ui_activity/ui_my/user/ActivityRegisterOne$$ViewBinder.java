/*
 * Binds the nine view fields of the first registration screen and attaches three click listeners,
 * each built from this binder and the target. tv_get_v goes to GetCodeClickListener, bt_register
 * to CheckCodeClickListener and cb_check to CheckBoxClickListener. unbind clears only the nine
 * fields and leaves the listeners on their views.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calravo.www.calravo.R;

public class ActivityRegisterOne$$ViewBinder<T extends ActivityRegisterOne> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_register, "field 'tvRegister'");
        target.tvRegister = finder.castView(view, R.id.tv_register, "field 'tvRegister'");
        view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
        target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
        // One lookup serves both the getCode field and its click handler, so the listener lands on
        // the same view object as the field.
        view = finder.findRequiredView(source, R.id.tv_get_v, "field 'getCode' and method 'getCodeForNet'");
        target.getCode = finder.castView(view, R.id.tv_get_v, "field 'getCode'");
        view.setOnClickListener(new GetCodeClickListener(this,target));
        view = finder.findRequiredView(source, R.id.tv_get_verification, "field 'tvGetVerification'");
        target.tvGetVerification = finder.castView(view, R.id.tv_get_verification, "field 'tvGetVerification'");
        view = finder.findRequiredView(source, R.id.et_verification, "field 'etVerification'");
        target.etVerification = finder.castView(view, R.id.et_verification, "field 'etVerification'");
        // cb_check_img is the image that shows the ticked state, while cb_check, found further
        // down, is the view that receives the tap.
        view = finder.findRequiredView(source, R.id.cb_check_img, "field 'cbCheck'");
        target.cbCheck = finder.castView(view, R.id.cb_check_img, "field 'cbCheck'");
        view = finder.findRequiredView(source, R.id.bt_register, "field 'next' and method 'checkCode'");
        target.next = finder.castView(view, R.id.bt_register, "field 'next'");
        view.setOnClickListener(new CheckCodeClickListener(this,target));
        // Required only for its listener; no field holds this view, so unbind has nothing to clear
        // for it.
        view = finder.findRequiredView(source, R.id.cb_check, "method 'setCheckBoxStatus'");
        view.setOnClickListener(new CheckBoxClickListener(this,target));
    }

    @Override
    public void unbind(T target) {
        target.ivBack = null;
        target.tvTitle = null;
        target.tvRegister = null;
        target.etPhone = null;
        target.getCode = null;
        target.tvGetVerification = null;
        target.etVerification = null;
        target.cbCheck = null;
        target.next = null;
    }
}
