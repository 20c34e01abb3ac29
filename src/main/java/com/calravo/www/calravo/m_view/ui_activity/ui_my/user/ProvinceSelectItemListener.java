/*
 * Installed on lv_selector by ActivityRegisterSelectProvince's binder. It passes only the tapped
 * row position to selectArea, which reads the Area at that index from the adapter.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my.user;

import android.view.View;
import android.widget.AdapterView;

class ProvinceSelectItemListener implements AdapterView.OnItemClickListener {
  final ActivityRegisterSelectProvince$$ViewBinder binder;
  final ActivityRegisterSelectProvince target;

  ProvinceSelectItemListener(ActivityRegisterSelectProvince$$ViewBinder binder, ActivityRegisterSelectProvince target) {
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
