/*
 * Measures a list at the height of all its rows by passing the parent's width spec through and
 * swapping the height spec for a very large AT_MOST one; GeneralListView builds on this.
 */
package com.calravo.www.calravo.widget.custom_view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A list that shows all of its rows at full height, for use inside a scroll view; the enclosing
 * scroll view does the scrolling.
 */
public class ScrollListView extends ListView {

    public ScrollListView(Context context) {
        super(context);
    }

    public ScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The largest AT_MOST height a spec can carry makes the list measure every row.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // The parent's own height limit is not applied, so the list can end up taller than the
        // screen.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
