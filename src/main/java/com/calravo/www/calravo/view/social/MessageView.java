/*
 * View contract that displays a list of CenterMessage entities and declares no other methods.
 */
package com.calravo.www.calravo.view.social;

import com.calravo.www.calravo.entity.user.CenterMessage;
import com.calravo.www.calravo.view.base2.BaseView;

import java.util.List;

public interface MessageView extends BaseView {
    // 展示消息
    void showMessages(List<CenterMessage> messages);
}
