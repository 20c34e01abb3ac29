/*
 * Connects the fourteen view fields of ActivityCreaditPurseBillDetails to their layout views. bind
 * looks up each id as a required view in the source and casts it to the field's type, reusing the
 * single local view variable for every lookup. unbind sets all fourteen fields back to null.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_index;

import android.view.View;

import butterknife.ButterKnife;

import com.calravo.www.calravo.R;

public class ActivityCreaditPurseBillDetails$$ViewBinder<T extends ActivityCreaditPurseBillDetails> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout missing any of these fourteen ids fails at bind time
   * instead of leaving a null field for the activity to hit later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_type_name, "field 'tvTypeName'");
    target.tvTypeName = finder.castView(view, R.id.tv_type_name, "field 'tvTypeName'");
    view = finder.findRequiredView(source, R.id.tv_borrow_money_time, "field 'tvBorrowMoneyTime'");
    target.tvBorrowMoneyTime = finder.castView(view, R.id.tv_borrow_money_time, "field 'tvBorrowMoneyTime'");
    view = finder.findRequiredView(source, R.id.tv_total_price, "field 'tvTotalPrice'");
    target.tvTotalPrice = finder.castView(view, R.id.tv_total_price, "field 'tvTotalPrice'");
    view = finder.findRequiredView(source, R.id.tv_repayment_day, "field 'tvRepaymentDay'");
    target.tvRepaymentDay = finder.castView(view, R.id.tv_repayment_day, "field 'tvRepaymentDay'");
    view = finder.findRequiredView(source, R.id.tv_repayment_money, "field 'tvRepaymentMoney'");
    target.tvRepaymentMoney = finder.castView(view, R.id.tv_repayment_money, "field 'tvRepaymentMoney'");
    view = finder.findRequiredView(source, R.id.tv_breach_money, "field 'tvBreachMoney'");
    target.tvBreachMoney = finder.castView(view, R.id.tv_breach_money, "field 'tvBreachMoney'");
    view = finder.findRequiredView(source, R.id.tv_repayment_time, "field 'tvRepaymentTime'");
    target.tvRepaymentTime = finder.castView(view, R.id.tv_repayment_time, "field 'tvRepaymentTime'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_repayment_date, "field 'tvRepaymentDate'");
    target.tvRepaymentDate = finder.castView(view, R.id.tv_repayment_date, "field 'tvRepaymentDate'");
    // The found view is cast to the field's Button type, so the layout view with this id must be a
    // Button.
    view = finder.findRequiredView(source, R.id.bt_repayment, "field 'btRepayment'");
    target.btRepayment = finder.castView(view, R.id.bt_repayment, "field 'btRepayment'");
    view = finder.findRequiredView(source, R.id.iv_tip, "field 'ivTip'");
    target.ivTip = finder.castView(view, R.id.iv_tip, "field 'ivTip'");
    // The field tvBillName is filled from the view with id tv_bill. Because the field name and the
    // id differ, the lookup and the cast must change together if the id is renamed.
    view = finder.findRequiredView(source, R.id.tv_bill, "field 'tvBillName'");
    target.tvBillName = finder.castView(view, R.id.tv_bill, "field 'tvBillName'");
  }

  /**
   * Only the fields are cleared; click listeners the activity set on these views stay attached to
   * the views.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.tvTypeName = null;
    target.tvBorrowMoneyTime = null;
    target.tvTotalPrice = null;
    target.tvRepaymentDay = null;
    target.tvRepaymentMoney = null;
    target.tvBreachMoney = null;
    target.tvRepaymentTime = null;
    target.tvPrice = null;
    target.tvRepaymentDate = null;
    target.btRepayment = null;
    target.ivTip = null;
    target.tvBillName = null;
  }
}
