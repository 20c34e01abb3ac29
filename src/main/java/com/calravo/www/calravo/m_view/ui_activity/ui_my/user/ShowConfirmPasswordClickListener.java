/*
 * Installed on iv_showp2, it forwards the clicked view to isShow, which maps any id other than
 * iv_showp to index 1: the et_pwd field and its toggle.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShowConfirmPasswordClickListener extends DebouncingOnClickListener {
  final ActivityRegisterTwo$$ViewBinder binder;
  final ActivityRegisterTwo target;

  ShowConfirmPasswordClickListener(ActivityRegisterTwo$$ViewBinder binder, ActivityRegisterTwo target) {
    this.binder = binder;
    this.target = target;
  }

  @Override public void doClick(View view) {
    target.isShow(view);
  }
}
