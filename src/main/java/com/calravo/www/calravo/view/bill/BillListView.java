/*
 * Bill list view contract: applies an installment configuration passed as a string, and shows,
 * clears or refreshes a list of BillDataList entries.
 */
package com.calravo.www.calravo.view.bill;

import com.calravo.www.calravo.entity.bill.BillDataList;
import com.calravo.www.calravo.view.base2.BaseView;

import java.util.List;

public interface BillListView extends BaseView {
    // 应用分期配置
    void applySplitConfig(String splitConfig);
    // 显示账单
    void showBills(List<BillDataList> billList);
    // 清除账单
    void clearBills();
    // 刷新账单
    void refreshBills();
}
