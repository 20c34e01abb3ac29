/*
 * Forwards a tap to the fragment's chooseInfo with the clicked view, so one handler can serve
 * several views. Debouncing drops rapid repeat clicks.
 */
package com.calravo.www.calravo.m_view.ui_fragment.fragment_completeinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChooseInfoClickListener extends DebouncingOnClickListener {
  ChooseInfoClickListener(final CompleteInfoBaseInfoFragment$$ViewBinder binder, final CompleteInfoBaseInfoFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    this.fragment.chooseInfo(view);
  }

  final CompleteInfoBaseInfoFragment$$ViewBinder binder;

  final CompleteInfoBaseInfoFragment fragment;
}
