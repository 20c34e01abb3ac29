/*
 * Plain click listener with no debouncing that tells the contact fragment's presenter a contact
 * field was clicked; the clicked view is not passed on.
 */
package com.calravo.www.calravo.m_view.ui_fragment.fragment_completeinfo;

import android.view.View;

class ContactFieldTriggerClick implements View.OnClickListener {
    final CompleteInfoContactFragment fragment;

    ContactFieldTriggerClick(CompleteInfoContactFragment contactFragment) {
        this.fragment = contactFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.presenter.onContactFieldClick();
    }
}
