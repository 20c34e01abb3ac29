/*
 * Routes a debounced click on an example-picture view to
 * ActivitySubmitPactSmall.lookExamplePicture, passing the clicked view unchanged.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my.pact;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SmallExamplePictureClick extends DebouncingOnClickListener
{
    final ActivitySubmitPactSmall$$ViewBinder viewBinder;
    final ActivitySubmitPactSmall activity;
    
    SmallExamplePictureClick(ActivitySubmitPactSmall$$ViewBinder viewBinder,ActivitySubmitPactSmall activity)
    {
        super();
        this.viewBinder=viewBinder;
        this.activity=activity;
    }

    /**
     * Repeat clicks that arrive before the first is dispatched are dropped by
     * DebouncingOnClickListener, so a double tap opens one example.
     */
    @Override
    public void doClick(View view)
    {
        activity.lookExamplePicture(view);
    }
    
    
}
