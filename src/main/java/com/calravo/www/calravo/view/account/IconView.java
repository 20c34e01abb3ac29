/*
 * View contract for the avatar screen: shows progress through an InfomationPercent, toggles an
 * uploading flag, and refreshes or changes the icon; it repeats AccountView's changeNickName
 * without extending AccountView.
 */
package com.calravo.www.calravo.view.account;

import com.calravo.www.calravo.entity.progress.InfomationPercent;
import com.calravo.www.calravo.view.base2.BaseView;

public interface IconView extends BaseView {
    // 显示图标进度
    void showIconProgress(InfomationPercent infomationPercent);
    // 设置上传
    void setUploading(boolean uploading);
    // 刷新图标
    void refreshIcon();
    // 改变图标
    void changeIcon();
    // 改变昵称
    void changeNickName();
}
