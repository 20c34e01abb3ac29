/*
 * Forwards a debounced click on bt_register to ActivityRegisterTwo.register, which hands the
 * registration work to RegisterPresenter.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterClickListener extends DebouncingOnClickListener {
  final ActivityRegisterTwo$$ViewBinder binder;
  final ActivityRegisterTwo target;

  RegisterClickListener(ActivityRegisterTwo$$ViewBinder binder, ActivityRegisterTwo target) {
    this.binder = binder;
    this.target = target;
  }

  @Override public void doClick(View view) {
    target.register();
  }
}
