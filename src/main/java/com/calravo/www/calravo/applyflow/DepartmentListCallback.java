/*
 * Builds the department list for the option picker from the school-data reply and ends up with the
 * fallback entry in every case, so the picker never opens empty. The chosen department goes
 * through DepartmentSelectCallback.
 */
package com.calravo.www.calravo.applyflow;

import com.alibaba.fastjson.JSON;
import com.calravo.www.calravo.entity.user.Department;
import com.calravo.www.calravo.net.RequestMark;
import com.calravo.www.calravo.net.ResponseHandler;
import com.calravo.www.calravo.widget.dialog.load_dialog.LoadDialog;

import java.util.ArrayList;

class DepartmentListCallback extends ResponseHandler {
    final UserInfoPicker owner;
    final UserInfoPicker.SelectListener callback;

    DepartmentListCallback(UserInfoPicker userInfoPicker, final UserInfoPicker.SelectListener callback) {
        this.owner = userInfoPicker;
        this.callback = callback;
    }

    @Override
    public void onSuccess(RequestMark mark, LoadDialog dialog, String message, String data, String body) {
        // Each path ends with the fallback entry. Null data gives a list holding only it, and a
        // parsed list gets it appended. A null parse result is replaced below by a list holding
        // only it. For example, two departments from the server become three rows, with the
        // fallback last.
        if (data == null) {
            owner.departments = new ArrayList<>();
            owner.departments.add(new Department("其他"));
        } else {
            owner.departments = JSON.parseArray(data, Department.class);
            if (owner.departments != null) {
                owner.departments.add(new Department("其他"));
            }
        }
        if (owner.departments == null || owner.departments.isEmpty()) {
            owner.departments = new ArrayList<>();
            owner.departments.add(new Department("其他"));
        }

        owner.showOptionPicker(new DepartmentNameProvider(this), owner.departments, new DepartmentSelectCallback
                (this));
    }

}
