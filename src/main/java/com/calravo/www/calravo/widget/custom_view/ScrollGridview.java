/*
 * Makes a grid take the height of all its rows: onMeasure replaces the parent's height limit with
 * an AT_MOST spec too large to bind, while the width spec passes through unchanged.
 */
package com.calravo.www.calravo.widget.custom_view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * A grid that shows all of its rows at full height, for use inside a scroll view or a dialog
 * whose height follows its content.
 */
public class ScrollGridview extends GridView {

    public ScrollGridview(Context context) {
        super(context);
    }

    public ScrollGridview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollGridview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The largest AT_MOST height a spec can carry makes the grid measure every row.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // Because the parent's height is not used, the whole grid height is reported upward and
        // the grid has nothing left to scroll itself.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
