/*
 * Receives the loaded college list from RegionSchoolLoader and opens a CollegeListDialog over it,
 * using the presenter's context.
 */
package com.calravo.www.calravo.account.edit;

import com.calravo.www.calravo.applyflow.RegionSchoolLoader;
import com.calravo.www.calravo.entity.user.SchoolInfo;
import com.calravo.www.calravo.widget.dialog.picker.ListPicker;

import java.util.List;

class CollegeSelectCallback implements RegionSchoolLoader.ListCallback<SchoolInfo> {

    final CertificationPresenter view;

    CollegeSelectCallback(CertificationPresenter view) {
        this.view = view;
    }

    @Override
    public void onResult(List<SchoolInfo> data) {
        ListPicker<SchoolInfo> colleges = new CollegeListDialog(this, view.context, "选择院系", data);
        colleges.show();
        // Columns are set after show, on the already visible dialog; this picker uses two columns.
        colleges.setColumns(2);
    }
}
