/*
 * Click handler that sends each accepted click to ActivityUserinfo.userinfo(), with
 * DebouncingOnClickListener dropping rapid repeats. The binder is stored alongside the activity.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 用户详情
 */
 class UserInfoClickListener extends DebouncingOnClickListener {
    final ActivityUserinfo$$ViewBinder binder;
    final ActivityUserinfo activity;

    UserInfoClickListener(final ActivityUserinfo$$ViewBinder binder, ActivityUserinfo activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.userinfo();
    }
}
