/*
 * Forwards item clicks from a grid to ActivityBigStage.gridViewItemClick with the parent and
 * position, dropping the clicked view and row id; the binder is kept alongside the target
 * activity.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_index.business;

import android.view.View;
import android.widget.AdapterView;

class BigStageGridItemClickListener implements AdapterView.OnItemClickListener {
  final ActivityBigStage$$ViewBinder binder;
  final ActivityBigStage stage;

  BigStageGridItemClickListener(
    ActivityBigStage$$ViewBinder binder, ActivityBigStage stage) {
    this.binder = binder;
    this.stage = stage;
  }

  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    stage.gridViewItemClick(parent,position);
  }
}
