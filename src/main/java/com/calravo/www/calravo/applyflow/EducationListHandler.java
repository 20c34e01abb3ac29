/*
 * Turns the education-level reply into a list kept on the UserInfoPicker and opens its option
 * picker, labelling each entry by its typename. The user's choice goes to callback.
 */
package com.calravo.www.calravo.applyflow;

import com.alibaba.fastjson.JSON;
import com.calravo.www.calravo.app_base.BaseApplication;
import com.calravo.www.calravo.entity.user.Education;
import com.calravo.www.calravo.net.RequestMark;
import com.calravo.www.calravo.net.ResponseHandler;
import com.calravo.www.calravo.widget.custom_view.ToastUtil;
import com.calravo.www.calravo.widget.dialog.load_dialog.LoadDialog;

/**
 * Shows the education levels in the server's order. With no entries only a toast is shown.
 */
class EducationListHandler extends ResponseHandler {
    final UserInfoPicker owner;
    final UserInfoPicker.SelectListener<Education> callback;

    EducationListHandler(UserInfoPicker owner, UserInfoPicker.SelectListener<Education> callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onSuccess(RequestMark mark, LoadDialog dialog, String message, String data, String body) {
        // Stored on the owner, replacing any earlier list; null data stores null.
        owner.educations = data == null ? null : JSON.parseArray(data, Education.class);
        if (owner.educations == null || owner.educations.isEmpty()) {
            // Only this branch closes the dialog here, and it does so without a null check, so
            // this handler must be sent with a dialog.
            dialog.dismissLoading();
            ToastUtil.show(BaseApplication.appContext, "未查询到数据~");
        } else {
            owner.showOptionPicker(new UserInfoPicker.LabelProvider<Education>() {
                @Override
                public String label(Education education) {
                    return education.getTypename();
                }
            }, owner.educations, callback);
        }
    }
}
