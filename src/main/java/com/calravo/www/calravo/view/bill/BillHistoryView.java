/*
 * View contract for bill history, shown as BillDataList items, with a hook to load more.
 */
package com.calravo.www.calravo.view.bill;

import com.calravo.www.calravo.entity.bill.BillDataList;
import com.calravo.www.calravo.view.base2.BaseView;

import java.util.List;

public interface BillHistoryView extends BaseView {

    void showHistory(List<BillDataList> billDataLists);

    void loadMore();

}
