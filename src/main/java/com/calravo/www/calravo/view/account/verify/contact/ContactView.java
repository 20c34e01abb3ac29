/*
 * UserInfoView step that also hands back the entered contacts as UserContact entities.
 */
package com.calravo.www.calravo.view.account.verify.contact;

import com.calravo.www.calravo.entity.user.UserContact;

import java.util.List;

public interface ContactView extends UserInfoView {
    // 获得联系人
    List<UserContact> getContacts();
}
