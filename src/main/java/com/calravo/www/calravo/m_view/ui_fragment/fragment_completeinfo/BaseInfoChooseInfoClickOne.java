/*
 * Forwards a tap to the base-info fragment's chooseInfo along with the tapped view, so one
 * fragment method can serve several fields.
 */
package com.calravo.www.calravo.m_view.ui_fragment.fragment_completeinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BaseInfoChooseInfoClickOne extends DebouncingOnClickListener {
    final CompleteInfoBaseInfoFragment$$ViewBinder binder;
    final CompleteInfoBaseInfoFragment fragment;

    BaseInfoChooseInfoClickOne(CompleteInfoBaseInfoFragment$$ViewBinder baseInfoFragment$$ViewBinder,
                               CompleteInfoBaseInfoFragment baseInfoFragment) {
        this.binder = baseInfoFragment$$ViewBinder;
        this.fragment = baseInfoFragment;
    }

    /**
     * The debouncing base class calls doClick only for a click it lets through, dropping one that
     * arrives right after another.
     */
    @Override
    public void doClick(View view) {
        this.fragment.chooseInfo(view);
    }
}
