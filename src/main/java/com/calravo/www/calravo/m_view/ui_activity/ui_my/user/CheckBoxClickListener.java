/*
 * Forwards a click on the view wired by ActivityRegisterOne's binder to setCheckBoxStatus, with
 * ButterKnife's debouncing base suppressing rapid repeat clicks.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CheckBoxClickListener extends DebouncingOnClickListener {
  final ActivityRegisterOne$$ViewBinder binder;
  final ActivityRegisterOne target;

  CheckBoxClickListener(ActivityRegisterOne$$ViewBinder binder, ActivityRegisterOne target) {
    this.binder = binder;
    this.target = target;
  }

  @Override public void doClick(View view) {
    target.setCheckBoxStatus();
  }
}
