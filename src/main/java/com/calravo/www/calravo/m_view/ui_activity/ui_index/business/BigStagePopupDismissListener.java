/*
 * Hides the soft keyboard for ActivityBigStage each time the popup window this listener is
 * attached to is dismissed.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_index.business;

import android.widget.PopupWindow;

import com.calravo.www.calravo.utils.UiUtils;

class BigStagePopupDismissListener implements PopupWindow.OnDismissListener {
  final ActivityBigStage stage;

  BigStagePopupDismissListener(ActivityBigStage stage) {
    this.stage = stage;
  }

  @Override public void onDismiss() {
      UiUtils.hideSoftInput(stage);
  }
}
