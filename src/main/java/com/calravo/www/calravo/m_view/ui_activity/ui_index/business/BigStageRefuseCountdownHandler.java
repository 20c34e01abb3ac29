/*
 * Runs a once-per-second countdown on ActivityBigStage's withdraw button until the big-stage
 * refusal wait is over. Each message reads the stored refusal date and asks DateFormatter for the
 * remaining time. While time remains, the button is disabled, shows the wait, and the next tick is
 * posted one second later.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_index.business;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.calravo.www.calravo.R;
import com.calravo.www.calravo.database.ProgressManagerDao;
import com.calravo.www.calravo.utils.DateFormatter;

class BigStageRefuseCountdownHandler extends Handler {
  final ActivityBigStage stage;

  BigStageRefuseCountdownHandler(ActivityBigStage stage) {
    this.stage = stage;
  }

  @Override public void handleMessage(Message msg) {
    String time=ProgressManagerDao.getInstance().getCurrentManager().getBigRefuseDate();
    String countdown= DateFormatter.getCountdown(time);
    if(TextUtils.isEmpty(countdown)){
      stage.presenter.loadAccountData();
      stage.btEnchashment.setText(stage.getString(R.string.submit_withdraw));
      stage.btEnchashment.setEnabled(true);
      // An empty countdown ends the loop: every pending message is removed after account data is
      // reloaded and the button is enabled.
      stage.handler.removeCallbacksAndMessages(null);
    }else {
      stage.btEnchashment.setText(String.format("等待%s后重新申请",countdown));
      stage.btEnchashment.setEnabled(false);
      stage.handler.sendEmptyMessageDelayed(1,1000);
    }
  }
}
