/*
 * Stand-in for the Android-PullToRefresh library (com.handmark.pulltorefresh.library), written from
 * the app's calls: PullToRefreshBase around a ScrollView. The views a layout declares inside it go
 * into that ScrollView (getRefreshableView()); setScrollViewYListener receives the ScrollView's
 * vertical position, under the short names b.a(int), each time it scrolls.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class PullToRefreshScrollView extends PullToRefreshBase<ScrollView> {

    public interface b {
        void a(int scrollY);
    }

    private b scrollListener;

    public PullToRefreshScrollView(Context context) {
        super(context);
    }

    public PullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ScrollView createRefreshableView(Context context, AttributeSet attrs) {
        // The inner ScrollView is built without the layout's attributes and gets no id, unlike the
        // library, which passes attrs on and sets the id scrollview.
        ScrollView scrollView = new ScrollView(context) {
            @Override
            protected void onScrollChanged(int l, int t, int oldl, int oldt) {
                super.onScrollChanged(l, t, oldl, oldt);
                if (scrollListener != null) {
                    scrollListener.a(t);
                }
            }
        };
        scrollView.setFillViewport(true);
        return scrollView;
    }

    public void setScrollViewYListener(b listener) {
        scrollListener = listener;
    }
}
