/*
 * Starts ImageUtils.pickImage with ActivitySubmitPactBig on each click; this plain OnClickListener
 * has no debouncing, so every tap calls it.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my.pact;

import android.view.View;

import com.calravo.www.calravo.utils.ImageUtils;

class BigHelpClick implements View.OnClickListener
{
    final ActivitySubmitPactBig activity;

    BigHelpClick(ActivitySubmitPactBig activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        ImageUtils.pickImage(activity);
    }
}
