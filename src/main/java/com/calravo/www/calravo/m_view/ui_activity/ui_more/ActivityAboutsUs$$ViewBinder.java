/*
 * Wires the four view fields of the About-us screen. bind looks up each view by resource id in
 * source and casts it to the field's type, and unbind clears the same fields; bind needs the
 * layout to be set first, because every lookup is required.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_more;

import butterknife.ButterKnife;

import com.calravo.www.calravo.R;

public class ActivityAboutsUs$$ViewBinder<T extends ActivityAboutsUs> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView fails with an error naming the field when the id is absent, so a layout
    // without any of these ids cannot be bound.
    target.title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'title'"), R.id.tv_title, "field 'title'");
    target.back = finder.castView(finder.findRequiredView(source, R.id.iv_back, "field 'back'"), R.id.iv_back, "field 'back'");
    target.version = finder.castView(finder.findRequiredView(source, R.id.version, "field 'version'"), R.id.version, "field 'version'");
    target.moreList = finder.castView(finder.findRequiredView(source, R.id.more_list, "field 'moreList'"), R.id.more_list, "field 'moreList'");
  }

  /**
   * Clearing every field lets the target drop its view references, and the fields stay null until
   * bind runs again.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.back = null;
    target.version = null;
    target.moreList = null;
  }
}
