/*
 * View contract for gifts, taking two gift lists, a total count and a used count together in one
 * call, plus a refresh hook.
 */
package com.calravo.www.calravo.view.account;

import com.calravo.www.calravo.entity.other.Gift;
import com.calravo.www.calravo.view.base2.BaseView;

import java.util.List;

public interface GiftView extends BaseView {
    // 展示礼物
    void showGifts(List<Gift> collectGifts, List<Gift> rotateGifts, Integer allCount, Integer used);
    // 礼物已刷新
    void refreshGifts();
}
