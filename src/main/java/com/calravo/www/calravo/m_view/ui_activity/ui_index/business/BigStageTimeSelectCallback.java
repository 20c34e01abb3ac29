/*
 * Applies a time picked in the list picker to ActivityBigStage's first grid. The adapter's last
 * item takes the picked string as its key and becomes the selected index, so that grid must hold
 * at least one option.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_index.business;

import com.calravo.www.calravo.adapter.other.CreditPurseOptionAdapter;
import com.calravo.www.calravo.widget.timeselector.ListPickerBuilder;

class BigStageTimeSelectCallback implements ListPickerBuilder.OnTimeSelectListener {
  final ActivityBigStage stage;

  BigStageTimeSelectCallback(ActivityBigStage stage) {
    this.stage = stage;
  }

  @Override public void onTimeSelect(String time) {
    CreditPurseOptionAdapter adapter= (CreditPurseOptionAdapter) stage.gridviews.get(0).getAdapter();
    adapter.getItem(adapter.getCount()-1).setKey(time);
    adapter.setSelectedIndex(adapter.getCount()-1);
  }
}
