/*
 * Handles the gift list reply. It parses data as a Gift array and splits the gifts by whether
 * their telephone matches the logged-in user's. It then passes both lists, plus two counts read
 * from the raw response, to the GiftView. On a business failure the view gets two empty lists and
 * zero counts.
 */
package com.calravo.www.calravo.account.edit;

import com.alibaba.fastjson.JSON;
import com.calravo.www.calravo.app_base.BaseApplication;
import com.calravo.www.calravo.entity.other.Gift;
import com.calravo.www.calravo.net.RequestMark;
import com.calravo.www.calravo.net.ResponseHandler;
import com.calravo.www.calravo.widget.custom_view.ToastUtil;
import com.calravo.www.calravo.widget.dialog.load_dialog.LoadDialog;

import java.util.ArrayList;
import java.util.List;

class GiftListRequestCallback extends ResponseHandler {
    final GiftExchangePresenter owner;
    final boolean showToast;

    GiftListRequestCallback(GiftExchangePresenter owner, boolean showToast) {
        this.owner = owner;
        this.showToast = showToast;
    }

    @Override
    public void onSuccess(RequestMark mark, LoadDialog d, String msg, String data, String response) {
        d.dismissLoading();
        // data must be a JSON array of gifts; the split below walks every parsed element.
        List<Gift> gifts = JSON.parseArray(data, Gift.class);
        List<Gift> exchangables = new ArrayList<>();
        List<Gift> notExchangeables = new ArrayList<>();
        String myTelephone = BaseApplication.getInstance().getLoginUser().getTelephone();

        for (Gift gift : gifts) {
            // equals is called on the user's telephone, so a gift with a null telephone goes to
            // the second list. For example, a user with 123 and gifts with 123 and 456 give one
            // item in each list.
            if (myTelephone.equals(gift.getTelephone())) {
                exchangables.add(gift);
            } else {
                notExchangeables.add(gift);
            }
        }

        // showToast is true when the reload follows an exchange, so the success message appears
        // only after the list has loaded again.
        if (showToast) {
            ToastUtil.show(owner.context, "兑换成功");
        }

        // response must be a JSON object holding notExchangeSize and size; a missing key yields a null
        // Integer.
        owner.view.showGifts(exchangables, notExchangeables, JSON.parseObject(response).getInteger("notExchangeSize"), JSON.parseObject(response).getInteger("size"));
    }

    @Override
    public void onBusinessFailure(RequestMark mark, LoadDialog d, String msg) {
        super.onBusinessFailure(mark, d, msg);
        owner.view.showGifts(new ArrayList<>(), new ArrayList<>(), 0, 0);
    }
}
