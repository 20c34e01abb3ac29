/*
 * Wires the back icon, title, service phone row and feedback row fields of the help screen by
 * resource id, and clears them in unbind. Every lookup is required, so each id must be present in
 * the layout.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_more;

import butterknife.ButterKnife;

import com.calravo.www.calravo.R;

public class ActivityHelp$$ViewBinder<T extends ActivityHelp> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.back = finder.castView(finder.findRequiredView(source, R.id.iv_back, "field 'back'"), R.id.iv_back, "field 'back'");
    target.title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'title'"), R.id.tv_title, "field 'title'");
    target.serviceTel = finder.castView(finder.findRequiredView(source, R.id.service_tel, "field 'serviceTel'"), R.id.service_tel, "field 'serviceTel'");
    target.feedBack = finder.castView(finder.findRequiredView(source, R.id.feedback, "field 'feedBack'"), R.id.feedback, "field 'feedBack'");
  }

  /**
   * Nulling releases the view references; the fields must be rebound before use.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.title = null;
    target.serviceTel = null;
    target.feedBack = null;
  }
}
