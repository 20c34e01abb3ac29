/*
 * Debounced click handler that calls ActivityFindPwdTwo's setPassword. It is the only handler here
 * bound to that activity, and it does not use the view argument.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SetPasswordClickListener extends DebouncingOnClickListener {
    final ActivityFindPwdTwo$$ViewBinder viewBinder;
    final ActivityFindPwdTwo activity;
    SetPasswordClickListener(ActivityFindPwdTwo$$ViewBinder viewBinder, ActivityFindPwdTwo activity) {
        this.viewBinder = viewBinder;
        this.activity = activity;
    }
    @Override
    public void doClick(View view) {
        activity.setPassword();
    }
}
