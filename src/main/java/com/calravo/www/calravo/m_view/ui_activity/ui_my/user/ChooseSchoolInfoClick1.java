/*
 * Debounced click handler that hands the tapped view to ActivityCertification's chooseSchoolInfo.
 * ChooseSchoolInfoClick2 to 5 make the same call, so only the view argument differs between them.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChooseSchoolInfoClick1 extends DebouncingOnClickListener {
    final ActivityCertification$$ViewBinder viewBinder;
    final ActivityCertification certification;

    ChooseSchoolInfoClick1(ActivityCertification$$ViewBinder viewBinder, ActivityCertification certification) {
        this.viewBinder = viewBinder;
        this.certification = certification;
    }

    @Override
    public void doClick(View view) {
        certification.chooseSchoolInfo(view);
    }
}
