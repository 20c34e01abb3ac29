/*
 * Debounced click handler that calls ActivityChangeNickName's clearEdit. Taps that arrive before
 * ButterKnife re-enables clicks are dropped and never reach the activity.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ClearEditClickListener extends DebouncingOnClickListener {
    final ActivityChangeNickName$$ViewBinder viewBinder;
    final ActivityChangeNickName activity;
    ClearEditClickListener(ActivityChangeNickName$$ViewBinder viewBinder, ActivityChangeNickName activity) {
        this.viewBinder = viewBinder;
        this.activity = activity;
    }
    @Override public void doClick(View view) {
        activity.clearEdit();
    }
}
