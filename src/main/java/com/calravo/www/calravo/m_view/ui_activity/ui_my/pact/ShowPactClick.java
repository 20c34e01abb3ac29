/*
 * Plain click listener that calls showPact on ActivityConfirmBankCard, ignoring the clicked view.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my.pact;

import android.view.View;

class ShowPactClick implements View.OnClickListener {
  final ActivityConfirmBankCard activity;

  ShowPactClick(ActivityConfirmBankCard activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.showPact();
  }
}
