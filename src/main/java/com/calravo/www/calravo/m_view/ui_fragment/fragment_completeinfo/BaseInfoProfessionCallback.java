/*
 * Receives a major chosen in the picker and writes its display string into the fragment's major
 * field. Unlike the department callback, it sets no id tag and ignores the Profession object.
 */
package com.calravo.www.calravo.m_view.ui_fragment.fragment_completeinfo;

import com.calravo.www.calravo.applyflow.UserInfoPicker;
import com.calravo.www.calravo.entity.user.Profession;

class BaseInfoProfessionCallback implements UserInfoPicker.SelectListener<Profession> {
    final CompleteInfoBaseInfoFragment fragment;

    BaseInfoProfessionCallback(CompleteInfoBaseInfoFragment baseInfoFragment) {
        this.fragment = baseInfoFragment;
    }
    @Override
    public void onSelect(String schoolMajorStr, final Profession schoolMajor) {
        this.fragment.school_major.setText(schoolMajorStr);
    }
}
