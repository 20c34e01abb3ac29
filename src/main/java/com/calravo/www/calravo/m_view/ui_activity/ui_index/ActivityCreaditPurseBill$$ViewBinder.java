/*
 * Connects the seven view fields of ActivityCreaditPurseBill to their layout views. bind finds
 * each required view by id and casts it into its field, and unbind nulls the same fields.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_index;

import android.view.View;

import butterknife.ButterKnife;

import com.calravo.www.calravo.R;

public class ActivityCreaditPurseBill$$ViewBinder<T extends ActivityCreaditPurseBill> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rb_one, "field 'rbOne'");
    target.rbOne = finder.castView(view, R.id.rb_one, "field 'rbOne'");
    view = finder.findRequiredView(source, R.id.rb_three, "field 'rbThree'");
    target.rbThree = finder.castView(view, R.id.rb_three, "field 'rbThree'");
    // Field and id names differ here: billTabGroup comes from userinfo_tab_group and billLine,
    // below, from userinfo_line. Renaming either layout id means changing both the lookup and the
    // cast line.
    view = finder.findRequiredView(source, R.id.userinfo_tab_group, "field 'billTabGroup'");
    target.billTabGroup = finder.castView(view, R.id.userinfo_tab_group, "field 'billTabGroup'");
    view = finder.findRequiredView(source, R.id.fl_bill_content, "field 'flBillContent'");
    target.flBillContent = finder.castView(view, R.id.fl_bill_content, "field 'flBillContent'");
    view = finder.findRequiredView(source, R.id.userinfo_line, "field 'billLine'");
    target.billLine = finder.castView(view, R.id.userinfo_line, "field 'billLine'");
  }

  /**
   * After unbind the target's view fields are null, so the target must not touch them until it is
   * bound again.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.rbOne = null;
    target.rbThree = null;
    target.billTabGroup = null;
    target.flBillContent = null;
    target.billLine = null;
  }
}
