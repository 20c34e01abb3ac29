/*
 * Network callback for ActivityBigStage. On both the handleResponse path and the onSuccess path it
 * dismisses the loading dialog and then calls stage.onRequestFinished, so the two paths end the
 * same way.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_index.business;

import com.calravo.www.calravo.net.RequestMark;
import com.calravo.www.calravo.net.ResponseHandler;
import com.calravo.www.calravo.widget.dialog.load_dialog.LoadDialog;

class BigStageRequestCallback extends ResponseHandler {
  final ActivityBigStage stage;

  BigStageRequestCallback(ActivityBigStage stage) {
    this.stage = stage;
  }

  @Override public void handleResponse(RequestMark mark, LoadDialog dialog, String message) {
    dialog.dismissLoading();
    stage.onRequestFinished();
  }

  @Override public void onSuccess(RequestMark mark, LoadDialog dialog, String message, String data, String response) {
    dialog.dismissLoading();
    stage.onRequestFinished();
  }
}
