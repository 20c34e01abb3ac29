/*
 * Draws page circles for a ViewPager and listens to it for page changes. onMeasure sizes the view
 * from the page count and radius, and onDraw lays the circles out from the left padding or
 * centred. The three listener callbacks update currentPage and pageOffset, which decide where the
 * filled circle goes.
 */
package com.calravo.www.calravo.widget.pagerindicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.calravo.www.calravo.R;

/**
 * One circle per page of the pager, in a row; the current page's circle is filled with fillColor
 * and, unless snap is set, slides along while a page is dragged.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {

    private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float radius;
    private boolean centered;
    private boolean snap;
    private ViewPager viewPager;
    private int currentPage;
    private float pageOffset;
    /**
     * Starts at 0, which is ViewPager.SCROLL_STATE_IDLE, and is updated by
     * onPageScrollStateChanged so onPageSelected can tell whether a drag is under way.
     */
    private int scrollState;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.vpiCirclePageIndicatorStyle);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CirclePageIndicator, defStyle, 0);
        centered = a.getBoolean(R.styleable.CirclePageIndicator_centered, true);
        snap = a.getBoolean(R.styleable.CirclePageIndicator_snap, false);
        // Defaults are a 3dp radius and a 1dp stroke; the two-argument constructor takes the style
        // from vpiCirclePageIndicatorStyle in the theme.
        radius = a.getDimension(R.styleable.CirclePageIndicator_radius, 3 * density);
        pagePaint.setColor(a.getColor(R.styleable.CirclePageIndicator_pageColor, 0x88FFFFFF));
        fillPaint.setColor(a.getColor(R.styleable.CirclePageIndicator_fillColor, Color.WHITE));
        strokePaint.setColor(a.getColor(R.styleable.CirclePageIndicator_strokeColor, 0xFFDDDDDD));
        strokePaint.setStrokeWidth(a.getDimension(R.styleable.CirclePageIndicator_strokeWidth, density));
        a.recycle();
        strokePaint.setStyle(Paint.Style.STROKE);
    }

    public void setViewPager(ViewPager pager) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = pager;
        viewPager.addOnPageChangeListener(this);
        currentPage = pager.getCurrentItem();
        invalidate();
    }

    private int getCount() {
        // The count is read from the adapter on every measure and draw rather than stored.
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getCount();
        if (count == 0) {
            return;
        }
        // Circles are 2r wide with r between them, so their centres are 3r apart.
        float step = radius * 3;
        float left = getPaddingLeft() + radius;
        if (centered) {
            float available = getWidth() - getPaddingLeft() - getPaddingRight();
            // Example: radius 3 and 4 pages give step 9 and a row 4 × 9 − 3 = 33px wide; with
            // 100px available the first centre moves right by 33.5.
            left += (available - (count * step - radius)) / 2;
        }
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float strokeWidth = strokePaint.getStrokeWidth();
        for (int i = 0; i < count; i++) {
            float cx = left + i * step;
            if (pagePaint.getAlpha() > 0) {
                canvas.drawCircle(cx, cy, radius, pagePaint);
            }
            // Drawn at the radius less half the stroke, so the ring's outer edge meets the
            // circle's edge; skipped where that inset radius would be 0.
            if (strokeWidth > 0 && radius != strokeWidth / 2) {
                canvas.drawCircle(cx, cy, radius - strokeWidth / 2, strokePaint);
            }
        }
        float position = snap ? currentPage : currentPage + pageOffset;
        // Example: dragging from page 1 with offset 0.4 puts the fill at 1.4 steps, between
        // circles 1 and 2; with snap it stays on 1.
        canvas.drawCircle(left + position * step, cy, radius, fillPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getCount();
        // The +1 covers the fraction lost when the float size is cast to int; radius 3, 4 pages
        // and no padding give 34 by 7, which resolveSize then fits to the parent's spec.
        int width = (int) (getPaddingLeft() + getPaddingRight() + count * 3 * radius - radius + 1);
        int height = (int) (getPaddingTop() + getPaddingBottom() + 2 * radius + 1);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // With snap the circle moves only once a page is selected.
        if (!snap) {
            currentPage = position;
        }
        pageOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // Without snap, a selection made during a drag or settle is left to onPageScrolled, which
        // is already moving the circle there.
        if (snap || scrollState == ViewPager.SCROLL_STATE_IDLE) {
            currentPage = position;
            pageOffset = 0;
            invalidate();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        scrollState = state;
    }
}
