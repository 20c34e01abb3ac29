/*
 * Click handler that calls ActivityFindPwdOne's setCheckBoxStatus for each tap that gets past
 * ButterKnife's debounce, which drops taps arriving before the re-enable it posts to the view
 * runs.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CheckBoxToggleClickListener extends DebouncingOnClickListener {
    final ActivityFindPwdOne$$ViewBinder viewBinder;
    final ActivityFindPwdOne activity;

    CheckBoxToggleClickListener(ActivityFindPwdOne$$ViewBinder viewBinder, ActivityFindPwdOne activity) {
        this.viewBinder = viewBinder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.setCheckBoxStatus();
    }
}
