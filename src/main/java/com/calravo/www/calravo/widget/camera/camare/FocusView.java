/*
 * Draws the camera focus frame and animates it. startFocus cancels any fade still running, marks
 * the view focusing and not focused, and plays a 300 ms shrink from 1.5x to 1x. Listeners in this
 * package call back into onFocusAnimationEnd and onFadeOutEnd and use the package-private fields.
 * focused picks the frame colour in onDraw, so each change to it is followed by a redraw. Alpha
 * starts at 0, so the view stays invisible until something raises it.
 */
package com.calravo.www.calravo.widget.camera.camare;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The focus frame on the camera preview. startFocus shows a white square that shrinks into
 * place, turns it green when that ends (FocusAnimatorListener), then fades it out; focusing stays
 * true until the fade ends (FocusFadeOutListener).
 */
public class FocusView extends View {

    /**
     * Made by FocusAnimatorListener on the first focus and reused after that.
     */
    ObjectAnimator fadeOutAnimator;
    /**
     * Set by startFocus and read through isFocusing; nothing in this class clears it.
     */
    boolean focusing;
    /**
     * Makes onDraw use the green frame instead of the white one.
     */
    private boolean focused;
    /**
     * Built once on the first startFocus and restarted on each later one, keeping its single
     * listener.
     */
    private ObjectAnimator focusAnimator;
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FocusView(Context context) {
        this(context, null);
    }

    public FocusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        // Hidden until the first focus.
        setAlpha(0f);
    }

    public boolean isFocusing() {
        return focusing;
    }

    public void startFocus() {
        if (fadeOutAnimator != null) {
            // Stops the fade of the previous focus, so a new focus is not faded away partway
            // through.
            fadeOutAnimator.cancel();
        }
        focusing = true;
        // Resetting focused turns the frame white again until the shrink ends.
        focused = false;
        invalidate();
        if (focusAnimator == null) {
            focusAnimator = ObjectAnimator.ofPropertyValuesHolder(this,
                    PropertyValuesHolder.ofFloat("scaleX", 1.5f, 1f),
                    PropertyValuesHolder.ofFloat("scaleY", 1.5f, 1f)).setDuration(300);
            focusAnimator.addListener(new FocusAnimatorListener(this));
        }
        focusAnimator.start();
    }

    void onFocusAnimationEnd() {
        // Turns the frame green on the next draw.
        focused = true;
        invalidate();
    }

    void onFadeOutEnd() {
        focused = false;
        // Alpha 0 hides the frame without removing it from the layout.
        setAlpha(0f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 70 dp square unless the layout gives an exact size.
        int size = (int) (70 * getResources().getDisplayMetrics().density);
        // resolveSize takes an exact size when one is given, or the smaller of 70 dp and an
        // at-most limit; at density 3 the default is 210 px.
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        framePaint.setColor(focused ? Color.parseColor("#4cd964") : Color.WHITE);
        // The stroke is centred on its path, so insetting by half the stroke width keeps the whole
        // line inside the view.
        float inset = framePaint.getStrokeWidth() / 2;
        canvas.drawRect(inset, inset, getWidth() - inset, getHeight() - inset, framePaint);
        // A short tick in the middle of each side marks the focus point.
        float tick = getWidth() / 8f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        canvas.drawLine(cx, inset, cx, tick, framePaint);
        canvas.drawLine(cx, getHeight() - tick, cx, getHeight() - inset, framePaint);
        canvas.drawLine(inset, cy, tick, cy, framePaint);
        canvas.drawLine(getWidth() - tick, cy, getWidth() - inset, cy, framePaint);
    }
}
