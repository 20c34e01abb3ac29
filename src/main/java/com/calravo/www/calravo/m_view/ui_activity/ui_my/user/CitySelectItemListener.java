/*
 * Passes only the row position of a tapped city list item to ActivityRegSelectCity.selectArea; the
 * clicked view and row id play no part in the selection.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my.user;

import android.view.View;
import android.widget.AdapterView;

class CitySelectItemListener implements AdapterView.OnItemClickListener {
  final ActivityRegSelectCity$$ViewBinder binder;
  final ActivityRegSelectCity target;

  CitySelectItemListener(ActivityRegSelectCity$$ViewBinder binder, ActivityRegSelectCity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override public void onItemClick(
    AdapterView<?> parent,
    View view,
    int position,
    long id
  ) {
    target.selectArea(position);
  }
}
