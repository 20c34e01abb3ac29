/*
 * View contract for the account screen: reads the nickname, triggers its change, and shows account
 * details.
 */
package com.calravo.www.calravo.view.account;

import com.calravo.www.calravo.view.base2.BaseView;

public interface AccountView extends BaseView {
    // 获取昵称
    String getNickName();
    // 改变昵称
    void changeNickName();
    // 显示账户信息
    void showAccountInfo();
}
