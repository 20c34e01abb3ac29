/*
 * Adds a horizontal ProgressBar as a child of the WebView, 3 dp high and full width, and drives it
 * from the chrome client's progress callback. Since a WebView's children move with its content,
 * onScrollChanged offsets the bar by the scroll position.
 */
package com.calravo.www.calravo.widget.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

/**
 * Web view with a thin loading bar along its top edge that fills as a page loads and hides when
 * it is done. Links open inside the view, and scrolling is reported as deltas to the
 * OnScrollChangedCallback.
 */
public class ProgressWebView extends WebView {

    private final ProgressBar progressBar;
    private OnScrollChangedCallback onScrollChangedCallback;

    public ProgressWebView(Context context) {
        this(context, null);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        int height = (int) (3 * context.getResources().getDisplayMetrics().density);
        // WebView lays out its children with AbsoluteLayout params, here at x 0 and y 0 of the
        // content.
        addView(progressBar, new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.MATCH_PARENT, height, 0, 0));
        setWebViewClient(new WebViewClient());
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Hidden only at exactly 100. The lower progress of a later load shows the bar
                // again.
                progressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
                progressBar.setProgress(newProgress);
                // The super call keeps WebChromeClient's own handling after the bar is updated.
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    public void setOnScrollChangedCallback(OnScrollChangedCallback callback) {
        this.onScrollChangedCallback = callback;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The bar stays at the top of the visible area.
        progressBar.setTranslationX(l);
        progressBar.setTranslationY(t);
        if (onScrollChangedCallback != null) {
            // Reports the change since the last scroll. Scrolling from 200 to 260 gives dx 0 and
            // dy 60.
            onScrollChangedCallback.onScrollChanged(l - oldl, t - oldt);
        }
    }

    public interface OnScrollChangedCallback {
        void onScrollChanged(int dx, int dy);
    }
}
