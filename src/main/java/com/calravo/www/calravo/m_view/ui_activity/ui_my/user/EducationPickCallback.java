/*
 * Receives a degree choice from UserInfoPicker and shows its name in edits_school index 2. It
 * stores that same name, not the item's id, as the certInfo degree.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my.user;

import com.calravo.www.calravo.applyflow.UserInfoPicker;
import com.calravo.www.calravo.entity.user.Education;

class EducationPickCallback implements UserInfoPicker.SelectListener<Education> {
    final ActivityCertification certification;
    EducationPickCallback(ActivityCertification certification) {
        this.certification = certification;
    }
    @Override
    public void onSelect(String name, Education item) {
        certification.edits_school.get(2).setText(name);
        certification.certInfo.setDegree(name);
    }
}
