/*
 * Turns pull gestures into bill loads for FragmentBigStageBillTwo, writing its package-private
 * pageIndex directly.
 */
package com.calravo.www.calravo.m_view.ui_fragment.fragment_bigstage_bill;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PullRefreshListenerTwo implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

    final FragmentBigStageBillTwo fragment;

    PullRefreshListenerTwo(FragmentBigStageBillTwo fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // Reset first so that showBills treats the result as page 1 and shows the empty view
        // rather than a toast.
        fragment.pageIndex = 1;
        fragment.loadBills();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        fragment.loadBills();
    }
}
