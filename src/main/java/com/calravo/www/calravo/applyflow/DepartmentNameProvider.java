/*
 * Labels each Department row in the option picker by its name.
 */
package com.calravo.www.calravo.applyflow;

import com.calravo.www.calravo.entity.user.Department;

class DepartmentNameProvider implements UserInfoPicker.LabelProvider<Department> {
    final DepartmentListCallback owner;

    DepartmentNameProvider(DepartmentListCallback callback) {
        this.owner = callback;
    }

    @Override
    public String label(Department department) {
        return department.getName();
    }
}
