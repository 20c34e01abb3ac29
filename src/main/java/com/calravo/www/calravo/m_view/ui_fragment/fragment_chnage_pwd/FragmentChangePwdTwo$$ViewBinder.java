/*
 * Binds the two password inputs and the next button of the second change-password step, and nulls
 * them on unbind.
 */
package com.calravo.www.calravo.m_view.ui_fragment.fragment_chnage_pwd;

import android.view.View;

import butterknife.ButterKnife;

import com.calravo.www.calravo.R;

public class FragmentChangePwdTwo$$ViewBinder<T extends FragmentChangePwdTwo> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails if an id is missing from the layout. castView casts each view to
        // its field's type: EditText for both inputs and Button for next.
        view = finder.findRequiredView(source, R.id.et_pwd, "field 'pwd'");
        target.pwd = finder.castView(view, R.id.et_pwd, "field 'pwd'");
        view = finder.findRequiredView(source, R.id.et_new_pwd, "field 'newPwd'");
        target.newPwd = finder.castView(view, R.id.et_new_pwd, "field 'newPwd'");
        view = finder.findRequiredView(source, R.id.bt_next, "field 'next'");
        target.next = finder.castView(view, R.id.bt_next, "field 'next'");
    }

    @Override
    public void unbind(T target) {
        target.pwd = null;
        target.newPwd = null;
        target.next = null;
    }
}
