/*
 * Records the chosen school's id on UserInfoPicker before forwarding the label and School to the
 * caller, so a later loadDepartments queries that school.
 */
package com.calravo.www.calravo.applyflow;

import com.calravo.www.calravo.entity.user.School;

class SchoolSelectListener implements UserInfoPicker.SelectListener<School> {
    final SchoolListCallback2 owner;

    SchoolSelectListener(SchoolListCallback2 callback) {
        this.owner = callback;
    }

    @Override
    public void onSelect(String label, School school) {
        owner.owner.schoolId = school.getId();
        owner.callback.onSelect(label, school);
    }

}
