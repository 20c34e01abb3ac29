/*
 * Click handler that forwards a tap on its bound view to the activity's changeNickName.
 * ButterKnife's debouncing base class drops taps that arrive before its posted re-enable has run.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChangeNickNameClick extends DebouncingOnClickListener {
    final ActivityChangeNickName$$ViewBinder viewBinder;
    final ActivityChangeNickName activity;

    ChangeNickNameClick(ActivityChangeNickName$$ViewBinder viewBinder, ActivityChangeNickName activity) {
        this.viewBinder = viewBinder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.changeNickName();
    }
}
