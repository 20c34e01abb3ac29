/*
 * List picker of SchoolInfo items labelled by their trimmed name. Each item is cast to SchoolInfo.
 * A selection goes to onSchoolSelected, whose body is empty.
 */
package com.calravo.www.calravo.account.edit;

import android.content.Context;

import com.calravo.www.calravo.entity.user.SchoolInfo;
import com.calravo.www.calravo.widget.dialog.picker.ListPicker;

import java.util.List;

class SchoolNameSelector extends ListPicker {
    final SchoolListCallback callback;

    SchoolNameSelector(SchoolListCallback callback, Context context, String title, List items) {
        super(context, title, items);
        this.callback = callback;
    }

    @Override
    public void onSelected(Object schoolInfo) {
        onSchoolSelected((SchoolInfo) schoolInfo);
    }

    public void onSchoolSelected(SchoolInfo schoolInfo) {
    }

    @Override
    public String getLabel(Object schoolInfo) {
        return schoolName((SchoolInfo) schoolInfo);
    }

    public String schoolName(SchoolInfo schoolInfo) {
        // Trimming strips surrounding whitespace from the label; a null name throws
        // NullPointerException here.
        return schoolInfo.getName().trim();
    }
}
