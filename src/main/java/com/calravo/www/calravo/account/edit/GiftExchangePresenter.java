/*
 * Loads the gift list and places exchange orders through ActivityRequest, and both calls share one
 * loading dialog. Each request gets a new handler object: GiftListRequestCallback splits and shows
 * the list, and GiftExchangeRequestCallback reloads page 1 after an order succeeds. Both requests
 * send RequestMark.NULL, so the handler object, not the mark, decides how each reply is processed.
 */
package com.calravo.www.calravo.account.edit;

import android.content.Context;

import com.calravo.www.calravo.app_base.BaseApplication;
import com.calravo.www.calravo.entity.other.Gift;
import com.calravo.www.calravo.view.base.BasePresenter;
import com.calravo.www.calravo.view.account.GiftView;
import com.calravo.www.calravo.net.RequestMark;
import com.calravo.www.calravo.net.activity.ActivityRequest;

public class GiftExchangePresenter extends BasePresenter {

    GiftView view;

    public GiftExchangePresenter(Context context, GiftView view) {
        super(context);
        this.view = view;
        // With cancel turned off, the user cannot dismiss the loading dialog while it is showing.
        loadingDialog.setCancelable(false);
    }

    /**
     * 加载礼品
     *
     * @param showLoading true显示
     * @param showToast   true显示
     */
    public void loadGifts(int page, boolean showLoading, boolean showToast) {
        // With showLoading false no dialog appears, but the same dialog is still passed to the
        // handler, which dismisses it on success.
        if (showLoading) loadingDialog.showLoading();
        ActivityRequest.getInstance()
                .loadShareUsers(page)
                .send(loadingDialog, new GiftListRequestCallback(this, showToast), RequestMark.NULL);
    }

    /**
     * 兑换礼品
     */
    public void exchangeGift(Gift gift) {
        loadingDialog.showLoading();
        ActivityRequest.getInstance()
                .placeOrder(
                        gift.getId(),
                        BaseApplication.getInstance().getLoginUser().getTelephone(),
                        gift.getSpecifications()
                ).send(loadingDialog, new GiftExchangeRequestCallback(this), RequestMark.NULL);
    }
}
