/*
 * Invite code contract: shows the code, copies it, and shows share text and a share URL.
 */
package com.calravo.www.calravo.view.social;

import com.calravo.www.calravo.view.base2.BaseView;

public interface InviteCodeView extends BaseView {
    // 展示代码
    void showCode(String code);

    void copyCode();
    // 分享文本
    void showShareText(String text);
    // 分享链接
    void showShareUrl(String url);



}
