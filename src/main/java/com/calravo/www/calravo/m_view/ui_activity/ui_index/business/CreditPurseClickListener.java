/*
 * Debounced click listener that passes the clicked view itself to ActivityCreditPurse.clickBtn, so
 * one class can serve any view it is set on.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_index.business;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CreditPurseClickListener extends DebouncingOnClickListener {
  final ActivityCreditPurse$$ViewBinder binder;
  final ActivityCreditPurse purse;

  CreditPurseClickListener(
    ActivityCreditPurse$$ViewBinder binder, ActivityCreditPurse purse) {
    this.binder = binder;
    this.purse = purse;
  }

  @Override public void doClick(View view) {
    purse.clickBtn(view);
  }
}
