/*
 * Coupon adapter for ActivityGift that marks loadMode as 3 and asks the presenter to exchange the
 * tapped Gift. This matches mode 1 and 2 set by GiftRefreshListener.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my;

import android.content.Context;

import com.calravo.www.calravo.adapter.other.GiftAdapter;
import com.calravo.www.calravo.entity.other.Gift;

import java.util.List;

/**
 * 我的优惠券
 */
class GiftSelectAdapter extends GiftAdapter{ final ActivityGift activity ;
	GiftSelectAdapter(final ActivityGift activity , Context context, List gifts) {
		super(context, gifts);
		this.activity = activity ;
	}

	@Override
	public void onConvert(Gift tempGift) {
		activity.loadMode = 3 ;
		activity.presenter.exchangeGift( tempGift );
	}
}
