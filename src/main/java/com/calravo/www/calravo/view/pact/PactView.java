/*
 * Pact view contract: shows name, ID card and bank card text, shows or hides the pact, and handles
 * bank choice and confirmation.
 */
package com.calravo.www.calravo.view.pact;

import com.calravo.www.calravo.view.base2.BaseView;

public interface PactView extends BaseView {
    // 展示协议信息
    void showPactInfo(String name, String IdCard, String bankCard);
    // 显示协议
    void showPact();
    // 隐藏协议
    void hidePact();
    // 选择银行
    void chooseBank();
    // 确认银行卡
    void confirmBankCard();
}
