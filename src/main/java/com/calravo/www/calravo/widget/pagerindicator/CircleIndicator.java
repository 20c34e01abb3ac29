/*
 * Shows page dots for a ViewPager. The constructor reads sizes, drawables, orientation and gravity
 * once and fills in default circles. setViewPager moves the page listener to the new pager and
 * rebuilds one child View per page, and selectDot repaints every dot whenever a page is selected.
 */
package com.calravo.www.calravo.widget.pagerindicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.calravo.www.calravo.R;

/**
 * A row of dots, one per page of the pager; the current page's dot shows ci_drawable and the
 * others ci_drawable_unselected (white and translucent white circles when not set).
 */
public class CircleIndicator extends LinearLayout {

    private int dotWidth;
    private int dotHeight;
    private int dotMargin;
    private Drawable selectedDrawable;
    private Drawable unselectedDrawable;
    private ViewPager viewPager;

    private final ViewPager.SimpleOnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            selectDot(position);
        }
    };

    public CircleIndicator(Context context) {
        this(context, null);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 5dp rounded to the nearest pixel, e.g. 10 at density 2 and 15 at density 3; it is the
        // default width, height and margin alike.
        int defaultSize = (int) (5 * context.getResources().getDisplayMetrics().density + 0.5f);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleIndicator);
        dotWidth = a.getDimensionPixelSize(R.styleable.CircleIndicator_ci_width, defaultSize);
        dotHeight = a.getDimensionPixelSize(R.styleable.CircleIndicator_ci_height, defaultSize);
        dotMargin = a.getDimensionPixelSize(R.styleable.CircleIndicator_ci_margin, defaultSize);
        selectedDrawable = a.getDrawable(R.styleable.CircleIndicator_ci_drawable);
        unselectedDrawable = a.getDrawable(R.styleable.CircleIndicator_ci_drawable_unselected);
        // 0 horizontal, 1 vertical.
        setOrientation(a.getInt(R.styleable.CircleIndicator_ci_orientation, HORIZONTAL) == VERTICAL ? VERTICAL : HORIZONTAL);
        // ci_gravity takes Gravity flags directly and by default centres the dots within the
        // layout.
        setGravity(a.getInt(R.styleable.CircleIndicator_ci_gravity, Gravity.CENTER));
        a.recycle();
        if (selectedDrawable == null) {
            selectedDrawable = circle(0xFFFFFFFF);
        }
        if (unselectedDrawable == null) {
            unselectedDrawable = circle(0x80FFFFFF);
        }
    }

    private static Drawable circle(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(color);
        return drawable;
    }

    /**
     * Builds one dot per page of the pager's adapter, so call it after the adapter is set.
     */
    public void setViewPager(ViewPager pager) {
        if (viewPager != null) {
            // The old pager is unhooked so its page changes stop repainting these dots.
            viewPager.removeOnPageChangeListener(pageListener);
        }
        viewPager = pager;
        removeAllViews();
        // A pager without an adapter yields no dots, and selectDot then has nothing to paint.
        int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(dotWidth, dotHeight);
            // Margins go on both sides along the row, so neighbouring dots are 2 × dotMargin apart
            // and the ends get dotMargin, e.g. 10px gaps and 5px ends for a margin of 5.
            if (getOrientation() == HORIZONTAL) {
                params.leftMargin = dotMargin;
                params.rightMargin = dotMargin;
            } else {
                params.topMargin = dotMargin;
                params.bottomMargin = dotMargin;
            }
            addView(dot, params);
        }
        pager.addOnPageChangeListener(pageListener);
        // Paints the initial state; without it the dots would have no background until the first
        // page change.
        selectDot(pager.getCurrentItem());
    }

    private void selectDot(int position) {
        // A position outside the dot range leaves every dot unselected.
        for (int i = 0; i < getChildCount(); i++) {
            // Each dot gets its own copy, so one drawable is never shared by two views.
            Drawable drawable = i == position ? selectedDrawable : unselectedDrawable;
            getChildAt(i).setBackgroundDrawable(drawable.getConstantState().newDrawable().mutate());
        }
    }
}
