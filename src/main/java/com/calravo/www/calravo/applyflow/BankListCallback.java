/*
 * Parses the bank list into UserInfoPicker.banks and shows it in the shared option picker,
 * labelled by bank name. The caller's listener is passed straight through, so the chosen Bank
 * reaches it unchanged.
 */
package com.calravo.www.calravo.applyflow;

import com.alibaba.fastjson.JSON;
import com.calravo.www.calravo.entity.user.Bank;
import com.calravo.www.calravo.net.RequestMark;
import com.calravo.www.calravo.net.ResponseHandler;
import com.calravo.www.calravo.widget.dialog.load_dialog.LoadDialog;

class BankListCallback extends ResponseHandler {
    final UserInfoPicker owner;
    final UserInfoPicker.SelectListener callback;

    BankListCallback(UserInfoPicker userInfoPicker, final UserInfoPicker.SelectListener callback) {
        this.owner = userInfoPicker;
        this.callback = callback;
    }

    @Override
    public void onSuccess(RequestMark mark, LoadDialog dialog, String message, String data, String body) {
        owner.banks = JSON.parseArray(data, Bank.class);
        // showOptionPicker dismisses the loading dialog once the picker is shown.
        owner.showOptionPicker(new BankNameProvider(this), owner.banks, callback);
    }
}
