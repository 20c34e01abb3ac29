/*
 * Shows one bill's date and amount, both passed as strings.
 */
package com.calravo.www.calravo.view.bill;

import com.calravo.www.calravo.view.base2.BaseView;

public interface BillInfoView extends BaseView {
    // 显示时间
    void showDate(String date);
    // 显示金额
    void showAmount(String amount);
}
