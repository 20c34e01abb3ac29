/*
 * Picker that lists majors by SchoolInfo name. A selection is forwarded to onMajorSelected, whose
 * body is empty, and the MajorSelectCallback that built it is kept in callback.
 */
package com.calravo.www.calravo.account.edit;

import android.content.Context;

import com.calravo.www.calravo.entity.user.SchoolInfo;
import com.calravo.www.calravo.widget.dialog.picker.ListPicker;

import java.util.List;

/**
 * Picker for majors; onSelected and getLabel cast each item to SchoolInfo, so any other
 * type throws ClassCastException.
 */
class MajorListDialog extends ListPicker {
    final MajorSelectCallback callback;

    MajorListDialog(MajorSelectCallback callback, Context context, String title, List items) {
        super(context, title, items);
        this.callback = callback;
    }

    @Override
    public void onSelected(Object major) {
        onMajorSelected((SchoolInfo) major);
    }

    public void onMajorSelected(SchoolInfo major) {
    }

    @Override
    public String getLabel(Object major) {
        return majorName((SchoolInfo) major);
    }

    public String majorName(SchoolInfo major) {
        // The name is used as it is, whereas the school picker trims its labels.
        return major.getName();
    }
}
