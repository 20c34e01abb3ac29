/*
 * Pull-to-refresh listener for FragmentCreaditPurseBillOne: callback a resets the fragment's
 * pageNo to 1, so an empty answer shows the empty view, then reloads; b reloads without touching
 * pageNo.
 */
package com.calravo.www.calravo.m_view.ui_fragment.fragment_creaditpurse_bill;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class OneRefreshListener implements PullToRefreshBase.d<ScrollView> {
	final FragmentCreaditPurseBillOne fragment;

	OneRefreshListener(FragmentCreaditPurseBillOne fragmentCreaditPurseBillOne) {
		fragment = fragmentCreaditPurseBillOne;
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
