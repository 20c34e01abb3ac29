/*
 * Shows a bank card number and moves the flow to its next step.
 */
package com.calravo.www.calravo.view.pact;

import com.calravo.www.calravo.view.base2.BaseView;

public interface BankCardView extends BaseView {
    // 显示银行卡号
    void showCardNumber(String name);
    // 下一步
    void next();
}
