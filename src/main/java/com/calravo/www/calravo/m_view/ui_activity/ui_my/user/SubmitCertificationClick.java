/*
 * Copies the name and ID card text fields into certInfo, then submits it through the activity's
 * presenter.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my.user;

import android.view.View;

class SubmitCertificationClick implements View.OnClickListener {
    final ActivityCertification certification;

    SubmitCertificationClick(ActivityCertification certification) {
        this.certification = certification;
    }

    @Override
    public void onClick(View view) {
        // Index 0 of edits_id holds the name and index 1 the card number. Trimming keeps leading
        // and trailing spaces out of the submission.
        certification.certInfo.setName(certification.edits_id.get(0).getText().toString().trim());
        certification.certInfo.setIdcardNo(certification.edits_id.get(1).getText().toString().trim());
        certification.presenter.submitCertification(certification.certInfo);
    }
}
