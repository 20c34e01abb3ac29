/*
 * Shared base for the contact-info steps: shows a numbered step, refreshes user info, and submits
 * it.
 */
package com.calravo.www.calravo.view.account.verify.contact;

import com.calravo.www.calravo.view.base2.BaseView;

public interface UserInfoView extends BaseView {
    // 显示用户的信息步骤
    void showUserInfoStep(int step);
    // 刷新用户信息
    void refreshUserInfo();
    // 提交用户信息
    void submitUserInfo();
}
