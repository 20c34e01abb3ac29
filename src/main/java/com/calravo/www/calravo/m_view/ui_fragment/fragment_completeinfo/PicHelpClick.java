/*
 * Debounced click handler that calls showHelp on the picture fragment. A repeat tap arriving right
 * after the first is dropped by the base class.
 */
package com.calravo.www.calravo.m_view.ui_fragment.fragment_completeinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PicHelpClick extends DebouncingOnClickListener {
    final CompleteInfoPicFragment$$ViewBinder binder;
    final CompleteInfoPicFragment fragment;

    PicHelpClick (CompleteInfoPicFragment$$ViewBinder picFragment$$ViewBinder,
                  CompleteInfoPicFragment picFragment) {
        this.binder = picFragment$$ViewBinder;
        this.fragment = picFragment;
    }

    /**
     * The clicked view is not passed on; showHelp takes no arguments.
     */
    @Override
    public void doClick(View view) {
        this.fragment.showHelp();
    }
}
