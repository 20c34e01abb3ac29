package com.calravo.www.calravo.profile.edit;

import android.content.Context;

import com.calravo.www.calravo.net.RequestMark;
import com.calravo.www.calravo.net.user.UserProfileRequest;
import com.calravo.www.calravo.view.account.verify.contact.ContactNameView;

/**
 * Base-info step: contact ways, home, bank card and school details.
 */
public class AcademicInfoPresenter extends InfoStepPresenter {
    private final ContactNameView nameView;

    public AcademicInfoPresenter(Context context, ContactNameView view) {
        super(context, view);
        this.nameView = view;
    }

    public void setType(int step) {
        showStep(step);
    }

    /**
     * Sends the 13 form values in the order of getContactNames.
     */
    public void submit() {
        loadingDialog.showLoading();
        UserProfileRequest.getInstance().saveUserInfo(nameView.getContactNames())
                .send(loadingDialog, this, RequestMark.POST_INFO);
    }
}
