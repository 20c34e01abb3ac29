/*
 * Turns the area picker's two indices into the chosen Area. city picks the province's group in
 * areaGroups and area picks the entry within it. That Area goes to the caller, and its id is kept
 * as districtId for loadSchools.
 */
package com.calravo.www.calravo.applyflow;

import com.calravo.www.calravo.widget.timeselector.AreaPickerBuilder;

class AreaSelectListener implements AreaPickerBuilder.OnAreaSelectListener {
    final UserInfoPicker owner;
    final UserInfoPicker.SelectListener callback;

    AreaSelectListener(UserInfoPicker callback, UserInfoPicker.SelectListener callback1) {
        this.owner = callback;
        this.callback = callback1;
    }

    @Override
    public void onAreaSelect(String label, int city, int area) {
        callback.onSelect(owner.areaGroups.get(city).get(area).getName(), owner.areaGroups.get(city).get(area));
        owner.districtId = owner.areaGroups.get(city).get(area).getId();
    }
}
