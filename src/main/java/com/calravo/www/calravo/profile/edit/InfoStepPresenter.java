package com.calravo.www.calravo.profile.edit;

import android.content.Context;

import com.calravo.www.calravo.applyflow.UserManager;
import com.calravo.www.calravo.net.RequestMark;
import com.calravo.www.calravo.status.observer.ApplyStatus;
import com.calravo.www.calravo.view.account.verify.contact.UserInfoView;
import com.calravo.www.calravo.view.base.BasePresenter;
import com.calravo.www.calravo.widget.dialog.load_dialog.LoadDialog;

/**
 * One step of the profile form (1 pictures, 2 base info, 3 contacts). A save (POST_INFO) is
 * followed by a reload of the user, so the next screens show what was saved; then the view moves
 * on.
 */
abstract class InfoStepPresenter extends BasePresenter {
    final UserInfoView view;

    InfoStepPresenter(Context context, UserInfoView view) {
        super(context);
        this.view = view;
    }

    /**
     * Tells the view the step's state (StatusCodes INFO_*; 113 = rejected, to be redone).
     */
    void showStep(int step) {
        view.showUserInfoStep(ApplyStatus.getInfoStatus(step));
    }

    @Override
    public void onSuccess(RequestMark mark, LoadDialog dialog, String message, String data, String response) {
        switch (mark) {
            case POST_INFO:
                new UserManager().refreshUser(dialog, this);
                break;
            case GET_BASEINFO:
                dialog.dismissLoading();
                view.refreshUserInfo();
                break;
        }
    }
}
