/*
 * Binds the authorization fragment's submit button to its field, routes debounced taps to
 * submitAuthorization and nulls the field on unbind. Binding fails if bt_submit is missing from
 * the layout.
 */
package com.calravo.www.calravo.m_view.ui_fragment.fragment_user_info;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calravo.www.calravo.R;

public class UserauthorizationFragment$$ViewBinder<T extends UserauthorizationFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bt_submit, "field 'submit' and method 'submitAuthorization'");
    target.submit = finder.castView(view, R.id.bt_submit, "field 'submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.submitAuthorization();
      }
    });
  }

  @Override public void unbind(T target) {
    target.submit = null;
  }
}
