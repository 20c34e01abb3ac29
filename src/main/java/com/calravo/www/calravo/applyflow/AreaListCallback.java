/*
 * Handles the province list reply that starts the area picker chain. It parses the top-level areas
 * into the shared UserInfoPicker.areas and, when asked, drops provinces that are not open. It then
 * resets areaGroups and hands off to loadCities at index 0, which requests each province's
 * children in turn before the picker opens.
 */
package com.calravo.www.calravo.applyflow;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.calravo.www.calravo.entity.user.Area;
import com.calravo.www.calravo.net.RequestMark;
import com.calravo.www.calravo.net.ResponseHandler;
import com.calravo.www.calravo.widget.custom_view.ToastUtil;
import com.calravo.www.calravo.widget.dialog.load_dialog.LoadDialog;

import java.util.ArrayList;
import java.util.Iterator;

class AreaListCallback extends ResponseHandler {
    final UserInfoPicker owner;
    final boolean onlyOpen;
    final UserInfoPicker.SelectListener callback;

    AreaListCallback(UserInfoPicker userInfoPicker, boolean onlyOpen, final UserInfoPicker.SelectListener callback) {
        this.owner = userInfoPicker;
        this.onlyOpen = onlyOpen;
        this.callback = callback;
    }

    @Override
    public void onSuccess(RequestMark mark, LoadDialog dialog, String message, String data, String body) {
        // parseArray can yield null; the null check below covers that case together with an empty
        // list.
        owner.areas = JSON.parseArray(data, Area.class);
        if (owner.areas != null && onlyOpen) {
            // 只保留开通了的区域
            Iterator<Area> iterator = owner.areas.iterator();
            while (iterator.hasNext()) {
                Area area = iterator.next();
                // A province stays only when is_open is non-empty and not "0": "1" stays, while
                // "0", "" and null are removed.
                if ("0".equals(area.getIs_open()) || TextUtils.isEmpty(area.getIs_open())) {
                    iterator.remove();
                }
            }
        }
        // With no (open) provinces, the chain stops here, so no city requests are sent and no
        // picker opens.
        if (owner.areas == null || owner.areas.isEmpty()) {
            ToastUtil.show(owner.context, "未查询到数据！");
            dialog.dismissLoading();
            return;
        }

        // A fresh list is needed because SubAreaCallback appends one child list per province in
        // order, so index i of areaGroups must line up with index i of areas.
        owner.areaGroups = new ArrayList<>();

        owner.loadCities(onlyOpen, 0, dialog, callback);
    }
}
