/*
 * Sends the activity's current certInfo to presenter.submitEducation on each click. Unlike
 * SubmitCertificationClick, it copies nothing from text fields first, and it is not debounced.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my.user;

import android.view.View;

class SaveCertificationClick implements View.OnClickListener {
    final ActivityCertification certification;

    SaveCertificationClick(ActivityCertification certification) {
        this.certification = certification;
    }

    @Override
    public void onClick(View view) {
        certification.presenter.submitEducation(certification.certInfo);
    }
}
