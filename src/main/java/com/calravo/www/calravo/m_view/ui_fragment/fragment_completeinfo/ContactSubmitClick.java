/*
 * Debounced click handler that calls the contact fragment's submitUserInfo. The base class drops a
 * repeat tap that arrives before the first has been handled.
 */
package com.calravo.www.calravo.m_view.ui_fragment.fragment_completeinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ContactSubmitClick extends DebouncingOnClickListener {
    final CompleteInfoContactFragment$$ViewBinder binder;
    final CompleteInfoContactFragment fragment;

    ContactSubmitClick(CompleteInfoContactFragment$$ViewBinder contactFragment$$ViewBinder,
                       CompleteInfoContactFragment contactFragment) {
        this.binder = contactFragment$$ViewBinder;
        this.fragment = contactFragment;
    }

    /**
     * The clicked view is not passed on; submitUserInfo takes no arguments here.
     */
    @Override
    public void doClick(View view) {
        this.fragment.submitUserInfo();
    }
}
