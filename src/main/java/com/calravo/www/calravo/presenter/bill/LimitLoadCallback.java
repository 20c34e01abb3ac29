/*
 * Middle step of the repay-date chain, run after the first-step request succeeds. It shows the
 * small-type apply status, then requests the cash limit on the same dialog and passes itself to
 * LimitCallback so that the last step can reach the presenter.
 */
package com.calravo.www.calravo.presenter.bill;

import com.calravo.www.calravo.status.observer.ApplyStatus;
import com.calravo.www.calravo.status.observer.StatusCodes;
import com.calravo.www.calravo.net.RequestMark;
import com.calravo.www.calravo.net.ResponseHandler;
import com.calravo.www.calravo.net.user.UserCenterRequest;
import com.calravo.www.calravo.widget.dialog.load_dialog.LoadDialog;

class LimitLoadCallback extends ResponseHandler {

    final RepayDateCallback outerCallback;

    LimitLoadCallback(RepayDateCallback outerCallback) {
        this.outerCallback = outerCallback;
    }

    @Override
    public void onSuccess(RequestMark flag, LoadDialog dialog, String message, String data, String response) {
        outerCallback.presenter.cashView.showProgress(ApplyStatus.getStatusByType(StatusCodes.TYPE_SMALL));

        UserCenterRequest
                .getInstance()
                .getAllowCashInfo()
                .send(dialog, new LimitCallback(this), RequestMark.GET_LIMIT);
    }
}
