/*
 * Labels each School row in the option picker by its name; showOptionPicker turns a null name into
 * an empty string.
 */
package com.calravo.www.calravo.applyflow;

import com.calravo.www.calravo.entity.user.School;

class SchoolNameProvider implements UserInfoPicker.LabelProvider<School> {
    final SchoolListCallback2 owner;

    SchoolNameProvider(SchoolListCallback2 callback) {
        this.owner = callback;
    }

    @Override
    public String label(School school) {
        return school.getName();
    }

}
