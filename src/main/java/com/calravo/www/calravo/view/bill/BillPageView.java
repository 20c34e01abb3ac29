/*
 * Paged bill view contract: shows a status string and BillDataList items, has an empty state,
 * refreshes, and is told when paging reaches the end.
 */
package com.calravo.www.calravo.view.bill;

import com.calravo.www.calravo.entity.bill.BillDataList;
import com.calravo.www.calravo.view.base2.BaseView;

import java.util.List;

public interface BillPageView extends BaseView {

    // 显示状态
    void showStatus(String status);
    // 显示数据
    void showBillItems(List<BillDataList> billItems);
    // 显示空
    void showEmptyView();
    // 刷新页面
    void refreshPage();
    // 页面结束
    void onPageEnd();
}
