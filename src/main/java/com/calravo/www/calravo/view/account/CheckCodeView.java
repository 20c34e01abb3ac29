/*
 * View contract for phone verification: exposes the phone and the entered code, requests a code
 * over the network, checks it, and drives a resend countdown.
 */
package com.calravo.www.calravo.view.account;

import com.calravo.www.calravo.view.base2.BaseView;

public interface CheckCodeView extends BaseView {
    // 获取电话
    String getPhone();
    // 检查验证码
    void checkCode();
    // 获取验证码
    String getCode();
    // 开始计数
    void startCountdown();
    // 重置计数
    void resetCountdown();
    // 获得验证码
    void getCodeForNet();

}
