/*
 * Binds the back button, title, tab RadioGroup and PagerScrollLine of the profile screen onto
 * ActivityUserinfo2, and clears them again in unbind. No listeners are set here; the activity
 * wires its tab buttons itself.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my.user;

import android.view.View;

import butterknife.ButterKnife;

import com.calravo.www.calravo.R;

public class ActivityUserinfo2$$ViewBinder<T extends com.calravo.www.calravo.m_view.ui_activity.ui_my.user.ActivityUserinfo2> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id makes findRequiredView throw with the quoted field name, so all four views must
   * exist in the bound layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'back'");
    target.back = finder.castView(view, R.id.iv_back, "field 'back'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'title'");
    target.title = finder.castView(view, R.id.tv_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.userinfo_tab_group, "field 'group'");
    target.group = finder.castView(view, R.id.userinfo_tab_group, "field 'group'");
    view = finder.findRequiredView(source, R.id.userinfo_line, "field 'line'");
    target.line = finder.castView(view, R.id.userinfo_line, "field 'line'");
  }

  @Override public void unbind(T target) {
    target.back = null;
    target.title = null;
    target.group = null;
    target.line = null;
  }
}
