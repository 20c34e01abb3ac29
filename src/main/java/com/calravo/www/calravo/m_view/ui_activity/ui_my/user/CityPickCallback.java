/*
 * Receives a city choice from UserInfoPicker and writes it into ActivityCertification: the text in
 * edits_school index 0, plus the city id and name in certInfo.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my.user;

import com.calravo.www.calravo.applyflow.UserInfoPicker;
import com.calravo.www.calravo.entity.user.Area;

class CityPickCallback implements UserInfoPicker.SelectListener<Area> {
    final ActivityCertification certification;
    CityPickCallback(ActivityCertification certification) {
        this.certification = certification;
    }
    @Override
    public void onSelect(String name, Area item) {
        // A different city invalidates the chosen school
        if (!item.getId().equals(certification.certInfo.getCityId()))  {
            certification.edits_school.get(1).setText("");
        }
        // The id check above must run before setCityId replaces the stored id, or it would always
        // compare the new id with itself and never clear the school.
        certification.edits_school.get(0).setText(name);
        certification.certInfo.setCityId(item.getId());
        certification.certInfo.setCityName(name);
    }
}
