/*
 * Forwards a click from the view wired by ActivityCertification's binder to certificationIdentity;
 * ButterKnife's DebouncingOnClickListener suppresses rapid repeat clicks.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CertificationClickListener extends DebouncingOnClickListener {
  final ActivityCertification$$ViewBinder binder;
  final ActivityCertification target;

  CertificationClickListener(ActivityCertification$$ViewBinder binder, ActivityCertification target) {
    this.binder = binder;
    this.target = target;
  }

  @Override public void doClick(View view) {
    target.certificationIdentity();
  }
}
