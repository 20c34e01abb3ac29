/*
 * Receives the loaded school-system list from RegionSchoolLoader and opens a
 * SchoolSystemListDialog over it in the presenter's context.
 */
package com.calravo.www.calravo.account.edit;

import com.calravo.www.calravo.applyflow.RegionSchoolLoader;
import com.calravo.www.calravo.entity.user.SchoolInfo;
import com.calravo.www.calravo.widget.dialog.picker.ListPicker;

import java.util.List;

class SchoolSystemSelectCallback implements RegionSchoolLoader.ListCallback<SchoolInfo> {

    final CertificationPresenter view;

    SchoolSystemSelectCallback(CertificationPresenter view) {
        this.view = view;
    }

    @Override
    public void onResult(List<SchoolInfo> data) {
        ListPicker<SchoolInfo> schoolends = new SchoolSystemListDialog(this, view.context, "选择学制", data);
        schoolends.show();
        // Columns are set after show; this picker uses four columns.
        schoolends.setColumns(4);
    }

}
