/*
 * Repayment view contract: shows the current month's repay data as a list, refreshes it, and
 * submits or cancels a repayment.
 */
package com.calravo.www.calravo.view.bill;

import com.calravo.www.calravo.entity.bill.CurrentMonthRepayData;
import com.calravo.www.calravo.view.base2.BaseView;

import java.util.List;

public interface RepayMonthView extends BaseView {
    // 显示还款月份
    void showRepayMonths(List<CurrentMonthRepayData> currentMonthRepayDatas);
    // 刷新还款信息
    void refreshRepay();
    // 提交还款
    void submitRepay();
    // 取消还款
    void cancelRepay();


}
