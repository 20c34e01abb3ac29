/*
 * Handles the reply to a gift order. Success reloads the first gift page without a loading dialog
 * but with the success toast. A business failure runs the base handling, then toasts the server
 * message.
 */
package com.calravo.www.calravo.account.edit;

import com.calravo.www.calravo.net.RequestMark;
import com.calravo.www.calravo.net.ResponseHandler;
import com.calravo.www.calravo.widget.custom_view.ToastUtil;
import com.calravo.www.calravo.widget.dialog.load_dialog.LoadDialog;

class GiftExchangeRequestCallback extends ResponseHandler {
    final GiftExchangePresenter owner;

    GiftExchangeRequestCallback(GiftExchangePresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(RequestMark mark, LoadDialog d, String msg, String data, String response) {
        // The dialog is not dismissed here; it stays open until GiftListRequestCallback closes it
        // when the reload succeeds.
        this.owner.loadGifts(1, false, true);
    }

    @Override
    public void onBusinessFailure(RequestMark mark, LoadDialog d, String msg) {
        super.onBusinessFailure(mark, d, msg);
        ToastUtil.show(owner.context, msg);
    }
}
