/*
 * Shows a list of notices as single lines in a ViewFlipper. The constructor reads the styling
 * attributes and sets the flip interval and slide animations. setNotices clears the old lines and,
 * for each notice, either splits it at once with the current width or defers it until layout
 * supplies a width. showTextWithWidth measures the text with a paint set to the line's text size,
 * appends one TextView per piece that fits, and starts flipping once there are two or more lines.
 */
package com.calravo.www.calravo.widget.custom_view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.calravo.www.calravo.R;
import com.calravo.www.calravo.entity.other.NotifyData;

import java.util.ArrayList;
import java.util.List;

/**
 * Notice bar that shows one line at a time and slides up to the next every mvInterval ms. A
 * notice too long for one line is cut into several lines that each fit the view's width.
 */
public class MarqueeView extends ViewFlipper {

    /**
     * Read by MarqueeClickListener when a line is tapped; no tap is reported while it is null.
     */
    OnItemClickListener onItemClickListener;

    /**
     * Kept in pixels and used both to measure the text and as each TextView's size, so the
     * measured pieces match what is drawn.
     */
    private int textSize;
    private int textColor = Color.parseColor("#333333");
    private int gravity = Gravity.LEFT;
    private int animDuration = 500;
    /**
     * Layout listeners still waiting for a width; setNotices drops them so old notices are not
     * added after new ones.
     */
    private final List<MarqueeLayoutListener> pendingLayouts = new ArrayList<>();

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The 14sp default converted to pixels, e.g. 28px at a scaled density of 2; an mvTextSize
        // attribute replaces it.
        textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                context.getResources().getDisplayMetrics());
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MarqueeViewStyle);
        int interval = a.getInteger(R.styleable.MarqueeViewStyle_mvInterval, 3000);
        animDuration = a.getInteger(R.styleable.MarqueeViewStyle_mvAnimDuration, animDuration);
        textSize = a.getDimensionPixelSize(R.styleable.MarqueeViewStyle_mvTextSize, textSize);
        textColor = a.getColor(R.styleable.MarqueeViewStyle_mvTextColor, textColor);
        // 0 left, 1 center, 2 right.
        switch (a.getInt(R.styleable.MarqueeViewStyle_mvGravity, 0)) {
            // Any value other than 1 or 2 matches no case and keeps the field's Gravity.LEFT.
            case 1:
                gravity = Gravity.CENTER;
                break;
            case 2:
                gravity = Gravity.RIGHT;
                break;
        }
        a.recycle();
        setFlipInterval(interval);
        // The slides are built after animDuration is read, because slide applies its value at call
        // time; the new line enters from one height below and the old one leaves one height
        // upward.
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(animDuration);
        return animation;
    }

    /**
     * Replaces the lines shown with the notices' contents, in order. Before the first layout the
     * width is unknown, so each notice waits for it in a MarqueeLayoutListener.
     */
    public void setNotices(List<NotifyData> notices) {
        for (MarqueeLayoutListener listener : pendingLayouts) {
            getViewTreeObserver().removeGlobalOnLayoutListener(listener);
        }
        pendingLayouts.clear();
        // Flipping stops before the children are removed, and showTextWithWidth restarts it only
        // when two or more lines result, so a single line stays still.
        stopFlipping();
        removeAllViews();
        for (NotifyData notice : notices) {
            String content = notice.getContent();
            // Null or empty contents add no line; if every notice is skipped the view is left
            // empty.
            if (TextUtils.isEmpty(content)) {
                continue;
            }
            // With width 0 the available space would be 0 or less and the notice would stay one
            // line, so it waits for a real width instead.
            if (getWidth() == 0) {
                MarqueeLayoutListener listener = new MarqueeLayoutListener(this, content);
                pendingLayouts.add(listener);
                getViewTreeObserver().addOnGlobalLayoutListener(listener);
            } else {
                showTextWithWidth(content, getWidth());
            }
        }
    }

    /**
     * Appends text as lines that each fit width less the padding, then flips while there is more
     * than one line. A width of 0 or less keeps the text as one line.
     */
    void showTextWithWidth(String text, int width) {
        TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        // Example: width 320 with padding 10 on each side leaves 300px for text.
        float available = width - getPaddingLeft() - getPaddingRight();
        int start = 0;
        while (start < text.length()) {
            // breakText counts how many characters from start fit in the available pixels,
            // measuring forward; if 18 fit, the line is text[start, start + 18) and the next one
            // begins at start + 18.
            int count = available > 0 ? paint.breakText(text, start, text.length(), true, available, null)
                    : text.length() - start;
            // At least one character per line, so a very narrow view still advances.
            count = Math.max(count, 1);
            addLine(text.substring(start, start + count));
            start += count;
        }
        // Lines are appended after any already present, so this counts lines from earlier notices
        // too: two one-line notices also start flipping.
        if (getChildCount() > 1) {
            startFlipping();
        }
    }

    private void addLine(String line) {
        TextView textView = new TextView(getContext());
        textView.setText(line);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextColor(textColor);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textView.setGravity(gravity | Gravity.CENTER_VERTICAL);
        // The position passed is this line's index among the flipper's children, read before
        // addView, e.g. 0 for the first line; a notice split into three lines covers three
        // positions.
        textView.setOnClickListener(new MarqueeClickListener(this, getChildCount(), textView));
        addView(textView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }
}
