/*
 * Forwards item clicks on a second list to the same ActivitySubmitPactSmall.listViewItemClick,
 * passing the parent list and the row position.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my.pact;

import android.view.View;
import android.widget.AdapterView;

class SmallListItemClickB implements AdapterView.OnItemClickListener
{
    final ActivitySubmitPactSmall$$ViewBinder viewBinder;
    final ActivitySubmitPactSmall activity;

    SmallListItemClickB(ActivitySubmitPactSmall$$ViewBinder viewBinder, ActivitySubmitPactSmall activity)
    {
        this.viewBinder = viewBinder;
        this.activity = activity;
    }

    /**
     * The body matches SmallListItemClick's, so only the parent AdapterView passed in differs
     * between the two listeners.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        activity.listViewItemClick(parent, position);
    }
}
