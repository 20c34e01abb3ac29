/*
 * Applies a time picked in the list picker to ActivityCreditPurse's first grid. The adapter's last
 * item takes the picked string as its key and becomes the selected index, so that grid must hold
 * at least one option.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_index.business;

import com.calravo.www.calravo.adapter.other.CreditPurseOptionAdapter;
import com.calravo.www.calravo.widget.timeselector.ListPickerBuilder;

class CreditPurseTimeSelectCallback implements ListPickerBuilder.OnTimeSelectListener {
  final ActivityCreditPurse purse;

  CreditPurseTimeSelectCallback(ActivityCreditPurse purse) {
    this.purse = purse;
  }

  @Override public void onTimeSelect(String time) {
    CreditPurseOptionAdapter adapter= (CreditPurseOptionAdapter) purse.gridviews.get(0).getAdapter();
    adapter.getItem(adapter.getCount()-1).setKey(time);
    adapter.setSelectedIndex(adapter.getCount()-1);
  }
}
