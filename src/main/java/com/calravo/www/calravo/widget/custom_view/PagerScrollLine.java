/*
 * Draws a bar one tab wide whose left edge is position times the tab width; setRate animates
 * position from wherever the bar is to the new index over 200ms, redrawing on every frame.
 */
package com.calravo.www.calravo.widget.custom_view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Underline for a row of equal-width tabs: setParams gives the tab count, so the bar is that
 * fraction of the view's width, and setRate slides it under the tab at that index.
 */
public class PagerScrollLine extends View {

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int tabCount = 1;
    /**
     * Index of the tab under the bar; fractional while the bar slides.
     */
    private float position;
    private ValueAnimator slideAnimator;

    public PagerScrollLine(Context context) {
        this(context, null);
    }

    public PagerScrollLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(Color.parseColor("#f0ad4e"));
    }

    public void setParams(int count) {
        tabCount = count;
        invalidate();
    }

    public void setRate(int index) {
        if (slideAnimator != null) {
            // Cancelling the running slide and starting from the current position means a quick
            // second call turns the bar from mid-way instead of jumping.
            slideAnimator.cancel();
        }
        slideAnimator = ValueAnimator.ofFloat(position, index).setDuration(200);
        slideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                position = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        slideAnimator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float tabWidth = getWidth() / (float) tabCount;
        // Example: width 600 and 3 tabs give 200px per tab; position 1 draws from 200 to 400, and
        // halfway from 1 to 2 it draws from 300 to 500.
        canvas.drawRect(position * tabWidth, 0, (position + 1) * tabWidth, getHeight(), linePaint);
    }
}
