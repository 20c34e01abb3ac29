/*
 * Supplies each Educsys's typename as its row text, the same key the list is sorted by.
 */
package com.calravo.www.calravo.applyflow;

import com.calravo.www.calravo.entity.user.Educsys;

class EducsysNameProvider implements UserInfoPicker.LabelProvider<Educsys> {
    final EducsysListCallback callback;

    EducsysNameProvider(EducsysListCallback callback) {
        this.callback = callback;
    }

    @Override
    public String label(Educsys educsys) {
        return educsys.getTypename();
    }

}
