/*
 * Debounced click listener that calls setCheckBoxStatu on ActivityConfirmPactInfo. The clicked
 * view is ignored, so the same action runs whichever view it is attached to.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my.pact;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CheckBoxClick extends DebouncingOnClickListener {
  final ActivityConfirmPactInfo$$ViewBinder viewBinder;
  final ActivityConfirmPactInfo activity;

  CheckBoxClick(ActivityConfirmPactInfo$$ViewBinder viewBinder, ActivityConfirmPactInfo activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.setCheckBoxStatu();
  }
}
