/*
 * Keeps link navigation inside the news WebView. Each requested URL is loaded into that same view,
 * and the method returns false so the WebView continues the load as well.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_index;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class NewsWebViewClient extends WebViewClient {
    final ActivityCalraVoNewsDatails datails;

    NewsWebViewClient(ActivityCalraVoNewsDatails news) {
        datails = news;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return false;
    }
}
