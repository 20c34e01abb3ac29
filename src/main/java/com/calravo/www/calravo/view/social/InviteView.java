/*
 * Shows the user's invite code and an invite link passed as plain content strings.
 */
package com.calravo.www.calravo.view.social;

import com.calravo.www.calravo.view.base2.BaseView;

public interface InviteView extends BaseView {
    // 展示邀请码
    void showInviteCode(String inviteCode);
    // 展示邀请连接
    void showInviteLink(String content);
}
