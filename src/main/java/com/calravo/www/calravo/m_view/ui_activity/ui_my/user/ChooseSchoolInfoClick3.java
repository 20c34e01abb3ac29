/*
 * Debounced click handler that forwards its tapped view to ActivityCertification's
 * chooseSchoolInfo, the same call its four sibling classes make, with only the view argument
 * differing.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChooseSchoolInfoClick3 extends DebouncingOnClickListener {
    final ActivityCertification$$ViewBinder viewBinder;
    final ActivityCertification certification;

    ChooseSchoolInfoClick3(ActivityCertification$$ViewBinder viewBinder, ActivityCertification certification) {
        this.viewBinder = viewBinder;
        this.certification = certification;
    }

    @Override
    public void doClick(View view) {
        certification.chooseSchoolInfo(view);
    }
}
