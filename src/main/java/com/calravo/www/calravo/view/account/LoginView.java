/*
 * Login view contract: the view supplies the account and password, runs login, and shows an error
 * or clears the form.
 */
package com.calravo.www.calravo.view.account;

import com.calravo.www.calravo.view.base2.BaseView;

public interface LoginView extends BaseView {
    // 获取账号
    String getAccount();
    // 获取登录密码
    String getLoginPassword();
    // 显示登录错误
    void showLoginError();
    // 清楚登陆信息表
    void clearLoginForm();
    // 登陆
    void login();
}
