/*
 * Draws 27 index letters in equal vertical slots and maps a finger's height to one of those slots.
 * The chosen field links touch handling and drawing. onTouchEvent sets it, tells the optional
 * listener and text view, then invalidates so that onDraw highlights that slot. Lifting or
 * cancelling resets it to -1, clears the shading and hides the text view.
 */
package com.calravo.www.calravo.widget.sortview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Vertical letter index A to Z and "#". Touching or sliding over a letter reports it to the
 * listener and shows it large in the text view given by setTextView until the finger lifts.
 */
public class SideBar extends View {

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener listener;
    private TextView textDialog;
    /**
     * Holds the index into LETTERS under the finger, or -1 while nothing is touched. Each new
     * index is compared with it, so sliding within one slot reports nothing more.
     */
    private int chosen = -1;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                context.getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTextView(TextView textDialog) {
        this.textDialog = textDialog;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float slot = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == chosen ? Color.parseColor("#f0ad4e") : Color.parseColor("#666666"));
            paint.setFakeBoldText(i == chosen);
            // Baseline placed so the letter sits in the middle of its slot.
            float y = slot * i + slot / 2 - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(LETTERS[i], getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Scales the height fraction to 27 slots. On a 540 px bar, y = 110 gives 110 / 540 * 27 =
        // 5.5, cast to 5, which is "F". Casting truncates toward zero, so a point just above the
        // top still gives 0, while points at or below the bottom give 27 or more and fail the
        // range check.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setBackgroundColor(Color.TRANSPARENT);
                chosen = -1;
                if (textDialog != null) {
                    textDialog.setVisibility(View.INVISIBLE);
                }
                invalidate();
                break;
            // Handles DOWN, MOVE and every other action except up and cancel. These shade the bar
            // and may pick a new letter.
            default:
                setBackgroundColor(0x22000000);
                if (index != chosen && index >= 0 && index < LETTERS.length) {
                    chosen = index;
                    if (listener != null) {
                        listener.onTouchingLetterChanged(LETTERS[index]);
                    }
                    if (textDialog != null) {
                        textDialog.setText(LETTERS[index]);
                        textDialog.setVisibility(View.VISIBLE);
                    }
                    invalidate();
                }
                break;
        }
        // Always consumes the event. Returning false on DOWN would stop the rest of the gesture
        // from arriving here.
        return true;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String letter);
    }
}
