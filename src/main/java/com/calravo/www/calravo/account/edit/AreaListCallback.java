/*
 * Receives the area list loaded through RegionSchoolLoader and opens an area picker over it, built
 * on the context of the CertificationPresenter passed in.
 */
package com.calravo.www.calravo.account.edit;

import com.calravo.www.calravo.applyflow.RegionSchoolLoader;
import com.calravo.www.calravo.entity.user.Area;
import com.calravo.www.calravo.widget.dialog.picker.AreaPicker;

import java.util.List;

class AreaListCallback implements RegionSchoolLoader.ListCallback<Area> {
    final CertificationPresenter presenter;

    AreaListCallback(CertificationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(List<Area> areas) {
        // The picker holds a reference back to this callback, and its selection handler ignores
        // whatever area is chosen.
        AreaPicker selector = new AreaPickerDialog(this, this.presenter.context, areas);
        selector.show();
    }
}
