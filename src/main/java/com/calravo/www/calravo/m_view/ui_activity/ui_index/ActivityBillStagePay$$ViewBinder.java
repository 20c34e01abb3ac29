/*
 * Connects each view field of ActivityBillStagePay to its layout view. bind looks up a required
 * view by id in the source and casts it into the matching field, and unbind sets the same seven
 * fields back to null. The string passed with each lookup names the field, so a failed lookup or
 * cast can report which one it was.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_index;

import android.view.View;

import butterknife.ButterKnife;

import com.calravo.www.calravo.R;

public class ActivityBillStagePay$$ViewBinder<T extends ActivityBillStagePay> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout lacking any of these ids makes binding fail instead of
   * leaving a field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_repay_date, "field 'tvRepayDate'");
    target.tvRepayDate = finder.castView(view, R.id.tv_repay_date, "field 'tvRepayDate'");
    view = finder.findRequiredView(source, R.id.tv_stage_money, "field 'tvStageMoney'");
    target.tvStageMoney = finder.castView(view, R.id.tv_stage_money, "field 'tvStageMoney'");
    view = finder.findRequiredView(source, R.id.tv_service_money, "field 'tvServiceMoney'");
    target.tvServiceMoney = finder.castView(view, R.id.tv_service_money, "field 'tvServiceMoney'");
    view = finder.findRequiredView(source, R.id.tv_total_price, "field 'tvTotalPrice'");
    target.tvTotalPrice = finder.castView(view, R.id.tv_total_price, "field 'tvTotalPrice'");
    view = finder.findRequiredView(source, R.id.bt_pay, "field 'btPay'");
    target.btPay = finder.castView(view, R.id.bt_pay, "field 'btPay'");
  }

  /**
   * Clears exactly the fields bind set, dropping the view references held by the target.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRepayDate = null;
    target.tvStageMoney = null;
    target.tvServiceMoney = null;
    target.tvTotalPrice = null;
    target.btPay = null;
  }
}
