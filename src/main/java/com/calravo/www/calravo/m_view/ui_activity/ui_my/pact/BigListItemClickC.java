/*
 * Forwards item clicks on a third list to ActivitySubmitPactBig.listViewItemClick, passing only
 * the parent list and the tapped row position.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my.pact;

import android.view.View;
import android.widget.AdapterView;

class BigListItemClickC implements AdapterView.OnItemClickListener
{
    final ActivitySubmitPactBig$$ViewBinder viewBinder;
    final ActivitySubmitPactBig activity;

    BigListItemClickC(ActivitySubmitPactBig$$ViewBinder viewBinder, ActivitySubmitPactBig activity)
    {
        this.viewBinder = viewBinder;
        this.activity = activity;
    }

    /**
     * This has the same body as BigListItemClick and BigListItemClickB, so a change to the
     * forwarding must be made in all three.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        activity.listViewItemClick(parent, position);
    }
}
