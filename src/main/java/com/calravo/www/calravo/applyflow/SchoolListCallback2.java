/*
 * Parses the school list for the current district into UserInfoPicker.schools and shows it in the
 * option picker. Null data and an unparsable or empty reply all become an empty list, so the
 * picker still opens with no rows. Selection goes through SchoolSelectListener, which records
 * schoolId.
 */
package com.calravo.www.calravo.applyflow;

import com.alibaba.fastjson.JSON;
import com.calravo.www.calravo.entity.user.School;
import com.calravo.www.calravo.net.RequestMark;
import com.calravo.www.calravo.net.ResponseHandler;
import com.calravo.www.calravo.widget.dialog.load_dialog.LoadDialog;

import java.util.ArrayList;

class SchoolListCallback2 extends ResponseHandler {
    final UserInfoPicker owner;
    final UserInfoPicker.SelectListener callback;

    SchoolListCallback2(UserInfoPicker owner, final UserInfoPicker.SelectListener callback2) {
        this.owner = owner;
        this.callback = callback2;
    }

    @Override
    public void onSuccess(RequestMark mark, LoadDialog dialog, String message, String data, String body) {
        if (data == null) {
            owner.schools = new ArrayList<>();
        } else {
            owner.schools = JSON.parseArray(data, School.class);
        }
        // Replacing null with an empty list lets showOptionPicker's items.size() loop run with
        // zero rows.
        if (owner.schools == null || owner.schools.isEmpty()) {
            owner.schools = new ArrayList<>();
        }
        owner.showOptionPicker(new SchoolNameProvider(this), owner.schools, new SchoolSelectListener(this));
    }
}
