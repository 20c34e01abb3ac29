/*
 * Debounced click handler that calls ActivityFindPwdOne's toRegisterAgreement. It is one of four
 * ActivityFindPwdOne handlers here, and each one forwards to a different method.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterAgreementClickListener extends DebouncingOnClickListener {

    final ActivityFindPwdOne$$ViewBinder viewBinder;
    final ActivityFindPwdOne activity;

    RegisterAgreementClickListener(ActivityFindPwdOne$$ViewBinder viewBinder, ActivityFindPwdOne activity) {
        this.viewBinder = viewBinder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.toRegisterAgreement();
    }
}
