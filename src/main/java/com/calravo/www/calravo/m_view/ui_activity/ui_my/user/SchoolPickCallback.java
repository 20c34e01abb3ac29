/*
 * Receives a school choice from UserInfoPicker and shows its name in edits_school index 1. It
 * stores both id and name in certInfo. CityPickCallback clears this same field when the city
 * changes.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my.user;

import com.calravo.www.calravo.applyflow.UserInfoPicker;
import com.calravo.www.calravo.entity.user.School;

class SchoolPickCallback implements UserInfoPicker.SelectListener<School> {
    final ActivityCertification certification;

    SchoolPickCallback(ActivityCertification certification) {
        this.certification = certification;
    }

    @Override
    public void onSelect(String name, School item) {
        certification.edits_school.get(1).setText(name);
        certification.certInfo.setSchoolId(item.getId());
        certification.certInfo.setSchoolName(name);
    }
}
