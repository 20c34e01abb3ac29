/*
 * Debounced click handler passing the tapped view to ActivityCertification's chooseSchoolInfo.
 * ButterKnife drops taps that arrive before it re-enables clicks, so each accepted tap makes one
 * call.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChooseSchoolInfoClick4 extends DebouncingOnClickListener {
    final ActivityCertification$$ViewBinder viewBinder;
    final ActivityCertification certification;

    ChooseSchoolInfoClick4(ActivityCertification$$ViewBinder viewBinder, ActivityCertification certification) {
        this.viewBinder = viewBinder;
        this.certification = certification;
    }

    @Override
    public void doClick(View view) {
        certification.chooseSchoolInfo(view);
    }
}
