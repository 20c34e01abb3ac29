/*
 * Does the same as SmallExamplePictureClick, sending a debounced click to
 * ActivitySubmitPactSmall.lookExamplePicture with the clicked view.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my.pact;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SmallExamplePictureClickB extends DebouncingOnClickListener
{
    final ActivitySubmitPactSmall$$ViewBinder viewBinder;
    final ActivitySubmitPactSmall activity;
    
    SmallExamplePictureClickB(ActivitySubmitPactSmall$$ViewBinder viewBinder,ActivitySubmitPactSmall activity)
    {
        super();
        this.viewBinder=viewBinder;
        this.activity=activity;
    }

    /**
     * Because the view itself is passed, this listener and SmallExamplePictureClick reach one
     * method, and only the view argument tells their clicks apart.
     */
    @Override
    public void doClick(View view)
    {
        activity.lookExamplePicture(view);
    }
    
    
}
