/*
 * First link of the callback chain started by DownloadPresenter.loadDownloadUrl: when the
 * first-step request succeeds, it sends the allowed-cash-info request and hands that reply to
 * CashInfoResultCallback.
 */
package com.calravo.www.calravo.presenter.home;

import com.calravo.www.calravo.net.RequestMark;
import com.calravo.www.calravo.net.ResponseHandler;
import com.calravo.www.calravo.net.user.UserCenterRequest;
import com.calravo.www.calravo.widget.dialog.load_dialog.LoadDialog;

/**
 *         获取提现相关信息
 */
class CashInfoRequestCallback extends ResponseHandler {
    /**
     * Kept so CashInfoResultCallback can reach the presenter's view through it.
     */
    final DownloadPresenter outer;

    CashInfoRequestCallback(DownloadPresenter downloadPresenter) {
        super();
        this.outer = downloadPresenter;
    }

    @Override
    public void onSuccess(RequestMark rtnTag, LoadDialog loadingDialog, String message, String data,  String response) {
        UserCenterRequest.getInstance().getAllowCashInfo().send(loadingDialog, new CashInfoResultCallback(this), RequestMark.GET_USERALLOW_CASHINFO);
    }

}
