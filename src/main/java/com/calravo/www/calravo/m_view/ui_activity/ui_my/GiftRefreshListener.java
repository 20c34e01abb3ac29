/*
 * Pull-to-refresh handler for ActivityGift's ScrollView. Pull-down reloads page 1, and pull-up
 * asks for the page after activity.page. Each first records its mode (1 or 2) on the activity,
 * then calls the presenter.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 用户优惠券
 */
class GiftRefreshListener  implements PullToRefreshBase.OnRefreshListener2<ScrollView>{ final ActivityGift activity ;
	GiftRefreshListener( final ActivityGift activity ){
		this.activity = activity ;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		activity.loadMode = 1 ; //下拉刷新
		activity.presenter.loadGifts( 1 ,false,false );
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		activity.loadMode = 2 ; //上拉加载
		// With activity.page at 2 this requests page 3. The page field itself is not advanced
		// here.
		activity.presenter.loadGifts( this.activity.page + 1 ,false,false );
	}
}
