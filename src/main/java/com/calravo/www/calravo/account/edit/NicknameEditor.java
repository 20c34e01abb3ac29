/*
 * Checks the nickname typed in an AccountView and sends it to the server, then handles the reply
 * itself under CHANGE_NICKNAME. On success it writes the nickname both to the stored user in
 * UserDao and to the in-memory login user in BaseApplication. It then closes the dialog, shows the
 * server message and redraws the account info.
 */
package com.calravo.www.calravo.account.edit;

import android.content.Context;

import com.calravo.www.calravo.app_base.BaseApplication;
import com.calravo.www.calravo.database.UserDao;
import com.calravo.www.calravo.entity.user.User;
import com.calravo.www.calravo.view.base.BasePresenter;
import com.calravo.www.calravo.view.account.AccountView;
import com.calravo.www.calravo.net.RequestMark;
import com.calravo.www.calravo.net.user.UserAccountRequest;
import com.calravo.www.calravo.widget.custom_view.ToastUtil;
import com.calravo.www.calravo.widget.dialog.load_dialog.LoadDialog;

/**
 * 修改昵称
 */
public class NicknameEditor extends BasePresenter {

    private AccountView view;

    public NicknameEditor(Context context, AccountView view) {
        super(context);
        this.view = view;
    }

    public void submit() {
        String name = view.getNickName();
        if (checkEmpty(name, "昵称不能为空")) return;
        // A true result from either check ends submit before the loading dialog or the request.
        if (validate(name, 5)) return;

        loadingDialog.showLoading();
        UserAccountRequest.getInstance()
                .saveUsername(name)
                .send(loadingDialog, NicknameEditor.this, RequestMark.CHANGE_NICKNAME);
    }

    @Override
    public void onSuccess(RequestMark mark, LoadDialog d, String msg, String data, String response) {
        switch (mark) {
            case CHANGE_NICKNAME:
                //更新本地数据库
                User user = UserDao.getInstance().getCurrentUser();
                // The nickname is read from the view again when the reply arrives, not kept from
                // submit.
                user.setNickname(view.getNickName());
                UserDao.getInstance().saveOrUpdate(user);
                //更新领域模型
                User u = BaseApplication.getInstance().getLoginUser();
                u.setNickname(view.getNickName());
                BaseApplication.getInstance().setUser(u);
                d.dismissLoading();
                ToastUtil.show(context, msg);
                view.showAccountInfo();
                break;
            // Any other mark leaves the loading dialog open.
            default:
                break;
        }
    }
}
