/*
 * Invite list contract: shows ShareCountInvitData entries with two Integer totals passed
 * alongside, and an empty-state tip text.
 */
package com.calravo.www.calravo.view.social;

import com.calravo.www.calravo.entity.other.ShareCountInvitData;
import com.calravo.www.calravo.view.base2.BaseView;

import java.util.List;

public interface InviteListView extends BaseView {
    // 显示空文本
    void showEmptyText(String tip);
    // 显示邀请列表
    void showInviteList(List<ShareCountInvitData> shareCountInvitDatas, Integer total, Integer count);
}
