/*
 * Moves its content with scrollTo: a negative x scroll shifts the children right by the drag
 * distance. onInterceptTouchEvent claims a gesture once it qualifies and onTouchEvent follows the
 * finger. On release, settle animates the scroll either to the full width or back to 0.
 */
package com.calravo.www.calravo.widget.slidingview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Swipe-back container: a drag to the right that starts at the left edge pulls the content along;
 * let go past a third of the width and it slides away and finishes its activity, otherwise it
 * slides back.
 */
public class SlidingLayout extends FrameLayout {

    private final int touchSlop;
    private final int edgeSize;
    private float downX;
    private float downY;
    private boolean dragging;

    public SlidingLayout(Context context) {
        this(context, null);
    }

    public SlidingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // A 20dp band along the left edge where a drag may begin, e.g. 40px at density 2.
        edgeSize = (int) (20 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                // Only a mostly horizontal drag from the edge is taken from the children.
                if (downX <= edgeSize && dx > touchSlop && Math.abs(ev.getY() - downY) < dx) {
                    dragging = true;
                }
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // Reached when no child took the down; refusing a down away from the edge means
                // the rest of that gesture is not sent here.
                dragging = downX <= edgeSize;
                return dragging;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    // Math.max keeps the content from moving left of its resting place when the
                    // finger goes back past where it started.
                    scrollTo(-(int) Math.max(0, ev.getX() - downX), 0);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // Example: width 900 dragged 350 to the right passes 300 and closes; a cancel
                    // always slides back.
                    settle(ev.getActionMasked() == MotionEvent.ACTION_UP && -getScrollX() > getWidth() / 3);
                }
                break;
        }
        return true;
    }

    private void settle(final boolean close) {
        ValueAnimator animator = ValueAnimator.ofInt(getScrollX(), close ? -getWidth() : 0).setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo((int) animation.getAnimatedValue(), 0);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The activity is finished only after the content has slid fully off; with any
                // other context the content just stays off screen.
                if (close && getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
        animator.start();
    }
}
