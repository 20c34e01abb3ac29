/*
 * Pull-to-refresh listener for FragmentCreaditPurseBillTwo: callback a resets the fragment's
 * pageNo to 1, so an empty answer shows the empty view, then reloads; b reloads without touching
 * pageNo.
 */
package com.calravo.www.calravo.m_view.ui_fragment.fragment_creaditpurse_bill;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class TwoRefreshListener implements PullToRefreshBase.d<ScrollView> {
	final FragmentCreaditPurseBillTwo fragment;

	TwoRefreshListener(FragmentCreaditPurseBillTwo fragmentCreaditPurseBillTwo) {
		fragment = fragmentCreaditPurseBillTwo;
	}

	@Override
	public void a(PullToRefreshBase<ScrollView> refreshView) {
		fragment.pageNo = 1;
		fragment.loadBills();
	}

	@Override
	public void b(PullToRefreshBase<ScrollView> refreshView) {
		fragment.loadBills();
	}
}
