/*
 * Applies this listener's fixed rate to userInfo's line when its button becomes checked.
 * Unchecking is ignored, so only the newly checked button's rate takes effect.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my.user;

import android.widget.CompoundButton;

class RateSwitchListener implements CompoundButton.OnCheckedChangeListener{
    final ActivityUserinfo2 userInfo;
    final int rate;

    RateSwitchListener(ActivityUserinfo2 userInfo, int rate) {
        this.userInfo = userInfo;
        this.rate = rate;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            userInfo.line.setRate(rate);
        }
    }
}
