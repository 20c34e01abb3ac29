package com.calravo.www.calravo.m_view.ui_fragment.fragment_completeinfo;

import android.view.View;

import butterknife.ButterKnife;

import com.calravo.www.calravo.R;

public class CompeleteInfoFiveFragment$$ViewBinder<T extends CompeleteInfoFiveFragment>
 implements ButterKnife.ViewBinder<T> {
/** Finds existing views in the object graph rooted at {@code source} and assigns them to
    * the appropriate fields on the object graph rooted at {@code target}. */
 @Override
 public void bind(final ButterKnife.Finder finder, final T target, Object source) {
  View view;
  // bt_submit is required, so bind fails if the layout lacks it. The message names both the field
  // and the click method bound to it.
  view = finder.findRequiredView(source, R.id.bt_submit, "field \'submit\' and method \'submitAuthorization\'");
  target.submit = finder.castView(view, R.id.bt_submit, "field \'submit\'");
  view.setOnClickListener(new SubmitAuthClickListener(this, target));
  view = finder.findRequiredView(source, R.id.bt_cancel, "method \'cancelSubmitAuthorization\'");
  view.setOnClickListener(new CancelAuthClickListener(this, target));
 }

 @Override
 public void unbind(T target) {
  // Only the submit field is cleared. The cancel button has no field, and both click listeners
  // stay on their views.
  target.submit = null;
 }
}
