/*
 * Finds the title, back icon, day grid and next button for the bill-day picker and casts each into
 * the target's package-visible field. unbind nulls all four fields. Every lookup is required, so a
 * layout lacking any of these ids fails at bind time rather than later with a null field.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my.pact;

import android.view.View;

import butterknife.ButterKnife;

import com.calravo.www.calravo.R;

public class ActivitySmallSettingBillDay$$ViewBinder<T extends ActivitySmallSettingBillDay>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'title'");
    target.title = finder.castView(view, R.id.tv_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'back'");
    target.back = finder.castView(view, R.id.iv_back, "field 'back'");
    view = finder.findRequiredView(source, R.id.gv_date, "field 'gvDate'");
    target.gvDate = finder.castView(view, R.id.gv_date, "field 'gvDate'");
    view = finder.findRequiredView(source, R.id.bt_next, "field 'btNext'");
    target.btNext = finder.castView(view, R.id.bt_next, "field 'btNext'");
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.back = null;
    target.gvDate = null;
    target.btNext = null;
  }
}
