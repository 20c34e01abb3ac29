/*
 * Debounced click listener: the DebouncingOnClickListener base filters rapid repeat taps, and
 * doClick calls ActivityBigStage.submitApply.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_index.business;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BigStageSubmitClickListener extends DebouncingOnClickListener {
  final ActivityBigStage$$ViewBinder binder;
  final ActivityBigStage stage;

  BigStageSubmitClickListener(
    ActivityBigStage$$ViewBinder binder, ActivityBigStage stage) {
    this.binder = binder;
    this.stage = stage;
  }

  @Override public void doClick(View view) {
    stage.submitApply();
  }
}
