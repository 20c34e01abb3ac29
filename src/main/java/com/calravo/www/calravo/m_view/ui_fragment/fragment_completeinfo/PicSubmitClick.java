/*
 * Debounced click handler that calls the picture fragment's submitUserInfo. The base class drops a
 * repeat tap that arrives before the first has been handled.
 */
package com.calravo.www.calravo.m_view.ui_fragment.fragment_completeinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PicSubmitClick extends DebouncingOnClickListener {
    final CompleteInfoPicFragment$$ViewBinder binder;
    final CompleteInfoPicFragment fragment;

    PicSubmitClick(CompleteInfoPicFragment$$ViewBinder picFragment$$ViewBinder,
                   CompleteInfoPicFragment picFragment) {
        this.binder = picFragment$$ViewBinder;
        this.fragment = picFragment;
    }

    /**
     * The clicked view is not passed on to the fragment.
     */
    @Override
    public void doClick(View view) {
        this.fragment.submitUserInfo();
    }
}
