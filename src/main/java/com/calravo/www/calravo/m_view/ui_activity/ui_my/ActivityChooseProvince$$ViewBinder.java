/*
 * Fills and clears ActivityChooseProvince's three view fields. bind finds each required view by id
 * in source, fails on a missing id, and casts it to the field's type. unbind sets the same fields
 * back to null.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.calravo.www.calravo.R;

public class ActivityChooseProvince$$ViewBinder<T extends ActivityChooseProvince> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'title'");
    target.title = finder.castView(view, R.id.tv_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'back'");
    target.back = finder.castView(view, R.id.iv_back, "field 'back'");
    view = finder.findRequiredView(source, R.id.sheng_list, "field 'porivinceList'");
    // The sheng_list view is stored in the field spelled porivinceList; the list type comes from
    // the field's declaration.
    target.porivinceList = finder.castView(view, R.id.sheng_list, "field 'porivinceList'");
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.back = null;
    target.porivinceList = null;
  }
}
