/*
 * Reads the top-level "time" field of the raw response for RegisterCodePresenter, shows it in the
 * form view's error slot, and then closes the loading dialog.
 */
package com.calravo.www.calravo.account.edit;

import com.alibaba.fastjson.JSONObject;
import com.calravo.www.calravo.net.RequestMark;
import com.calravo.www.calravo.net.ResponseHandler;
import com.calravo.www.calravo.widget.dialog.load_dialog.LoadDialog;

class IdentifyFlagCallback extends ResponseHandler {
    private final RegisterCodePresenter presenter;

    IdentifyFlagCallback(RegisterCodePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(RequestMark mark, LoadDialog dialog, String message, String data, String response) {
        // This parses the full response rather than the data field; if the key is missing,
        // getString yields null and the view receives null.
        String limit = JSONObject.parseObject(response).getString("time");
        this.presenter.view.showFormError(limit);
        dialog.dismiss();
    }
}
