/*
 * Forwards item clicks from a grid to ActivityCreditPurse.gridViewItemClick with the parent and
 * position, dropping the clicked view and row id; the binder is kept alongside the activity.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_index.business;

import android.view.View;
import android.widget.AdapterView;

class CreditPurseGridItemClickListener implements AdapterView.OnItemClickListener {
  final ActivityCreditPurse$$ViewBinder binder;
  final ActivityCreditPurse purse;

  CreditPurseGridItemClickListener(
    ActivityCreditPurse$$ViewBinder binder, ActivityCreditPurse purse) {
    this.binder = binder;
    this.purse = purse;
  }

  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    purse.gridViewItemClick(parent, position);
  }
}
