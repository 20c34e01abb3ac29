/*
 * Starts ImageUtils.pickImage with ActivitySubmitPactSmall on each click, with no debouncing, so
 * every tap calls it.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my.pact;

import android.view.View;

import com.calravo.www.calravo.utils.ImageUtils;

class SmallHelpClick implements View.OnClickListener
{
    final ActivitySubmitPactSmall activity;

    SmallHelpClick(ActivitySubmitPactSmall activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        ImageUtils.pickImage(activity);
    }
}
