package com.calravo.www.calravo.profile.edit;

import android.content.Context;

import com.calravo.www.calravo.database.ProgressManagerDao;
import com.calravo.www.calravo.entity.progress.ProgressManager;
import com.calravo.www.calravo.status.observer.ApplyStatus;
import com.calravo.www.calravo.status.observer.StatusCodes;
import com.calravo.www.calravo.view.account.verify.VerifyView;
import com.calravo.www.calravo.view.base.BasePresenter;

/**
 * Authorization step. The grant is kept in the user's ProgressManager, where
 * ApplyStatus.getAuthorizationStatus reads it.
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
     * Grants the authorization unless the shown state is already the granted one.
     */
    public void submitByType(int state) {
        if (state == StatusCodes.INFO_APPLYING) {
            return;
        }
        ProgressManager manager = ProgressManagerDao.getInstance().getCurrentManager();
        manager.setAuthorization(true);
        ProgressManagerDao.getInstance().update(manager);
        view.submitVerify();
    }
}
