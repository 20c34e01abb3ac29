/*
 * Hides the soft keyboard for ActivityCreditPurse each time the popup window this listener is
 * attached to is dismissed.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_index.business;

import android.widget.PopupWindow;

import com.calravo.www.calravo.utils.UiUtils;

class CreditPurseDismissListener implements PopupWindow.OnDismissListener {
  final ActivityCreditPurse purse;

  CreditPurseDismissListener(ActivityCreditPurse purse) {
    this.purse = purse;
  }

  @Override public void onDismiss() {
    UiUtils.hideSoftInput(purse);
  }
}
