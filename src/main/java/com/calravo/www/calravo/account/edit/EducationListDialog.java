/*
 * List picker of SchoolInfo items labelled by getTypename rather than the name. Items are cast to
 * SchoolInfo on both the label and selection paths. A selection goes to onEducationSelected, whose
 * body is empty.
 */
package com.calravo.www.calravo.account.edit;

import android.content.Context;

import com.calravo.www.calravo.entity.user.SchoolInfo;
import com.calravo.www.calravo.widget.dialog.picker.ListPicker;

import java.util.List;

class EducationListDialog extends ListPicker {
    final EducationSelectCallback callback;

    EducationListDialog(EducationSelectCallback callback, Context context, String title, List items) {
        super(context, title, items);
        this.callback = callback;
    }

    @Override
    public void onSelected(Object education) {
        // An item that is not a SchoolInfo throws ClassCastException here.
        onEducationSelected((SchoolInfo) education);
    }

    public void onEducationSelected(SchoolInfo education) {
    }

    @Override
    public String getLabel(Object education) {
        return educationName((SchoolInfo) education);
    }

    public String educationName(SchoolInfo education) {
        return education.getTypename();
    }
}
