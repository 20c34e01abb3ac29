/*
 * Debounced click handler that calls ActivityFindPwdOne's getCodeForNet. A quick double tap yields
 * one call, because ButterKnife drops the second tap before clicks are re-enabled.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GetCodeClickListener2 extends DebouncingOnClickListener {
    final ActivityFindPwdOne$$ViewBinder viewBinder;
    final ActivityFindPwdOne activity;

    GetCodeClickListener2(ActivityFindPwdOne$$ViewBinder viewBinder, ActivityFindPwdOne activity) {
        this.viewBinder = viewBinder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.getCodeForNet();
    }
}
