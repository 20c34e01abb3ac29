/*
 * Forwards item clicks on a second list to the same ActivitySubmitPactBig.listViewItemClick,
 * passing only the list and the row position.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my.pact;

import android.view.View;
import android.widget.AdapterView;

class BigListItemClickB implements AdapterView.OnItemClickListener
{
    final ActivitySubmitPactBig$$ViewBinder viewBinder;
    final ActivitySubmitPactBig activity;

    BigListItemClickB(ActivitySubmitPactBig$$ViewBinder viewBinder, ActivitySubmitPactBig activity)
    {
        this.viewBinder = viewBinder;
        this.activity = activity;
    }

    /**
     * The parent AdapterView is the only argument that differs from BigListItemClick's call, since
     * the view and id are discarded.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        activity.listViewItemClick(parent, position);
    }
}
