/*
 * Runs a once-per-second countdown on ActivityCreditPurse's top button until the small-product
 * refusal wait is over. Each message reads the stored small refusal date and asks DateFormatter
 * for the remaining time. While time remains, the button is disabled, shows the wait, and the next
 * tick is posted one second later.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_index.business;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.calravo.www.calravo.R;
import com.calravo.www.calravo.database.ProgressManagerDao;
import com.calravo.www.calravo.utils.DateFormatter;

class CreditPurseRefuseCountdownHandler extends Handler {
  final ActivityCreditPurse purse;

  CreditPurseRefuseCountdownHandler(ActivityCreditPurse purse) {
    this.purse = purse;
  }

  @Override public void handleMessage(Message msg) {
    String time=ProgressManagerDao.getInstance().getCurrentManager().getSmallRefuseDate();
    String countdown= DateFormatter.getCountdown(time);
    if(TextUtils.isEmpty(countdown)){
      purse.presenter.checkLoginAndCertify();
      purse.topBtn.setText(purse.getString(R.string.again_apply));
      purse.topBtn.setEnabled(true);
      // An empty countdown ends the loop after login and certification are rechecked and the
      // button is enabled again.
      purse.handler.removeCallbacksAndMessages(null);
    }else {
      purse.topBtn.setText(String.format("等待%s后重新申请",countdown));
      purse.topBtn.setEnabled(false);
      purse.handler.sendEmptyMessageDelayed(1,1000);
    }
  }
}
