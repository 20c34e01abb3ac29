/*
 * changePassword requires a non-empty first entry that passes validate rule 1 and equals the
 * second entry before it sends CHANGE_PWD. The entry is kept in newPassword, so on success it can
 * be written to the current ProgressManager record, when one exists, and to the PREF_LOGIN_PWD
 * preference. The activity then shows step 2.
 */
package com.calravo.www.calravo.account.edit;

import android.content.Context;

import com.calravo.www.calravo.database.ProgressManagerDao;
import com.calravo.www.calravo.entity.progress.ProgressManager;
import com.calravo.www.calravo.m_view.ui_activity.ui_my.user.ActivityChangePwd;
import com.calravo.www.calravo.net.RequestMark;
import com.calravo.www.calravo.net.user.UserAccountRequest;
import com.calravo.www.calravo.utils.Constants;
import com.calravo.www.calravo.utils.PrefsUtils;
import com.calravo.www.calravo.view.base.BasePresenter;
import com.calravo.www.calravo.widget.custom_view.ToastUtil;
import com.calravo.www.calravo.widget.dialog.load_dialog.LoadDialog;

/**
 * Submits the new password, then updates the locally stored ProgressManager and login to match.
 */
public class ChangePwdPresenter extends BasePresenter {

    private String newPassword;

    public ChangePwdPresenter(Context context) {
        super(context);
    }

    public void changePassword(String typeFirst, String typeSecond) {
        // This is assigned before validation, so it may hold a rejected entry. It is only read in
        // the CHANGE_PWD success branch.
        newPassword = typeFirst;
        if (checkEmpty(typeFirst, "密码不能为空")) {
            return;
        }
        // A true result from validate means the password failed rule 1, and nothing is sent.
        if (validate(typeFirst, 1)) {
            return;
        }
        if (!typeFirst.equals(typeSecond)) {
            ToastUtil.show(context, "密码输入不一致");
            return;
        }
        loadingDialog.show();
        UserAccountRequest.getInstance().updatePassword(typeFirst).send(loadingDialog, this, RequestMark.CHANGE_PWD);
    }


    @Override
    public void onSuccess(RequestMark mark, LoadDialog loadDialog, String msg, String data, String response) {
        switch (mark) {
            case CHANGE_PWD:
                ProgressManager manager = ProgressManagerDao.getInstance().getCurrentManager();
                // With no current manager, only the stored preference gets the new password.
                if (manager != null) {
                    manager.setPassword(newPassword);
                    ProgressManagerDao.getInstance().update(manager);
                }
                PrefsUtils.putString(Constants.PREF_LOGIN_PWD, newPassword);
                ((ActivityChangePwd) context).showStep(2);
                ToastUtil.show(context, msg);
                break;
        }
        loadDialog.dismiss();


    }
}
