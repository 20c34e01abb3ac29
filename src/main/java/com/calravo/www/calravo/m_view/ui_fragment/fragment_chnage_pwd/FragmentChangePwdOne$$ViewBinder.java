/*
 * Binds the verification input, the get-code text and the next button of the first change-password
 * step to their fields, and nulls them on unbind.
 */
package com.calravo.www.calravo.m_view.ui_fragment.fragment_chnage_pwd;

import android.view.View;

import butterknife.ButterKnife;

import com.calravo.www.calravo.R;

public class FragmentChangePwdOne$$ViewBinder<T extends FragmentChangePwdOne> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each findRequiredView fails if the layout lacks the id. castView casts each view to its
        // field's type, so the views must be a TextView, an EditText and a Button.
        view = finder.findRequiredView(source, R.id.tv_get_v, "field 'getCode'");
        target.getCode = finder.castView(view, R.id.tv_get_v, "field 'getCode'");
        view = finder.findRequiredView(source, R.id.et_verification, "field 'verification'");
        target.verification = finder.castView(view, R.id.et_verification, "field 'verification'");
        view = finder.findRequiredView(source, R.id.bt_next, "field 'next'");
        target.next = finder.castView(view, R.id.bt_next, "field 'next'");
    }

    @Override
    public void unbind(T target) {
        target.getCode = null;
        target.verification = null;
        target.next = null;
    }
}
