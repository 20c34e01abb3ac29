/*
 * Receives a bank chosen in the user-info picker and writes the picker's display string into the
 * fragment's bank name field; the Bank object itself is not kept.
 */
package com.calravo.www.calravo.m_view.ui_fragment.fragment_completeinfo;

import com.calravo.www.calravo.applyflow.UserInfoPicker;
import com.calravo.www.calravo.entity.user.Bank;

class BaseInfoBankCallback implements UserInfoPicker.SelectListener<Bank> {
    final CompleteInfoBaseInfoFragment fragment;

    BaseInfoBankCallback(CompleteInfoBaseInfoFragment baseInfoFragment) {
        this.fragment = baseInfoFragment;
    }

    @Override
    public void onSelect(String s, Bank bank) {
        this.fragment.bank_name.setText(s);
    }
}
