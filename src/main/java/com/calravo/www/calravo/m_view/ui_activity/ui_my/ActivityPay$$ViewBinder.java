/*
 * Binds the back arrow, the title and the ProgressWebView into ActivityPay, and nulls those three
 * fields in unbind.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my;

import android.view.View;

import butterknife.ButterKnife;

import com.calravo.www.calravo.R;

public class ActivityPay$$ViewBinder<T extends ActivityPay> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'back'");
    target.back = finder.castView(view, R.id.iv_back, "field 'back'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'title'");
    target.title = finder.castView(view, R.id.tv_title, "field 'title'");
    // The cast requires wv_about in the layout to be a ProgressWebView; a view of another type
    // fails with the quoted field name.
    view = finder.findRequiredView(source, R.id.wv_about, "field 'wvAbout'");
    target.wvAbout = finder.castView(view, R.id.wv_about, "field 'wvAbout'");
  }

  @Override
  public void unbind(T target) {
    target.back = null;
    target.title = null;
    target.wvAbout = null;
  }
}
