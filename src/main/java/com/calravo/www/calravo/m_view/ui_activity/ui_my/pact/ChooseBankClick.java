/*
 * Debounced click listener that ignores which view was clicked and calls chooseBank on
 * ActivityConfirmBankCard, holding the binder and activity it was built with.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my.pact;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChooseBankClick extends DebouncingOnClickListener {
  final ActivityConfirmBankCard$$ViewBinder viewBinder;
  final ActivityConfirmBankCard activity;

  ChooseBankClick(ActivityConfirmBankCard$$ViewBinder viewBinder, ActivityConfirmBankCard activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.chooseBank();
  }
}
