/*
 * Installed on iv_showp, it passes the clicked view to isShow, whose id check selects index 0, so
 * the visibility of et_setpwd flips.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShowPasswordClickListener extends DebouncingOnClickListener {
  final ActivityRegisterTwo$$ViewBinder binder;
  final ActivityRegisterTwo target;

  ShowPasswordClickListener(ActivityRegisterTwo$$ViewBinder binder, ActivityRegisterTwo target) {
    this.binder = binder;
    this.target = target;
  }

  @Override public void doClick(View view) {
    target.isShow(view);
  }
}
