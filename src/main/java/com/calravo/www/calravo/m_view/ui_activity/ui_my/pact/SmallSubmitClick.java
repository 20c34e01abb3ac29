/*
 * Calls ActivitySubmitPactSmall.submitPacts on a debounced click, so a fast double tap on the
 * bound view gives a single call.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my.pact;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SmallSubmitClick extends DebouncingOnClickListener
{
    final ActivitySubmitPactSmall$$ViewBinder viewBinder;
    final ActivitySubmitPactSmall activity;
    
    SmallSubmitClick(ActivitySubmitPactSmall$$ViewBinder viewBinder,ActivitySubmitPactSmall activity)
    {
        super();
        this.viewBinder=viewBinder;
        this.activity=activity;
    }

    /**
     * submitPacts takes no argument, so the clicked view is ignored.
     */
    @Override
    public void doClick(View view)
    {
        activity.submitPacts();
    }
    
    
}
