/*
 * Binds the back arrow, the title, and the empty-state icon, tip text and tip container into
 * ActivityMyIntegralDetails; unbind nulls those five fields. Each findRequiredView call fails with
 * the quoted field name when the id is absent from source.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my;

import android.view.View;

import butterknife.ButterKnife;

import com.calravo.www.calravo.R;

public class ActivityMyIntegralDetails$$ViewBinder<T extends ActivityMyIntegralDetails> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_no_data, "field 'ivNoData'");
    target.ivNoData = finder.castView(view, R.id.iv_no_data, "field 'ivNoData'");
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'");
    target.tvTip = finder.castView(view, R.id.tv_tip, "field 'tvTip'");
    view = finder.findRequiredView(source, R.id.ll_tip, "field 'llTip'");
    target.llTip = finder.castView(view, R.id.ll_tip, "field 'llTip'");
  }

  @Override
  public void unbind(T target) {
    // The list view lv_data is not among these fields, because the activity looks it up itself.
    target.ivBack = null;
    target.tvTitle = null;
    target.ivNoData = null;
    target.tvTip = null;
    target.llTip = null;
  }
}
