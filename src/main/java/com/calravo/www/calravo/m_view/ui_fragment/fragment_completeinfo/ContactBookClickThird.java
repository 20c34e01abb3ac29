/*
 * Debounced click handler that passes the tapped view to the contact fragment's
 * goToSystemContactBook. It makes the same call as the other ContactBookClick handlers, so only
 * the view tells them apart.
 */
package com.calravo.www.calravo.m_view.ui_fragment.fragment_completeinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ContactBookClickThird extends DebouncingOnClickListener {
    final CompleteInfoContactFragment$$ViewBinder binder;
    final CompleteInfoContactFragment fragment;

    ContactBookClickThird(CompleteInfoContactFragment$$ViewBinder contactFragment$$ViewBinder,
                          CompleteInfoContactFragment contactFragment) {
        this.binder = contactFragment$$ViewBinder;
        this.fragment = contactFragment;
    }

    /**
     * Runs only for clicks that the debouncing base class lets through.
     */
    @Override
    public void doClick(View view) {
        this.fragment.goToSystemContactBook(view);
    }
}
