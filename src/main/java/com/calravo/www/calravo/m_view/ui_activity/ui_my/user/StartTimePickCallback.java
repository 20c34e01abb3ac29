/*
 * Receives a start date from TimePickerView, stores it in certInfo as yyyy-MM-dd and shows it in
 * edits_school index 3. It recomputes the graduation date when needed and shows that in index 5.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my.user;

import android.text.TextUtils;

import com.calravo.www.calravo.utils.DateFormatter;
import com.calravo.www.calravo.widget.timeselector.TimePickerView;

import java.util.Date;

class StartTimePickCallback implements TimePickerView.OnTimeSelectListener {
    final ActivityCertification certification;

    StartTimePickCallback(ActivityCertification certification) {
        this.certification = certification;
    }

    @Override
    public void onTimeSelect(Date date) {
        String startTime = DateFormatter.format(date, "yyyy-MM-dd");
        // Graduation is recomputed only if the date string changed and an education value is set.
        // Picking the same day again, or picking before any education is chosen, leaves it as it
        // was.
        if (!startTime.equals(certification.certInfo.getStartTime())) {
            if (!TextUtils.isEmpty(certification.certInfo.getEducation())) {
                // The leading digit of the education system is the number of study years
                Date gradTime = DateFormatter.addYears(date, Integer.parseInt(certification.certInfo.getEducation().substring(0, 1)));
                certification.certInfo.setGradTime(DateFormatter.format(gradTime, "yyyy-MM-dd"));
                certification.edits_school.get(5).setText(certification.certInfo.getGradTime());
            }
        }
        // The new start is stored only after the comparison above, because that check needs the
        // old value.
        certification.certInfo.setStartTime(startTime);
        certification.edits_school.get(3).setText(certification.certInfo.getStartTime());
    }
}
