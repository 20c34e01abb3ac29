/*
 * Checks the registration password pair from a RegisterView and submits a RegisterEntity through
 * UserManager, with RegisterCallback handling the reply.
 */
package com.calravo.www.calravo.account.edit;

import android.content.Context;

import com.calravo.www.calravo.applyflow.UserManager;
import com.calravo.www.calravo.entity.user.RegisterEntity;
import com.calravo.www.calravo.view.account.RegisterView;
import com.calravo.www.calravo.view.base.BasePresenter;
import com.calravo.www.calravo.widget.custom_view.ToastUtil;

import java.util.List;

public class RegisterPresenter extends BasePresenter {

    RegisterView view;

    private List<String> urlList;


    public RegisterPresenter(Context context, RegisterView view) {
        super(context);
        this.view = view;
    }

    public void register() {
        String password = view.getRegisterPassword();
        // The confirmation compared with the password is read through getInviteCode, while the
        // invite code that is sent comes from getReferrerCode.
        String repassword = view.getInviteCode();
        if (checkEmpty(password, "密码不能为空！")) {
            return;
        }
        if (checkEmpty(repassword, "密码不能为空！")) {
            return;
        }
        // Rule 1 is the same validate rule that ChangePwdPresenter applies to a new password.
        if (validate(password, 1)) {
            return;
        }
        if (!password.equals(repassword)) {
            ToastUtil.show(context, "两次密码不一致！");
            return;
        }
        // Phone and code are copied from the view without any checks here.
        loadingDialog.show();

        RegisterEntity entity = new RegisterEntity();
        entity.setPhone(view.getRegisterPhone());
        entity.setCode(view.getRegisterCode());
        entity.setPassword(password);
        entity.setInviteCode(view.getReferrerCode());

        new UserManager().register(entity, loadingDialog, new RegisterCallback(this));
    }

}
