/*
 * Reloads app info through the fragment's presenter on the first callback of this pull-to-refresh
 * listener and does nothing on the second.
 */
package com.calravo.www.calravo.m_view.ui_fragment.fragment_main;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class IndexFragmentRefreshListener implements PullToRefreshBase.d<ScrollView> {
    final IndexFragment fragment;

    IndexFragmentRefreshListener(IndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(PullToRefreshBase<ScrollView> refreshView) {
        fragment.indexPresenter.loadAppInfo();
    }

    /**
     * Left empty, so this callback starts no reload.
     */
    @Override
    public void b(PullToRefreshBase<ScrollView> refreshView) {

    }
}
