package com.calravo.www.calravo.presenter.home;

import com.calravo.www.calravo.net.RequestMark;
import com.calravo.www.calravo.net.ResponseHandler;
import com.calravo.www.calravo.widget.dialog.load_dialog.LoadDialog;

/**
 * Last link of the chain from DownloadPresenter.loadDownloadUrl. It hands the raw data string to
 * the presenter's view.
 */
class CashInfoResultCallback extends ResponseHandler {
    final CashInfoRequestCallback outer;

    CashInfoResultCallback(CashInfoRequestCallback cashInfoRequestCallback) {
        super();
        this.outer = cashInfoRequestCallback;
    }

    @Override
    public void onSuccess(RequestMark rtnTag, LoadDialog loadingDialog, String message, String data,  String response) {
        // Two outer hops: this callback to CashInfoRequestCallback to DownloadPresenter.
        this.outer.outer.view.showCode(data);

    }

}
