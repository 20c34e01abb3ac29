/*
 * Copies six views from the points screen's layout into the fields of an ActivityMyIntegral, and
 * clears them again. bind looks up each id in source and casts it to the field's type, in
 * declaration order. unbind sets the same six fields back to null, so the target must not read
 * them afterwards.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my;

import android.view.View;

import butterknife.ButterKnife;

import com.calravo.www.calravo.R;

public class ActivityMyIntegral$$ViewBinder<T extends ActivityMyIntegral> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If an id is missing from source, binding stops there, and the quoted text names the field in
    // the resulting error; castView reports the same name when the view's type does not fit the
    // field.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_integral, "field 'tvIntegral'");
    target.tvIntegral = finder.castView(view, R.id.tv_integral, "field 'tvIntegral'");
    view = finder.findRequiredView(source, R.id.ll_integral_info, "field 'llIntegralInfo'");
    target.llIntegralInfo = finder.castView(view, R.id.ll_integral_info, "field 'llIntegralInfo'");
    view = finder.findRequiredView(source, R.id.ll_integral_record, "field 'llIntegralRecord'");
    target.llIntegralRecord = finder.castView(view, R.id.ll_integral_record, "field 'llIntegralRecord'");
    view = finder.findRequiredView(source, R.id.ll_integral, "field 'llIntegral'");
    target.llIntegral = finder.castView(view, R.id.ll_integral, "field 'llIntegral'");
  }

  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.tvIntegral = null;
    target.llIntegralInfo = null;
    target.llIntegralRecord = null;
    target.llIntegral = null;
  }
}
