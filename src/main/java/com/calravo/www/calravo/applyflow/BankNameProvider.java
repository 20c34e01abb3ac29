/*
 * Supplies each Bank's bank_name as the row text in the option picker.
 */
package com.calravo.www.calravo.applyflow;

import com.calravo.www.calravo.entity.user.Bank;

class BankNameProvider implements UserInfoPicker.LabelProvider<Bank> {
    final BankListCallback callback;

    BankNameProvider(BankListCallback callback) {
        this.callback = callback;
    }

    @Override
    public String label(Bank bank) {
        return bank.getBank_name();
    }
}
