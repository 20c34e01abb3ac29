/*
 * Handles the education-system list. It parses the reply into UserInfoPicker.educsyses, sorts it
 * by typename and shows it in the option picker. An empty or unparsable reply only shows a toast
 * and opens no picker.
 */
package com.calravo.www.calravo.applyflow;

import com.alibaba.fastjson.JSON;
import com.calravo.www.calravo.app_base.BaseApplication;
import com.calravo.www.calravo.entity.user.Educsys;
import com.calravo.www.calravo.net.RequestMark;
import com.calravo.www.calravo.net.ResponseHandler;
import com.calravo.www.calravo.widget.custom_view.ToastUtil;
import com.calravo.www.calravo.widget.dialog.load_dialog.LoadDialog;

import java.util.Collections;

class EducsysListCallback extends ResponseHandler {
    final UserInfoPicker owner;
    final UserInfoPicker.SelectListener callback;

    EducsysListCallback(UserInfoPicker userInfoPicker, final UserInfoPicker.SelectListener callback) {
        this.owner = userInfoPicker;
        this.callback = callback;
    }

    @Override
    public void onSuccess(RequestMark mark, LoadDialog dialog, String message, String data, String body) {
        owner.educsyses = JSON.parseArray(data, Educsys.class);
        if (owner.educsyses == null || owner.educsyses.isEmpty()) {
            // The toast uses the application context rather than the picker's context.
            ToastUtil.show(BaseApplication.appContext, "未查询到数据~");
        } else {
            // The sort is done in place on the shared list before labels are built, so picker row
            // i and educsyses index i stay aligned.
            Collections.sort(owner.educsyses, new EducsysComparator(this));
            owner.showOptionPicker(new EducsysNameProvider(this), owner.educsyses, new EducsysSelectListener
                    (this));
        }
    }
}
