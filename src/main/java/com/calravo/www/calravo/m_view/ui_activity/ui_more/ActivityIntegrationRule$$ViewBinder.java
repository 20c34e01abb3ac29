/*
 * Wires the back icon, title and web view fields of the points-rule screen by resource id, and
 * clears them in unbind. All three lookups are required.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_more;

import butterknife.ButterKnife;

import com.calravo.www.calravo.R;

public class ActivityIntegrationRule$$ViewBinder<T extends ActivityIntegrationRule> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.back = finder.castView(finder.findRequiredView(source, R.id.iv_back, "field 'back'"), R.id.iv_back, "field 'back'");
    target.title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'title'"), R.id.tv_title, "field 'title'");
    target.wvAbout = finder.castView(finder.findRequiredView(source, R.id.wv_about, "field 'wvAbout'"), R.id.wv_about, "field 'wvAbout'");
  }

  /**
   * After unbind the fields are null until the next bind.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.title = null;
    target.wvAbout = null;
  }
}
