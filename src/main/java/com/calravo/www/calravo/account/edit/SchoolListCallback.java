/*
 * Receives the school list loaded through RegionSchoolLoader and shows it in a SchoolNameSelector
 * titled "选择学校", built on the CertificationPresenter's context.
 */
package com.calravo.www.calravo.account.edit;

import com.calravo.www.calravo.applyflow.RegionSchoolLoader;
import com.calravo.www.calravo.entity.user.SchoolInfo;
import com.calravo.www.calravo.widget.dialog.picker.ListPicker;

import java.util.List;

class SchoolListCallback implements RegionSchoolLoader.ListCallback<SchoolInfo> {
    final CertificationPresenter presenter;

    SchoolListCallback(CertificationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(List<SchoolInfo> schools) {
        ListPicker<SchoolInfo> selector = new SchoolNameSelector(this, this.presenter.context, "选择学校", schools);
        selector.show();
        // Sets two columns once the selector is already showing.
        selector.setColumns(2);
    }
}
