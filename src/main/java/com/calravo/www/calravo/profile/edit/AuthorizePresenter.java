package com.calravo.www.calravo.profile.edit;

import android.content.Context;

import com.calravo.www.calravo.applyflow.UserManager;
import com.calravo.www.calravo.database.ProgressManagerDao;
import com.calravo.www.calravo.entity.progress.ProgressManager;
import com.calravo.www.calravo.entity.user.UserContact;
import com.calravo.www.calravo.exception.NoReadContactPermissionException;
import com.calravo.www.calravo.net.RequestMark;
import com.calravo.www.calravo.net.user.UserProfileRequest;
import com.calravo.www.calravo.status.observer.ApplyStatus;
import com.calravo.www.calravo.status.observer.StatusCodes;
import com.calravo.www.calravo.utils.PhoneDataUtils;
import com.calravo.www.calravo.view.account.verify.VerifyView;
import com.calravo.www.calravo.view.base.BasePresenter;
import com.calravo.www.calravo.widget.custom_view.ToastUtil;
import com.calravo.www.calravo.widget.dialog.load_dialog.LoadDialog;

import java.util.List;

/**
 * Authorization step: the phone book is uploaded (the server then marks the user's phone data as
 * uploaded, User.is_uploadphone) and the grant is kept in the user's ProgressManager, where
 * ApplyStatus.getAuthorizationStatus reads both.
 */
public class AuthorizePresenter extends BasePresenter {
    private final VerifyView view;

    public AuthorizePresenter(Context context, VerifyView view) {
        super(context);
        this.view = view;
    }

    /**
     * Shows the current authorization state (112 = granted and in use).
     */
    public void submit() {
        view.showVerifyStep(ApplyStatus.getAuthorizationStatus());
    }

    /**
     * Grants the authorization unless the shown state is already the granted one: uploads the
     * phone book, then reloads the user and shows the new state.
     */
    public void submitByType(int state) {
        if (state == StatusCodes.INFO_APPLYING) {
            return;
        }
        List<UserContact> contacts;
        try {
            contacts = PhoneDataUtils.getContacts(context);
        } catch (NoReadContactPermissionException e) {
            ToastUtil.show(context, "没有读取通讯录的权限，需要手动添加该权限");
            return;
        }
        loadingDialog.showLoading();
        UserProfileRequest.getInstance().insertPhoneBook(contacts).send(loadingDialog, this, RequestMark.POST_INFO);
    }

    @Override
    public void onSuccess(RequestMark mark, LoadDialog dialog, String message, String data, String response) {
        switch (mark) {
            case POST_INFO:
                ProgressManager manager = ProgressManagerDao.getInstance().getCurrentManager();
                manager.setAuthorization(true);
                ProgressManagerDao.getInstance().update(manager);
                new UserManager().refreshUser(dialog, this);
                break;
            case GET_BASEINFO:
                dialog.dismissLoading();
                view.showVerifyStep(ApplyStatus.getAuthorizationStatus());
                view.submitVerify();
                break;
        }
    }
}
