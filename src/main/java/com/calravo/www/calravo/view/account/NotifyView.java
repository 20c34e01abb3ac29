/*
 * View contract that shows a notice with the given text and dismisses it.
 */
package com.calravo.www.calravo.view.account;

import com.calravo.www.calravo.view.base2.BaseView;

public interface NotifyView extends BaseView {
    // 显示内容
    void showNotice(String content);
    // 关闭通知
    void dismissNotice();
}
