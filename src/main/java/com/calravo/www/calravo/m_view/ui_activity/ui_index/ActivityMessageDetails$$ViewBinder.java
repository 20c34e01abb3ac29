/*
 * Binds the five views of an ActivityMessageDetails: the back icon, the screen title, and the
 * message's text, time and heading. bind looks up each required id in source and casts it, failing
 * with the quoted field name when a view is missing or of the wrong type. unbind nulls the same
 * five fields.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_index;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calravo.www.calravo.R;

public class ActivityMessageDetails$$ViewBinder<T extends ActivityMessageDetails> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.<ImageView>castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.<TextView>castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.<TextView>castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.<TextView>castView(view, R.id.tv_time, "field 'tvTime'");
    // tv_tle holds the message's own title, which is separate from the screen title in tv_title.
    view = finder.findRequiredView(source, R.id.tv_tle, "field 'tvTle'");
    target.tvTle = finder.<TextView>castView(view, R.id.tv_tle, "field 'tvTle'");
  }

  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvTime = null;
    target.tvTle = null;
  }
}
