/*
 * Forwards the selected Educsys and its label unchanged to the listener that loadEducsyses
 * received, reached through the list callback.
 */
package com.calravo.www.calravo.applyflow;

import com.calravo.www.calravo.entity.user.Educsys;

class EducsysSelectListener implements UserInfoPicker.SelectListener<Educsys> {
    final EducsysListCallback callback;

    EducsysSelectListener(EducsysListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSelect(String label, Educsys educsys) {
        callback.callback.onSelect(label, educsys);
    }

}
