/*
 * Fills and clears the ten view fields of ActivityGift. bind finds each required view by id in
 * source, fails if an id is missing, and casts it to the field's declared type. unbind sets every
 * one of those fields back to null.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.calravo.www.calravo.R;

public class ActivityGift$$ViewBinder<T extends ActivityGift> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'title'");
    target.title = finder.castView(view, R.id.tv_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'back'");
    target.back = finder.castView(view, R.id.iv_back, "field 'back'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    // The cast follows the field's PullToRefreshScrollView type, so the layout element with this
    // id must be of that type.
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.my_gift, "field 'myGift'");
    target.myGift = finder.castView(view, R.id.my_gift, "field 'myGift'");
    view = finder.findRequiredView(source, R.id.other_gift, "field 'otherGift'");
    target.otherGift = finder.castView(view, R.id.other_gift, "field 'otherGift'");
    view = finder.findRequiredView(source, R.id.gift_other_title, "field 'otherTitle'");
    target.otherTitle = finder.castView(view, R.id.gift_other_title, "field 'otherTitle'");
    view = finder.findRequiredView(source, R.id.gift_my_layout, "field 'myLayout'");
    target.myLayout = finder.castView(view, R.id.gift_my_layout, "field 'myLayout'");
    view = finder.findRequiredView(source, R.id.gift_other_layout, "field 'otherLayout'");
    target.otherLayout = finder.castView(view, R.id.gift_other_layout, "field 'otherLayout'");
    view = finder.findRequiredView(source, R.id.gift_no_data_layout, "field 'noDataLayout'");
    target.noDataLayout = finder.castView(view, R.id.gift_no_data_layout, "field 'noDataLayout'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'loadedAll'");
    // The ll_bottom view goes into loadedAll, the footer that ActivityGift shows once the second
    // list reaches totalCount.
    target.loadedAll = finder.castView(view, R.id.ll_bottom, "field 'loadedAll'");
  }

  /**
   * Must null exactly the fields bind set. A field added to bind needs a matching line here, or
   * the activity keeps a stale view reference.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.back = null;
    target.refreshLayout = null;
    target.myGift = null;
    target.otherGift = null;
    target.otherTitle = null;
    target.myLayout = null;
    target.otherLayout = null;
    target.noDataLayout = null;
    target.loadedAll = null;
  }
}
