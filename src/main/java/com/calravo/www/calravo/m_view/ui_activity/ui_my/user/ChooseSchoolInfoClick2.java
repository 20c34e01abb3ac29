/*
 * One of five identical debounced handlers that pass the tapped view to ActivityCertification's
 * chooseSchoolInfo, so one method serves every view these classes are bound to.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChooseSchoolInfoClick2 extends DebouncingOnClickListener {
    final ActivityCertification$$ViewBinder viewBinder;
    final ActivityCertification certification;

    ChooseSchoolInfoClick2(ActivityCertification$$ViewBinder viewBinder, ActivityCertification certification) {
        this.viewBinder = viewBinder;
        this.certification = certification;
    }

    @Override
    public void doClick(View view) {
        certification.chooseSchoolInfo(view);
    }
}
