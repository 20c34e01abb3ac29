/*
 * Forwards a tap on its view to the fragment's cancelSubmitAuthorization. ButterKnife's
 * DebouncingOnClickListener drops rapid repeat clicks, and the stored binder is never read.
 */
package com.calravo.www.calravo.m_view.ui_fragment.fragment_completeinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CancelAuthClickListener extends DebouncingOnClickListener {
  CancelAuthClickListener(final CompeleteInfoFiveFragment$$ViewBinder binder, final CompeleteInfoFiveFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    this.fragment.cancelSubmitAuthorization();
  }

  final CompeleteInfoFiveFragment$$ViewBinder binder;

  final CompeleteInfoFiveFragment fragment;
}
