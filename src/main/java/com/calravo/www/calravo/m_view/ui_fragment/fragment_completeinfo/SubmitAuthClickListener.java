/*
 * Forwards a tap to the fragment's submitAuthorization. Debouncing drops rapid repeat clicks, and
 * the binder reference is never used.
 */
package com.calravo.www.calravo.m_view.ui_fragment.fragment_completeinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SubmitAuthClickListener extends DebouncingOnClickListener {
  SubmitAuthClickListener(final CompeleteInfoFiveFragment$$ViewBinder binder, final CompeleteInfoFiveFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    this.fragment.submitAuthorization();
  }

  final CompeleteInfoFiveFragment$$ViewBinder binder;

  final CompeleteInfoFiveFragment fragment;
}
