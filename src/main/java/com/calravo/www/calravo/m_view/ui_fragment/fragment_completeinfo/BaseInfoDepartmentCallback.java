/*
 * Handles a department chosen in the picker. If the chosen text differs from what the department
 * field shows, the major field is emptied first; then the department name and its id tag are set.
 */
package com.calravo.www.calravo.m_view.ui_fragment.fragment_completeinfo;

import com.calravo.www.calravo.applyflow.UserInfoPicker;
import com.calravo.www.calravo.entity.user.Department;

/**
 * 选择学院回调:
 * 学院改变时清空专业
 */
class BaseInfoDepartmentCallback implements UserInfoPicker.SelectListener<Department> {
    final CompleteInfoBaseInfoFragment fragment;

    BaseInfoDepartmentCallback(CompleteInfoBaseInfoFragment baseInfoFragment) {
        this.fragment = baseInfoFragment;
    }

    @Override
    public void onSelect(String schoolDepartmentStr, final Department schoolDepartment) {
        // For example, if the field shows one department and the user picks a different one, the
        // strings differ and the major text is cleared. Picking the same department again keeps
        // the major.
        if (!(this.fragment.getTextViewString(this.fragment.school_department)).equals(schoolDepartmentStr)) {
            this.fragment.school_major.setText("");
        }
        // This must follow the comparison. Writing the text first would make both strings equal,
        // and the major would never be cleared.
        this.fragment.school_department.setText(schoolDepartmentStr);
        this.fragment.school_department.setTag(schoolDepartment.getId());
    }
}
