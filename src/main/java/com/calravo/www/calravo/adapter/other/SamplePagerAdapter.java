/*
 * Pager adapter whose page count is held apart from its view list: the list constructor sets the
 * count to the list size, and addPage and removePage change only the count. Pages are the given
 * views, added to the pager at child index 0 and removed on destroy. markNotFirst stores false
 * under the "isFirst" preference.
 */
package com.calravo.www.calravo.adapter.other;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.calravo.www.calravo.utils.PrefsUtils;

import java.util.List;

public class SamplePagerAdapter extends PagerAdapter {
	private int itemCount;
	private Activity activity;
	private List<View> views;
	
	public SamplePagerAdapter(List<View> views, Activity activity){
		super();
		this.itemCount = views.size();
		this.activity = activity;
		this.views = views;
	}

	/**
	 * Sets no view list or activity; only the count is given.
	 */
	public SamplePagerAdapter(int itemCount) {
		super();
		this.itemCount = itemCount;
	}

	@Override
	public int getCount() {
		return itemCount;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public Object instantiateItem(View collection, int position) {
		((ViewPager) collection).addView(views.get(position), 0);
		return views.get(position);
	}

	public void addPage() {
		itemCount++;
		notifyDataSetChanged();
	}

	public void removePage() {
		itemCount--;
		// Clamped at zero so repeated removals never leave a negative count.
		itemCount = itemCount < 0 ? 0 : itemCount;
		notifyDataSetChanged();
	}

	public void markNotFirst() {
		PrefsUtils.putBoolean("isFirst", false);
	}
}
