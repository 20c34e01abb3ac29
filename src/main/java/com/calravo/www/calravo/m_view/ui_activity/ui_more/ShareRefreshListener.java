/*
 * Turns pull gestures into invite-list page requests. It sets loadMode first so showInviteList
 * knows whether to replace the list or append to it.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_more;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 刷新监听
 */
class ShareRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

    final ActivityShare share;

    ShareRefreshListener(ActivityShare share) {
        this.share = share;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // 下拉刷新
        share.loadMode = 0;
        // A refresh always asks for page 1.
        share.presenter.loadInviteCount(1);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // 上拉加载更多
        share.loadMode = 1;
        // pageIndex only advances once a page arrives, so repeated pulls before then request the
        // same page.
        share.presenter.loadInviteCount(share.pageIndex + 1);
    }
}
