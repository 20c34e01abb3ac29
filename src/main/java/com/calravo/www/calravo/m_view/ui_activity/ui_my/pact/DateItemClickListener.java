/*
 * Item-click listener for the bill-day grid of ActivitySmallSettingBillDay. A valid tap marks the
 * day selected in the adapter, redraws the grid, stores the matching date on the activity and
 * makes the next button focusable.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my.pact;

import android.view.View;
import android.widget.AdapterView;

import com.calravo.www.calravo.adapter.bill.DayAdapter;

class DateItemClickListener implements AdapterView.OnItemClickListener {
  final ActivitySmallSettingBillDay activity;
  final DayAdapter adapter;

  DateItemClickListener(ActivitySmallSettingBillDay activity, DayAdapter adapter) {
    this.activity = activity;
    this.adapter = adapter;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // Only positions 0 to 22 can be chosen; a tap at 23 or later changes nothing.
    if(position < 23 ){
      activity.hasSelection=true;
      activity.btNext.setFocusable(true);
      adapter.setSelectedDay(position);
      adapter.notifyDataSetChanged();
      activity.selectedDate=activity.dates.get(position);
    }
  }
}
