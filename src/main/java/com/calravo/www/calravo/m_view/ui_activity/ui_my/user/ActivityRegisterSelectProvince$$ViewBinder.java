/*
 * Binds the five views of the province picker layout onto the activity's fields and sends the
 * list's item clicks to selectArea through ProvinceSelectItemListener, while unbind clears the
 * same fields again.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my.user;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.calravo.www.calravo.R;

public class ActivityRegisterSelectProvince$$ViewBinder<T extends com.calravo.www.calravo.m_view.ui_activity.ui_my.user.ActivityRegisterSelectProvince> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView throws, quoting its description string, when the id is absent from
   * source, so a layout lacking any of these ids fails here instead of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.sidrbar, "field 'sideBar'");
    target.sideBar = finder.castView(view, R.id.sidrbar, "field 'sideBar'");
    view = finder.findRequiredView(source, R.id.dialog, "field 'dialog'");
    target.dialog = finder.castView(view, R.id.dialog, "field 'dialog'");
    // One lookup serves both the sortListView field and the item-click wiring, which is why the
    // description names a field and a method.
    view = finder.findRequiredView(source, R.id.lv_selector, "field 'sortListView' and method 'selectArea'");
    target.sortListView = finder.castView(view, R.id.lv_selector, "field 'sortListView'");
    ((AdapterView<?>) view).setOnItemClickListener(new ProvinceSelectItemListener(this, target));
  }

  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.sideBar = null;
    target.dialog = null;
    target.sortListView = null;
  }
}
