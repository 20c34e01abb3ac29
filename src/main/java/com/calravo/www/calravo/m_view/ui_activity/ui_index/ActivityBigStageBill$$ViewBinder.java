/*
 * Binds the seven views of ActivityBigStageBill's layout into that activity's fields, and clears
 * them again. bind looks each id up as a required view through the ButterKnife finder, which fails
 * if the view is missing, then casts it to the field's declared type. unbind nulls the same seven
 * fields, so the two lists must stay in step when a view is added or removed.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_index;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calravo.www.calravo.R;
import com.calravo.www.calravo.widget.custom_view.PagerScrollLine;

public class ActivityBigStageBill$$ViewBinder<T extends ActivityBigStageBill> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rb_one, "field 'rbOne'");
    target.rbOne = finder.castView(view, R.id.rb_one, "field 'rbOne'");
    view = finder.findRequiredView(source, R.id.rb_two, "field 'rbTwo'");
    target.rbTwo = finder.castView(view, R.id.rb_two, "field 'rbTwo'");
    // The field names differ from their ids: billTabGroup comes from userinfo_tab_group and
    // billLine from userinfo_line. The id passed here, not the field name, decides which view is
    // found.
    view = finder.findRequiredView(source, R.id.userinfo_tab_group, "field 'billTabGroup'");
    target.billTabGroup = finder.castView(view, R.id.userinfo_tab_group, "field 'billTabGroup'");
    view = finder.findRequiredView(source, R.id.fl_bill_content, "field 'flBillContent'");
    target.flBillContent = finder.castView(view, R.id.fl_bill_content, "field 'flBillContent'");
    view = finder.findRequiredView(source, R.id.userinfo_line, "field 'billLine'");
    target.billLine = finder.castView(view, R.id.userinfo_line, "field 'billLine'");
  }

  /**
   * Drops every reference that bind set, so the activity stops holding its views after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.rbOne = null;
    target.rbTwo = null;
    target.billTabGroup = null;
    target.flBillContent = null;
    target.billLine = null;
  }
}
