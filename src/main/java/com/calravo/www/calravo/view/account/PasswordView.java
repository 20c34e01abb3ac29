/*
 * Password view contract covering both setting a password with confirmation and changing one from
 * old to new, plus error display.
 */
package com.calravo.www.calravo.view.account;

import com.calravo.www.calravo.view.base2.BaseView;

public interface PasswordView extends BaseView {
    // 获取登录密码
    String getPassword();
    // 获取确认密码
    String getConfirmPassword();
    // 获取旧密码
    String getOldPassword();
    // 获取新密码
    String getNewPassword();
    // 显示密码错误
    void showPasswordError();
    // 设置密码
    void setPassword();
}
