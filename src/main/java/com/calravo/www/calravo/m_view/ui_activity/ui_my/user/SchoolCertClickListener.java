/*
 * Debounced click handler that calls ActivityCertification's certificationShcool. ButterKnife
 * drops any tap that arrives before it re-enables clicks, so quick double taps give one call.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SchoolCertClickListener extends DebouncingOnClickListener {
    final ActivityCertification$$ViewBinder viewBinder;
    final ActivityCertification certification;

    SchoolCertClickListener(ActivityCertification$$ViewBinder viewBinder, ActivityCertification certification) {
        this.viewBinder = viewBinder;
        this.certification = certification;
    }

    @Override
    public void doClick(View view) {
        certification.certificationShcool();
    }
}
