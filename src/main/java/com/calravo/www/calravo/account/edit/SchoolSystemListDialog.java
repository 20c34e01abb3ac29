/*
 * List picker of SchoolInfo items labelled by getTypename. Both the label and selection paths cast
 * each item to SchoolInfo. A selection goes to onSchoolSystemSelected, whose body is empty.
 */
package com.calravo.www.calravo.account.edit;

import android.content.Context;

import com.calravo.www.calravo.entity.user.SchoolInfo;
import com.calravo.www.calravo.widget.dialog.picker.ListPicker;

import java.util.List;

class SchoolSystemListDialog extends ListPicker {
    final SchoolSystemSelectCallback callback;

    SchoolSystemListDialog(SchoolSystemSelectCallback callback, Context context, String title, List items) {
        super(context, title, items);
        this.callback = callback;
    }

    @Override
    public void onSelected(Object schoolend) {
        // An item that is not a SchoolInfo throws ClassCastException here.
        onSchoolSystemSelected((SchoolInfo) schoolend);
    }

    public void onSchoolSystemSelected(SchoolInfo schoolend) {
    }

    @Override
    public String getLabel(Object schoolend) {
        return schoolSystemName((SchoolInfo) schoolend);
    }

    public String schoolSystemName(SchoolInfo schoolend) {
        return schoolend.getTypename();
    }
}
