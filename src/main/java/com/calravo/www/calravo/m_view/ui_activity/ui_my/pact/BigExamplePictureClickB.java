/*
 * Debounced click listener bound to the second example link. It hands the clicked view to
 * ActivitySubmitPactBig.lookExamplePicture, whose switch on the view id opens the matching example
 * screen.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my.pact;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BigExamplePictureClickB extends DebouncingOnClickListener {
  final ActivitySubmitPactBig$$ViewBinder viewBinder;
  final ActivitySubmitPactBig activity;

  BigExamplePictureClickB(ActivitySubmitPactBig$$ViewBinder viewBinder, ActivitySubmitPactBig activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.lookExamplePicture(view);
  }
}
