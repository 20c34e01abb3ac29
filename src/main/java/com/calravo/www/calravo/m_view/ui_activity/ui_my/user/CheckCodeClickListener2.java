/*
 * Debounced click handler that calls ActivityFindPwdOne's checkCode. The tapped view is not passed
 * on, and ButterKnife's base class drops quick repeat taps before doClick.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CheckCodeClickListener2 extends DebouncingOnClickListener {
    final ActivityFindPwdOne$$ViewBinder viewBinder;
    final ActivityFindPwdOne activity;

    CheckCodeClickListener2(ActivityFindPwdOne$$ViewBinder viewBinder, ActivityFindPwdOne activity) {
        this.viewBinder = viewBinder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.checkCode();
    }
}
