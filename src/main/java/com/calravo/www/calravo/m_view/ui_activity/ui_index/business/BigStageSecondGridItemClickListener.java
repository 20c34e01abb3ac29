/*
 * Forwards item clicks from a second grid to ActivityBigStage.gridViewItemClick with the parent
 * and position, dropping the clicked view and row id; the binder is kept alongside the activity.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_index.business;

import android.view.View;
import android.widget.AdapterView;

class BigStageSecondGridItemClickListener implements AdapterView.OnItemClickListener {
  final ActivityBigStage$$ViewBinder binder;
  final ActivityBigStage stage;

  BigStageSecondGridItemClickListener(
    ActivityBigStage$$ViewBinder binder, ActivityBigStage stage) {
    this.binder = binder;
    this.stage = stage;
  }

  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    stage.gridViewItemClick(parent,position);
  }
}
