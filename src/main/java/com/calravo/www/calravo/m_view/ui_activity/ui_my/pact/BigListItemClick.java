/*
 * Forwards item clicks from an AdapterView to ActivitySubmitPactBig.listViewItemClick, passing
 * only the list and the position and dropping the row view and row id.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my.pact;

import android.view.View;
import android.widget.AdapterView;

class BigListItemClick implements AdapterView.OnItemClickListener
{
    final ActivitySubmitPactBig$$ViewBinder viewBinder;
    final ActivitySubmitPactBig activity;

    BigListItemClick(ActivitySubmitPactBig$$ViewBinder viewBinder, ActivitySubmitPactBig activity)
    {
        this.viewBinder = viewBinder;
        this.activity = activity;
    }

    /**
     * Position is the adapter index of the tapped row, for example 0 for the first row.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        activity.listViewItemClick(parent, position);
    }
}
