/*
 * Parses the majors reply into the UserInfoPicker's profession list and opens the option picker,
 * labelled by name; the pick goes to callback.
 */
package com.calravo.www.calravo.applyflow;

import com.alibaba.fastjson.JSON;
import com.calravo.www.calravo.entity.user.Profession;
import com.calravo.www.calravo.net.RequestMark;
import com.calravo.www.calravo.net.ResponseHandler;
import com.calravo.www.calravo.widget.dialog.load_dialog.LoadDialog;

import java.util.ArrayList;

/**
 * Shows the majors of the picked department; an empty reply offers a single "其他", as the
 * department list does.
 */
class ProfessionListHandler extends ResponseHandler {
    final UserInfoPicker owner;
    final UserInfoPicker.SelectListener<Profession> callback;

    ProfessionListHandler(UserInfoPicker owner, UserInfoPicker.SelectListener<Profession> callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onSuccess(RequestMark mark, LoadDialog dialog, String message, String data, String body) {
        // Replaces the owner's list on every reply; null data counts as empty.
        owner.professions = data == null ? null : JSON.parseArray(data, Profession.class);
        if (owner.professions == null || owner.professions.isEmpty()) {
            // A fresh one-entry list, so the picker opens even for an empty reply; unlike
            // EducationListHandler, no path here closes the dialog.
            owner.professions = new ArrayList<>();
            owner.professions.add(new Profession("其他"));
        }
        owner.showOptionPicker(new UserInfoPicker.LabelProvider<Profession>() {
            @Override
            public String label(Profession profession) {
                return profession.getName();
            }
        }, owner.professions, callback);
    }
}
