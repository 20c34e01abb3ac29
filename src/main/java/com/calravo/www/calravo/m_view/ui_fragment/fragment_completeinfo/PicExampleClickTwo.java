/*
 * Debounced click handler that passes the tapped view to the picture fragment's lookExamplePic,
 * the same call made by PicExampleClickOne.
 */
package com.calravo.www.calravo.m_view.ui_fragment.fragment_completeinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PicExampleClickTwo extends DebouncingOnClickListener {
    final CompleteInfoPicFragment$$ViewBinder binder;
    final CompleteInfoPicFragment fragment;

    PicExampleClickTwo(CompleteInfoPicFragment$$ViewBinder picFragment$$ViewBinder,
                       CompleteInfoPicFragment picFragment) {
        this.binder = picFragment$$ViewBinder;
        this.fragment = picFragment;
    }

    /**
     * Runs only for clicks that the debouncing base class lets through.
     */
    @Override
    public void doClick(View view) {
        this.fragment.lookExamplePic(view);
    }
}
