/*
 * Profile display contract with one string setter each for nickname, avatar, signature, city and
 * bio, so each field updates on its own.
 */
package com.calravo.www.calravo.view.social;

import com.calravo.www.calravo.view.base2.BaseView;

public interface SocialView extends BaseView {
    // 显示昵称
    void showNickname(String nickname);
    // 展示图标
    void showAvatar(String avatar);
    // 展示签名
    void showSignature(String signature);
    // 展示城市
    void showCity(String city);
    // 展示个人简介
    void showBio(String bio);
}
