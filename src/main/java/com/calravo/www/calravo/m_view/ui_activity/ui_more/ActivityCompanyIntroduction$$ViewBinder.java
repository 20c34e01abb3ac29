/*
 * Wires the back icon, title and web view fields of the company introduction screen by resource
 * id, and clears them again in unbind. Every lookup is required, so the layout must contain all
 * three ids.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_more;

import butterknife.ButterKnife;

import com.calravo.www.calravo.R;

public class ActivityCompanyIntroduction$$ViewBinder<T extends ActivityCompanyIntroduction> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.back = finder.castView(finder.findRequiredView(source, R.id.iv_back, "field 'back'"), R.id.iv_back, "field 'back'");
    target.title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'title'"), R.id.tv_title, "field 'title'");
    target.wvAbout = finder.castView(finder.findRequiredView(source, R.id.wv_about, "field 'wvAbout'"), R.id.wv_about, "field 'wvAbout'");
  }

  /**
   * Nulling the fields drops the view references; they must be rebound before use.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.title = null;
    target.wvAbout = null;
  }
}
