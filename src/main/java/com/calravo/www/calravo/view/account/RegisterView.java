/*
 * Registration view contract: the view supplies phone, verification code, password, invite code
 * and referrer code as strings, then registers or shows an error.
 */
package com.calravo.www.calravo.view.account;

import com.calravo.www.calravo.view.base2.BaseView;

public interface RegisterView extends BaseView {
    // 获得注册电话
    String getRegisterPhone();
    // 获得验证码
    String getRegisterCode();
    // 获得注册密码
    String getRegisterPassword();
    // 获得邀请码
    String getInviteCode();
    // 获得推荐人
    String getReferrerCode();
    // 显示注册错误
    void showRegisterError();
    // 注册
    void register();
}
