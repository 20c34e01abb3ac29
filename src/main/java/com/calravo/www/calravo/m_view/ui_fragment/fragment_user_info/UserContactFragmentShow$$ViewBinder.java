/*
 * Binds the contact fragment's list and edit-icon fields and routes debounced taps on the icon to
 * amendInfo, then nulls both fields on unbind. Binding fails if either required id is missing from
 * the layout.
 */
package com.calravo.www.calravo.m_view.ui_fragment.fragment_user_info;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calravo.www.calravo.R;

public class UserContactFragmentShow$$ViewBinder<T extends UserContactFragmentShow> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.contact_list, "field 'contact'");
    target.contact = finder.castView(view, R.id.contact_list, "field 'contact'");
    // A single lookup serves both the edit field and the click handler.
    view = finder.findRequiredView(source, R.id.iv_contact_edit, "field 'edit' and method 'amendInfo'");
    target.edit = finder.castView(view, R.id.iv_contact_edit, "field 'edit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.amendInfo();
      }
    });
  }

  @Override public void unbind(T target) {
    target.contact = null;
    target.edit = null;
  }
}
