/*
 * WebView client for ActivityConfirmPactInfo that, after the default page-finished handling, makes
 * the activity's web view visible each time a page finishes loading.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my.pact;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class ConfirmPactWebClient extends WebViewClient {
  final ActivityConfirmPactInfo activity;

  ConfirmPactWebClient(ActivityConfirmPactInfo activity) {
    this.activity = activity;
  }

  @Override
  public void onPageFinished(WebView view, String url) {
    super.onPageFinished(view, url);
    activity.web.setVisibility(View.VISIBLE);
  }
}
