/*
 * Finds the seven views of the bill-day confirmation screen and casts each into the target's
 * package-visible field: title, back icon, the two bill-day texts, the two repayment-day texts and
 * the complete button. unbind sets all seven fields back to null. The quoted field names are used
 * only in the failure message when a view is missing or has the wrong type.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my.pact;

import android.view.View;

import butterknife.ButterKnife;

import com.calravo.www.calravo.R;

public class ActivitySmallSettingBillDayComplete$$ViewBinder<T extends ActivitySmallSettingBillDayComplete>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'title'");
    target.title = finder.castView(view, R.id.tv_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'back'");
    target.back = finder.castView(view, R.id.iv_back, "field 'back'");
    // The bill-day pair shows the same day twice, once as a bare number and once as a monthly
    // phrase; the repayment-day pair follows the same pattern.
    view = finder.findRequiredView(source, R.id.tv_bill_day, "field 'tvBillDay'");
    target.tvBillDay = finder.castView(view, R.id.tv_bill_day, "field 'tvBillDay'");
    view = finder.findRequiredView(source, R.id.tv_bill_day1, "field 'tvBillDay1'");
    target.tvBillDay1 = finder.castView(view, R.id.tv_bill_day1, "field 'tvBillDay1'");
    view = finder.findRequiredView(source, R.id.tv_repayment_day, "field 'tvRepaymentDay'");
    target.tvRepaymentDay = finder.castView(view, R.id.tv_repayment_day, "field 'tvRepaymentDay'");
    view = finder.findRequiredView(source, R.id.tv_repayment_day1, "field 'tvRepaymentDay1'");
    target.tvRepaymentDay1 = finder.castView(view, R.id.tv_repayment_day1, "field 'tvRepaymentDay1'");
    view = finder.findRequiredView(source, R.id.bt_complete, "field 'btComplete'");
    target.btComplete = finder.castView(view, R.id.bt_complete, "field 'btComplete'");
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.back = null;
    target.tvBillDay = null;
    target.tvBillDay1 = null;
    target.tvRepaymentDay = null;
    target.tvRepaymentDay1 = null;
    target.btComplete = null;
  }
}
