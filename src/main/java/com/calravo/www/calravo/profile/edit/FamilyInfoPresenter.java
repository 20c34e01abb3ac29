package com.calravo.www.calravo.profile.edit;

import android.content.Context;

import com.calravo.www.calravo.net.RequestMark;
import com.calravo.www.calravo.net.user.UserProfileRequest;
import com.calravo.www.calravo.view.account.verify.contact.ContactDetailView;

/**
 * Picture step: the CHSI account and the ID and student-card photos.
 */
public class FamilyInfoPresenter extends InfoStepPresenter {

    public FamilyInfoPresenter(Context context, ContactDetailView view) {
        super(context, view);
    }

    public void loadUserStatus(int step) {
        showStep(step);
    }

    /**
     * paths holds the five photo slots; only newly taken photos are set, the others are null.
     */
    public void uploadImages(String account, String password, String[] paths) {
        loadingDialog.showLoading();
        UserProfileRequest.getInstance().saveDataImages(account, password, paths)
                .send(loadingDialog, this, RequestMark.POST_INFO);
    }
}
