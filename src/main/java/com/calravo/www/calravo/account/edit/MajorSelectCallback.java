/*
 * Receives the loaded major list from RegionSchoolLoader and opens a MajorListDialog over it in
 * the presenter's context.
 */
package com.calravo.www.calravo.account.edit;

import com.calravo.www.calravo.applyflow.RegionSchoolLoader;
import com.calravo.www.calravo.entity.user.SchoolInfo;
import com.calravo.www.calravo.widget.dialog.picker.ListPicker;

import java.util.List;

class MajorSelectCallback implements RegionSchoolLoader.ListCallback<SchoolInfo> {

    final CertificationPresenter view;

    MajorSelectCallback(CertificationPresenter view) {
        this.view = view;
    }

    @Override
    public void onResult(List<SchoolInfo> data) {
        ListPicker<SchoolInfo> majors = new MajorListDialog(this, view.context, "选择专业", data);
        majors.show();
        // Columns are set after show; this picker uses two columns.
        majors.setColumns(2);
    }
}
