package com.calravo.www.calravo.profile.edit;

import android.content.Context;

import com.calravo.www.calravo.net.RequestMark;
import com.calravo.www.calravo.net.user.UserProfileRequest;
import com.calravo.www.calravo.view.account.verify.contact.ContactView;

/**
 * Contact step: the six emergency contacts.
 */
public class ContactInfoPresenter extends InfoStepPresenter {
    private final ContactView contactView;

    public ContactInfoPresenter(Context context, ContactView view) {
        super(context, view);
        this.contactView = view;
    }

    public void loadUserStatus(int step) {
        showStep(step);
    }

    /**
     * Runs from the confirm button of the contact tip, after the form was checked.
     */
    public void onContactFieldClick() {
        loadingDialog.showLoading();
        UserProfileRequest.getInstance().saveContactInfo(contactView.getContacts())
                .send(loadingDialog, this, RequestMark.POST_INFO);
    }
}
