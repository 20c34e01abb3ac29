/*
 * Binds the title, back icon and progress layout of ActivityChangePwd into the target's fields and
 * clears them in unbind; no listeners are set here, so the activity attaches the back click
 * itself.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my.user;

import android.view.View;

import butterknife.ButterKnife;

import com.calravo.www.calravo.R;

public class ActivityChangePwd$$ViewBinder<T extends ActivityChangePwd> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'title'");
    target.title = finder.castView(view, R.id.tv_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'back'");
    target.back = finder.castView(view, R.id.iv_back, "field 'back'");
    view = finder.findRequiredView(source, R.id.complete_img, "field 'progress'");
    target.progress = finder.castView(view, R.id.complete_img, "field 'progress'");
  }

  @Override
  public void unbind(T target) {
    target.title = null;
    target.back = null;
    target.progress = null;
  }
}
