/*
 * Receives the loaded education list from RegionSchoolLoader and opens an EducationListDialog over
 * it in the presenter's context.
 */
package com.calravo.www.calravo.account.edit;

import com.calravo.www.calravo.applyflow.RegionSchoolLoader;
import com.calravo.www.calravo.entity.user.SchoolInfo;
import com.calravo.www.calravo.widget.dialog.picker.ListPicker;

import java.util.List;

class EducationSelectCallback implements RegionSchoolLoader.ListCallback<SchoolInfo> {

    final CertificationPresenter view;

    EducationSelectCallback(CertificationPresenter view) {
        this.view = view;
    }

    @Override
    public void onResult(List<SchoolInfo> data) {
        ListPicker<SchoolInfo> educations = new EducationListDialog(this, view.context, "选择学历", data);
        educations.show();
        // Columns are set after show; this picker uses three columns.
        educations.setColumns(3);
    }

}
