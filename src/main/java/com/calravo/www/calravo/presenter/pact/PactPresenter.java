/*
 * Fetches a contract template for a given ID and passes its value to the view. requestPact shows
 * the dialog and sends under GET_PACT, and onSuccess closes the dialog and hands the value on.
 */
package com.calravo.www.calravo.presenter.pact;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.calravo.www.calravo.net.RequestMark;
import com.calravo.www.calravo.net.user.UserCenterRequest;
import com.calravo.www.calravo.view.base.BasePresenter;
import com.calravo.www.calravo.view.pact.BankCardView;
import com.calravo.www.calravo.widget.dialog.load_dialog.LoadDialog;

public class PactPresenter extends BasePresenter {

    private BankCardView view;

    public PactPresenter(Context context, BankCardView view) {
        super(context);
        this.view = view;
    }

    public void requestPact(int contact_id){
        loadingDialog.show();
        UserCenterRequest.getInstance().getContractTemplate(contact_id).send(loadingDialog,this,RequestMark.GET_PACT);
    }

    @Override
    public void onSuccess(RequestMark requestMark, LoadDialog loadDialog, String message, String data, String responseText) {
        switch (requestMark){
            case GET_PACT:
                loadDialog.dismiss();
                // data is parsed as a JSON object and its "value" string is passed to
                // showCardNumber; if the key is missing, null is passed.
                view.showCardNumber(JSON.parseObject(data).getString("value"));
                break;
        }
    }
}
