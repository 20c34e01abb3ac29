/*
 * Follows each drag on the message scroll view to show or hide the to-top button, and passes the
 * drag distance to the activity through scrollDeltaY. The start of a gesture is taken from its
 * first move event and reset when the finger lifts. The listener never handles ACTION_DOWN.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_index;

import android.view.MotionEvent;
import android.view.View;

class CalraVoTouchListener implements View.OnTouchListener {
    final ActivityCalraVoMessage message;
    boolean firstEvent;
    private int startScrollY, currentScrollY, lastScrollY;

    CalraVoTouchListener(ActivityCalraVoMessage calraVoMessage) {
        message = calraVoMessage;
        firstEvent = true;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // The first move of a gesture records the starting scrollY. firstEvent becomes
                // true again only on ACTION_UP.
                if (firstEvent) {
                    startScrollY = v.getScrollY();
                    firstEvent = false;
                }
                currentScrollY = v.getScrollY();

                message.scrollDeltaY = currentScrollY - startScrollY;

                // Dragging back toward the top hides the button near the top; any other drag shows
                // it. For example, start 500 and current 150 gives -350, which hides the button;
                // start 100 and current 400 gives 300, which shows it.
                if (startScrollY >= currentScrollY && message.scrollDeltaY <= 200) {
                    if (currentScrollY < 200 && message.ivToTop.getVisibility() == View.VISIBLE) {
                        message.ivToTop.setVisibility(View.GONE);
                    }
                } else {
                    if (message.ivToTop.getVisibility() == View.GONE) {
                        message.ivToTop.setVisibility(View.VISIBLE);
                    }
                }

                break;

            case MotionEvent.ACTION_UP:
                lastScrollY = v.getScrollY();
                firstEvent = true;

                // On lift, a resting position under 200 hides the button, even if the last move
                // showed it.
                if (lastScrollY < 200 && message.ivToTop.getVisibility() == View.VISIBLE) {
                    message.ivToTop.setVisibility(View.GONE);
                }

                break;

            default:
                break;
        }

        // Returns false so the ScrollView still gets the touch and scrolls.
        return false;
    }

}
