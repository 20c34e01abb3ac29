/*
 * Stores an Educsys choice in certInfo and edits_school index 4, then derives the graduation date
 * from the start time already in certInfo.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my.user;

import com.calravo.www.calravo.applyflow.UserInfoPicker;
import com.calravo.www.calravo.entity.user.Educsys;
import com.calravo.www.calravo.utils.DateFormatter;

import java.util.Date;

class EducsysPickCallback implements UserInfoPicker.SelectListener<Educsys> {
    final ActivityCertification certification;

    EducsysPickCallback(ActivityCertification certification) {
        this.certification = certification;
    }

    @Override
    public void onSelect(String name, Educsys item) {
        certification.certInfo.setEducation(name);
        certification.edits_school.get(4).setText(name);
        // Adds the name's first character, read as a number of years, to the start date. A
        // September 2015 start and a name beginning with '4' give September 2019. A first
        // character that is not a digit makes parseInt throw.
        Date date = DateFormatter.addYears(DateFormatter.parseDate(certification.certInfo.getStartTime()), Integer.parseInt(name.substring(0, 1)));
        certification.certInfo.setGradTime(DateFormatter.formatDate(date));
        certification.edits_school.get(5).setText(certification.certInfo.getGradTime());
    }
}
