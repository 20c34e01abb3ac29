/*
 * A second debounced click listener that passes the clicked view to ActivityCreditPurse.clickBtn,
 * so that method receives whichever view was tapped.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_index.business;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CreditPurseSecondClickListener extends DebouncingOnClickListener {
  final ActivityCreditPurse$$ViewBinder binder;
  final ActivityCreditPurse purse;

  CreditPurseSecondClickListener(
    ActivityCreditPurse$$ViewBinder binder, ActivityCreditPurse purse) {
    this.binder = binder;
    this.purse = purse;
  }

  @Override public void doClick(View view) {
    purse.clickBtn(view);
  }
}
