/*
 * Handles pull-to-refresh for ActivityMessageCenter. Pull-down, callback a, sets page to 1 before
 * loading; pull-up, callback b, loads whatever page is current.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_index;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class MessageRefreshListener implements PullToRefreshBase.d<ScrollView> {
    final ActivityMessageCenter center;

    MessageRefreshListener(ActivityMessageCenter center) {
        this.center = center;
    }

    @Override
    public void a(PullToRefreshBase<ScrollView> refreshView) {
        // page must be reset before loadPage, because loadPage reads it.
        center.page = 1;
        center.loadPage();
    }

    @Override
    public void b(PullToRefreshBase<ScrollView> refreshView) {
        center.loadPage();
    }
}
