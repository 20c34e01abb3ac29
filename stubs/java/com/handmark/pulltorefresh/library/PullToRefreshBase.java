/*
 * Stand-in for the Android-PullToRefresh library (com.handmark.pulltorefresh.library), written from
 * the app's calls (the PullToRefreshScrollView screens, their refresh listeners and the presenters
 * that end a refresh). A frame that holds one refreshable view: pulled down at its top (modes
 * PULL_FROM_START and BOTH) or up at its bottom (mode BOTH) by more than a threshold and let go, it
 * stays open and calls its listener (OnRefreshListener2, or d under the short names a = pull-down,
 * b = pull-up) until onRefreshComplete() or f() closes it. Children declared inside it in a layout
 * go into the refreshable view.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends FrameLayout {

    /**
     * Only three modes here; the library's Mode also has PULL_FROM_END and MANUAL_REFRESH_ONLY.
     */
    public enum Mode {
        DISABLED, PULL_FROM_START, BOTH
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface d<V extends View> {
        void a(PullToRefreshBase<V> refreshView);

        void b(PullToRefreshBase<V> refreshView);
    }

    private static final float FRICTION = 2f;

    private final T refreshableView;
    private final TextView startLabel;
    private final TextView endLabel;
    private final int touchSlop;
    private final int threshold;

    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> refreshListener2;
    private d<T> refreshListener;
    private float initialY;
    private int pullDirection;
    private boolean refreshing;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Fixed pull threshold of 60 dp, which also sets the label height; the library takes the
        // threshold from its header layout's size.
        threshold = (int) (60 * getResources().getDisplayMetrics().density);
        startLabel = createLabel(context, Gravity.TOP);
        endLabel = createLabel(context, Gravity.BOTTOM);
        refreshableView = createRefreshableView(context, attrs);
        super.addView(startLabel, -1, startLabel.getLayoutParams());
        super.addView(endLabel, -1, endLabel.getLayoutParams());
        super.addView(refreshableView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    private TextView createLabel(Context context, int gravity) {
        TextView label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        label.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, threshold, gravity));
        label.setVisibility(View.INVISIBLE);
        return label;
    }

    /** Children from a layout go into the refreshable view. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (refreshableView instanceof ViewGroup) {
            ((ViewGroup) refreshableView).addView(child, index, params);
        } else {
            super.addView(child, index, params);
        }
    }

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final void setMode(Mode mode) {
        this.mode = mode;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        refreshListener2 = listener;
    }

    public final void setOnRefreshListener(d<T> listener) {
        refreshListener = listener;
    }

    /**
     * Snaps back at once, and even when no refresh is running; the library resets only while
     * refreshing, and scrolls its header back smoothly.
     */
    public final void onRefreshComplete() {
        refreshing = false;
        pullDirection = 0;
        moveContent(0);
    }

    public final void f() {
        onRefreshComplete();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (mode == Mode.DISABLED || refreshing) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialY = event.getY();
                pullDirection = 0;
                return false;
            case MotionEvent.ACTION_MOVE:
                return startPull(event.getY() - initialY);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mode == Mode.DISABLED || refreshing) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Nothing inside took the touch: follow it from here.
                initialY = event.getY();
                pullDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - initialY;
                if (startPull(dy)) {
                    float offset = dy / FRICTION;
                    moveContent(pullDirection > 0 ? Math.max(0, offset) : Math.min(0, offset));
                }
                return true;
            case MotionEvent.ACTION_UP:
                release();
                return true;
            case MotionEvent.ACTION_CANCEL:
                pullDirection = 0;
                moveContent(0);
                return true;
            default:
                return true;
        }
    }

    /** Decides once per gesture whether a move of dy pixels is a pull; true while pulling. */
    private boolean startPull(float dy) {
        if (pullDirection == 0 && Math.abs(dy) > touchSlop) {
            if (dy > 0 && !refreshableView.canScrollVertically(-1)) {
                pullDirection = 1;
            } else if (dy < 0 && mode == Mode.BOTH && !refreshableView.canScrollVertically(1)) {
                pullDirection = -1;
            }
        }
        return pullDirection != 0;
    }

    private void release() {
        float offset = refreshableView.getTranslationY();
        if (pullDirection != 0 && Math.abs(offset) >= threshold) {
            refreshing = true;
            moveContent(pullDirection * threshold);
            if (pullDirection > 0) {
                if (refreshListener2 != null) {
                    refreshListener2.onPullDownToRefresh(this);
                }
                if (refreshListener != null) {
                    refreshListener.a(this);
                }
            } else {
                if (refreshListener2 != null) {
                    refreshListener2.onPullUpToRefresh(this);
                }
                if (refreshListener != null) {
                    refreshListener.b(this);
                }
            }
        } else {
            pullDirection = 0;
            moveContent(0);
        }
    }

    /** Shifts the refreshable view by offset pixels and shows the state in the uncovered strip. */
    private void moveContent(float offset) {
        // Moves only the refreshable view and shows a plain text label in the strip it uncovers;
        // the library scrolls the whole frame and shows its loading layouts, with an arrow and a
        // progress indicator.
        refreshableView.setTranslationY(offset);
        TextView label = offset > 0 ? startLabel : endLabel;
        startLabel.setVisibility(offset > 0 ? View.VISIBLE : View.INVISIBLE);
        endLabel.setVisibility(offset < 0 ? View.VISIBLE : View.INVISIBLE);
        if (offset != 0) {
            if (refreshing) {
                label.setText("正在加载...");
            } else if (Math.abs(offset) >= threshold) {
                label.setText("松开即可刷新");
            } else {
                label.setText(offset > 0 ? "下拉刷新" : "上拉加载更多");
            }
        }
    }
}
