/*
 * List picker of SchoolInfo items labelled by name. Items arrive as raw objects and are cast to
 * SchoolInfo on both the label and selection paths. A selection is forwarded to onCollegeSelected,
 * whose body is empty.
 */
package com.calravo.www.calravo.account.edit;

import android.content.Context;

import com.calravo.www.calravo.entity.user.SchoolInfo;
import com.calravo.www.calravo.widget.dialog.picker.ListPicker;

import java.util.List;

class CollegeListDialog extends ListPicker {
    final CollegeSelectCallback callback;

    CollegeListDialog(CollegeSelectCallback callback, Context context, String title, List items) {
        super(context, title, items);
        this.callback = callback;
    }

    @Override
    public void onSelected(Object college) {
        // An item that is not a SchoolInfo throws ClassCastException here.
        onCollegeSelected((SchoolInfo) college);
    }

    public void onCollegeSelected(SchoolInfo college) {
    }

    @Override
    public String getLabel(Object college) {
        return collegeName((SchoolInfo) college);
    }

    public String collegeName(SchoolInfo college) {
        return college.getName();
    }
}
