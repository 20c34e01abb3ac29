/*
 * Debounced click handler that calls the base-info fragment's submit. The base class drops a
 * repeat tap that arrives before the first has been handled, so a rapid double tap reaches submit
 * only once.
 */
package com.calravo.www.calravo.m_view.ui_fragment.fragment_completeinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BaseInfoSubmitClick extends DebouncingOnClickListener {
    final CompleteInfoBaseInfoFragment$$ViewBinder binder;
    final CompleteInfoBaseInfoFragment fragment;

    BaseInfoSubmitClick(CompleteInfoBaseInfoFragment$$ViewBinder baseInfoFragment$$ViewBinder,
                        CompleteInfoBaseInfoFragment baseInfoFragment) {
        this.binder = baseInfoFragment$$ViewBinder;
        this.fragment = baseInfoFragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.submit();
    }
}
