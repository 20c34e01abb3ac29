/*
 * Binds the single success button of the last change-password step to its field, and clears it on
 * unbind.
 */
package com.calravo.www.calravo.m_view.ui_fragment.fragment_chnage_pwd;

import android.view.View;

import butterknife.ButterKnife;

import com.calravo.www.calravo.R;

public class FragmentChangePwdThree$$ViewBinder<T extends FragmentChangePwdThree> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Fails if the layout lacks bt_succeed. The view is cast to the field's Button type.
        view = finder.findRequiredView(source, R.id.bt_succeed, "field 'succeed'");
        target.succeed = finder.castView(view, R.id.bt_succeed, "field 'succeed'");
    }

    @Override
    public void unbind(T target) {
        target.succeed = null;
    }
}
