/*
 * Forwards a tap to the fragment's chooseArea. The ButterKnife debouncing base class drops rapid
 * repeat clicks. The binder reference is kept but never used.
 */
package com.calravo.www.calravo.m_view.ui_fragment.fragment_completeinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChooseAreaClickListener extends DebouncingOnClickListener {
  ChooseAreaClickListener(final CompleteInfoBaseInfoFragment$$ViewBinder binder, final CompleteInfoBaseInfoFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    this.fragment.chooseArea();
  }

  final CompleteInfoBaseInfoFragment$$ViewBinder binder;

  final CompleteInfoBaseInfoFragment fragment;
}
