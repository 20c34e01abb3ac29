/*
 * Handles a department pick from the picker started by DepartmentListCallback.
 */
package com.calravo.www.calravo.applyflow;

import com.calravo.www.calravo.entity.user.Department;

/**
 * Keeps the picked department's id as the parent of the major list, then forwards the pick.
 */
class DepartmentSelectCallback implements UserInfoPicker.SelectListener<Department> {
    final DepartmentListCallback owner;

    DepartmentSelectCallback(DepartmentListCallback callback) {
        this.owner = callback;
    }

    @Override
    public void onSelect(String label, Department department) {
        // Written before the pick is forwarded, so whatever the forwarded listener starts already
        // finds the new parent id.
        owner.owner.professionParentId = department.getId();
        owner.callback.onSelect(label, department);
    }
}
