/*
 * Turns pages on a timer: autoScroll moves one page and reposts itself every interval ms,
 * startAutoScroll and stopAutoScroll add or remove it, and dispatchTouchEvent holds it back while
 * a finger is down. The constructor swaps in a DurationScroller by reflection so timed turns can
 * be slowed by a factor, and updateCaching widens the offscreen limit when boundary caching is on.
 */
package com.calravo.www.calravo.widget.pagerindicator;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;

/**
 * Banner pager that turns to the next page every interval ms while auto-scroll runs. With cycle
 * on, the page after the last is the first. A touch pauses the turning until the finger lifts.
 */
public class AutoLoopViewPager extends ViewPager {

    private int interval = 3000;
    private boolean cycle;
    private boolean boundaryCaching;
    /**
     * True between startAutoScroll and stopAutoScroll, including while paused by a touch.
     */
    private boolean autoScrolling;
    /**
     * Set only when a touch began during auto-scroll, so lifting a finger never starts scrolling
     * that was not running.
     */
    private boolean pausedByTouch;
    private DurationScroller scroller;
    private int autoScrollDurationFactor = 1;

    private final Runnable autoScroll = new Runnable() {
        @Override
        public void run() {
            scrollOnce();
            // The runnable reposts even when scrollOnce turned nothing, e.g. on the last page with
            // cycle off, so it keeps checking until stopped.
            postDelayed(this, interval);
        }
    };

    public AutoLoopViewPager(Context context) {
        this(context, null);
    }

    public AutoLoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The page-turn animation runs on ViewPager's private scroller; replacing it is the only
        // way to stretch that animation's duration.
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            Field interpolator = ViewPager.class.getDeclaredField("sInterpolator");
            interpolator.setAccessible(true);
            scroller = new DurationScroller(context, (Interpolator) interpolator.get(null));
            field.set(this, scroller);
        } catch (Exception e) {
            // On failure the stock scroller stays and factors are ignored; pages still turn, at
            // normal speed.
            scroller = null;
        }
    }

    public void setInterval(int interval) {
        // A new interval applies from the next post onward; a runnable already queued keeps its
        // old delay.
        this.interval = interval;
    }

    public void setCycle(boolean cycle) {
        this.cycle = cycle;
    }

    /**
     * Auto-scrolled page turns take factor times as long as a normal one; swipes keep their speed.
     */
    public void setAutoScrollDurationFactor(int factor) {
        this.autoScrollDurationFactor = factor;
    }

    /**
     * With caching on, every page stays built, so the turn from the last page back to the first
     * passes over pages that are ready.
     */
    public void setBoundaryCaching(boolean caching) {
        this.boundaryCaching = caching;
        updateCaching();
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        updateCaching();
    }

    private void updateCaching() {
        if (boundaryCaching && getAdapter() != null) {
            // Example: 5 pages give a limit of 4, so every other page stays built; 1 page still
            // gives 1, since the limit is at least 1.
            setOffscreenPageLimit(Math.max(1, getAdapter().getCount() - 1));
        }
    }

    public void startAutoScroll() {
        autoScrolling = true;
        // Removing first means calling start twice still leaves one queued runnable, not two.
        removeCallbacks(autoScroll);
        postDelayed(autoScroll, interval);
    }

    public void stopAutoScroll() {
        autoScrolling = false;
        removeCallbacks(autoScroll);
    }

    /**
     * Turns one page forward; past the last page it goes back to the first only with cycle on.
     */
    void scrollOnce() {
        PagerAdapter adapter = getAdapter();
        if (adapter == null || adapter.getCount() <= 1) {
            return;
        }
        int next = getCurrentItem() + 1;
        // Example: 3 pages and the last one (index 2) showing give next 3, which becomes 0 with
        // cycle on and ends the turn with cycle off.
        if (next >= adapter.getCount()) {
            if (!cycle) {
                return;
            }
            next = 0;
        }
        if (scroller != null) {
            scroller.factor = autoScrollDurationFactor;
        }
        // ViewPager starts the scroller inside setCurrentItem, so the factor only covers this turn.
        setCurrentItem(next, true);
        if (scroller != null) {
            // Reset at once so later swipes and other setCurrentItem calls run at normal speed.
            scroller.factor = 1;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN && autoScrolling) {
            pausedByTouch = true;
            removeCallbacks(autoScroll);
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && pausedByTouch) {
            pausedByTouch = false;
            if (autoScrolling) {
                // If stopAutoScroll was called during the touch, nothing is posted and scrolling
                // stays stopped.
                postDelayed(autoScroll, interval);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Scroller whose animations last factor times as long as asked.
     */
    private static class DurationScroller extends Scroller {
        int factor = 1;

        DurationScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // Example: factor 3 turns a requested 300ms scroll into 900ms.
            super.startScroll(startX, startY, dx, dy, duration * factor);
        }
    }
}
