/*
 * UserInfoView step that also hands back the entered contact names as strings.
 */
package com.calravo.www.calravo.view.account.verify.contact;

import java.util.List;

public interface ContactNameView extends UserInfoView {
    // 获得联系人姓名
    List<String> getContactNames();
}
