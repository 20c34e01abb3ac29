/*
 * Debounced click handler that calls ActivityLogin's login once per accepted tap. Taps dropped by
 * ButterKnife's debounce never reach the activity.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginClickListener extends DebouncingOnClickListener {
    final ActivityLogin$$ViewBinder viewBinder;
    final ActivityLogin activity;

    LoginClickListener(ActivityLogin$$ViewBinder viewBinder, ActivityLogin activity) {
        this.viewBinder = viewBinder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.login();
    }
}
