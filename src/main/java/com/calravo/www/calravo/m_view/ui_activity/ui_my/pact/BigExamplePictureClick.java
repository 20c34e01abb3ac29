/*
 * Routes a debounced click on an example-picture view to ActivitySubmitPactBig.lookExamplePicture
 * and passes the clicked view along unchanged.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my.pact;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BigExamplePictureClick extends DebouncingOnClickListener
{
    final ActivitySubmitPactBig$$ViewBinder viewBinder;
    final ActivitySubmitPactBig activity;

    BigExamplePictureClick(ActivitySubmitPactBig$$ViewBinder viewBinder, ActivitySubmitPactBig activity)
    {
        super();
        this.viewBinder = viewBinder;
        this.activity = activity;
    }

    /**
     * DebouncingOnClickListener calls doClick and drops repeat clicks until the first one has been
     * dispatched, so a double tap opens only one example.
     */
    @Override
    public void doClick(View view)
    {
        activity.lookExamplePicture(view);
    }
}
