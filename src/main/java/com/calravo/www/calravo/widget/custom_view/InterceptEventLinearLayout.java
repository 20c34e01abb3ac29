/*
 * Lets a caller switch off all touch input to a layout's children with one flag; while the flag is
 * false, touches pass through just as in a plain LinearLayout.
 */
package com.calravo.www.calravo.widget.custom_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * A LinearLayout that can lock its children: while intercepting, every touch stops here, so the
 * fields and buttons inside it cannot be used.
 */
public class InterceptEventLinearLayout extends LinearLayout {

    /**
     * False until setInterceptEvent(true), so a new layout behaves normally.
     */
    private boolean interceptEvent;

    public InterceptEventLinearLayout(Context context) {
        super(context);
    }

    public InterceptEventLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterceptEvent(boolean interceptEvent) {
        this.interceptEvent = interceptEvent;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true takes the gesture from the child that had it, which gets ACTION_CANCEL,
        // and the rest of the gesture goes to onTouchEvent below.
        return interceptEvent || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The intercepted touch is consumed, so it does not reach the views behind this layout.
        return interceptEvent || super.onTouchEvent(event);
    }
}
