/*
 * Fetches the user protocol text and passes it to a notice view. loadAgreement shows the inherited
 * loading dialog and sends the request with this presenter as handler. handleResponse then closes
 * the dialog and hands over the raw response text.
 */
package com.calravo.www.calravo.account.edit;

import android.content.Context;

import com.calravo.www.calravo.net.RequestMark;
import com.calravo.www.calravo.net.common.CommonDataRequest;
import com.calravo.www.calravo.view.base.BasePresenter;
import com.calravo.www.calravo.view.account.NotifyView;
import com.calravo.www.calravo.widget.dialog.load_dialog.LoadDialog;

public class AgreementPresenter extends BasePresenter {

    private NotifyView view;

    public AgreementPresenter(Context context,NotifyView view) {
        super(context);
        this.view = view;
    }

    public void loadAgreement(){
        loadingDialog.show();
        CommonDataRequest.getInstance().getUserProtocol().send(loadingDialog,this,RequestMark.GET_REGISTER_AGREEMENT);
    }

    @Override
    public void handleResponse(RequestMark requestMark, LoadDialog loadDialog, String responseText) {
        // Only the agreement mark is handled; any other mark leaves the dialog untouched.
        if (requestMark == RequestMark.GET_REGISTER_AGREEMENT) {
            loadDialog.dismiss();
            view.showNotice(responseText);
        }
    }
}
