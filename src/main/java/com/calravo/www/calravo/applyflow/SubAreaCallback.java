/*
 * Handles one step of the sequential city loading. Each reply for province index is appended to
 * areaGroups; then the next province is requested or, after the last one, the area picker is
 * shown. The requests are chained, not sent in parallel, so the groups arrive in province order.
 */
package com.calravo.www.calravo.applyflow;

import com.alibaba.fastjson.JSON;
import com.calravo.www.calravo.entity.user.Area;
import com.calravo.www.calravo.net.RequestMark;
import com.calravo.www.calravo.net.ResponseHandler;
import com.calravo.www.calravo.widget.dialog.load_dialog.LoadDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class SubAreaCallback extends ResponseHandler {
    final UserInfoPicker owner;
    final boolean onlyOpen;
    final int index;
    final UserInfoPicker.SelectListener callback;

    SubAreaCallback(UserInfoPicker userInfoPicker, boolean onlyOpen, int index, UserInfoPicker.SelectListener callback) {
        this.owner = userInfoPicker;
        this.onlyOpen = onlyOpen;
        this.index = index;
        this.callback = callback;
    }

    @Override
    public void onSuccess(RequestMark mark, LoadDialog dialog, String message, String data, String body) {
        List<Area> cities = JSON.parseArray(data, Area.class);
        // A null parse still appends an empty group, so group positions keep lining up with areas.
        if (cities == null) {
            cities = new ArrayList<>();
        } else if (onlyOpen) {
            Iterator<Area> iterator = cities.iterator();
            while (iterator.hasNext()) {
                Area sub = iterator.next();
                // Here only an is_open of exactly "0" drops a city; an empty or null value keeps
                // it, unlike the province filter.
                if ("0".equals(sub.getIs_open())) {
                    iterator.remove();
                }
            }
        }
        owner.areaGroups.add(cities);
        // With three provinces, indices 0 and 1 request the next one, and index 2 dismisses the
        // dialog and opens the picker.
        if (index == owner.areas.size() - 1) {
            dialog.dismissLoading();
            owner.showAreaPicker(callback);
        } else {
            owner.loadCities(onlyOpen, index + 1, dialog, callback);
        }
    }
}
