/*
 * Debounced click handler that sends the tapped view to ActivityCertification's chooseSchoolInfo.
 * It makes the same call as ChooseSchoolInfoClick1 to 4, so the view is what tells them apart.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChooseSchoolInfoClick5 extends DebouncingOnClickListener {
    final ActivityCertification$$ViewBinder viewBinder;
    final ActivityCertification certification;

    ChooseSchoolInfoClick5(ActivityCertification$$ViewBinder viewBinder, ActivityCertification certification) {
        this.viewBinder = viewBinder;
        this.certification = certification;
    }

    @Override
    public void doClick(View view) {
        certification.chooseSchoolInfo(view);
    }
}
