/*
 * Debounced click handler that passes the tapped view to the picture fragment's lookExamplePic, so
 * one fragment method serves this trigger and PicExampleClickTwo.
 */
package com.calravo.www.calravo.m_view.ui_fragment.fragment_completeinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PicExampleClickOne extends DebouncingOnClickListener {
    final CompleteInfoPicFragment$$ViewBinder binder;
    final CompleteInfoPicFragment fragment;

    PicExampleClickOne(CompleteInfoPicFragment$$ViewBinder picFragment$$ViewBinder,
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
