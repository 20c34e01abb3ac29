/*
 * Debounced click handler that calls ActivityLogin's toRegister. The binder and activity are fixed
 * at construction, and the tapped view is ignored.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterClickListener2 extends DebouncingOnClickListener {
    final ActivityLogin$$ViewBinder viewBinder;
    final ActivityLogin activity;

    RegisterClickListener2(ActivityLogin$$ViewBinder viewBinder, ActivityLogin activity) {
        this.viewBinder = viewBinder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.toRegister();
    }
}
