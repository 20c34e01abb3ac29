/*
 * Picker callback for a bank choice; it writes only the selected name into the first info view of
 * ActivityConfirmBankCard.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my.pact;

import com.calravo.www.calravo.applyflow.UserInfoPicker;
import com.calravo.www.calravo.entity.user.Bank;

class BankSelectListener implements UserInfoPicker.SelectListener<Bank> {
  final ActivityConfirmBankCard activity;

  BankSelectListener(ActivityConfirmBankCard activity) {
    this.activity = activity;
  }

  @Override
  public void onSelect(String name, Bank bank) {
    activity.infos.get(0).setText(name);
  }
}
