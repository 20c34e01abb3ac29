/*
 * Turns pull gestures into loads for FragmentBigStageBillOne. Pulling down restarts at page 1, and
 * pulling up loads again without touching the page.
 */
package com.calravo.www.calravo.m_view.ui_fragment.fragment_bigstage_bill;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PullRefreshListenerOne implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

    final FragmentBigStageBillOne fragment;

    PullRefreshListenerOne(FragmentBigStageBillOne fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // Reset before loadData so that this load sees page 1.
        fragment.currentPage = 1;
        fragment.loadData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        fragment.loadData();
    }
}
