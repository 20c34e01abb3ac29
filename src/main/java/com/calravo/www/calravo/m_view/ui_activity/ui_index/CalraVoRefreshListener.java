/*
 * Handles pull-to-refresh on the message screen. a, for pull-down, resets page to 1 before
 * loading, so the result replaces the list. b, for pull-up, loads the current page, which
 * showHotInfo has already advanced.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_index;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class CalraVoRefreshListener implements PullToRefreshBase.d<ScrollView> {
    final ActivityCalraVoMessage message;

    CalraVoRefreshListener(ActivityCalraVoMessage calraVoMessage) {
        message = calraVoMessage;
    }

    @Override
    public void a(PullToRefreshBase<ScrollView> refreshView) {
        // page must be reset before loadPage, because loadPage reads it.
        message.page = 1;
        message.loadPage();
    }

    @Override
    public void b(PullToRefreshBase<ScrollView> refreshView) {
        message.loadPage();
    }
}
