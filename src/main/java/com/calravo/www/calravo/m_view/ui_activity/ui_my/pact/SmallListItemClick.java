/*
 * Forwards item clicks from an AdapterView to ActivitySubmitPactSmall.listViewItemClick with the
 * list and the position, discarding the row view and row id.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my.pact;

import android.view.View;
import android.widget.AdapterView;

class SmallListItemClick implements AdapterView.OnItemClickListener
{
    final ActivitySubmitPactSmall$$ViewBinder viewBinder;
    final ActivitySubmitPactSmall activity;

    SmallListItemClick(ActivitySubmitPactSmall$$ViewBinder viewBinder, ActivitySubmitPactSmall activity)
    {
        this.viewBinder = viewBinder;
        this.activity = activity;
    }

    /**
     * Position is the adapter index of the tapped row, so the first row gives 0.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        activity.listViewItemClick(parent, position);
    }
}
