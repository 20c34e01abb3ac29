/*
 * Binds the title text and back icon of an ActivityRule from required ids, failing with the quoted
 * field name if either is missing or has the wrong type. unbind nulls both fields.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_index;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calravo.www.calravo.R;

public class ActivityRule$$ViewBinder<T extends ActivityRule> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'title'");
    target.title = finder.<TextView>castView(view, R.id.tv_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'back'");
    target.back = finder.<ImageView>castView(view, R.id.iv_back, "field 'back'");
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.back = null;
  }
}
