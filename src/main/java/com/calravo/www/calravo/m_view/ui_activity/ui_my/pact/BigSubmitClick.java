/*
 * Calls ActivitySubmitPactBig.submitPacts on a debounced click, so a quick double tap on the bound
 * view leads to one call rather than two.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my.pact;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BigSubmitClick extends DebouncingOnClickListener
{
    final ActivitySubmitPactBig$$ViewBinder viewBinder;
    final ActivitySubmitPactBig activity;

    BigSubmitClick(ActivitySubmitPactBig$$ViewBinder viewBinder, ActivitySubmitPactBig activity)
    {
        super();
        this.viewBinder = viewBinder;
        this.activity = activity;
    }

    /**
     * submitPacts takes no argument, so which view was clicked is ignored.
     */
    @Override
    public void doClick(View view)
    {
        activity.submitPacts();
    }
}
