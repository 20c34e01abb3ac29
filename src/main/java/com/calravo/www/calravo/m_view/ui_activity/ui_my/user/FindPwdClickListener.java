/*
 * Debounced click handler that calls ActivityLogin's toFindPwd. Like the other ActivityLogin
 * handlers here, it ignores the tapped view.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FindPwdClickListener extends DebouncingOnClickListener {
    final ActivityLogin$$ViewBinder viewBinder;
    final ActivityLogin activity;

    FindPwdClickListener(ActivityLogin$$ViewBinder viewBinder, ActivityLogin activity) {
        this.viewBinder = viewBinder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.toFindPwd();
    }
}
