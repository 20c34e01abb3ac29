/*
 * Posted task that smoothly scrolls the wheel to position times itemHeight, read when it runs.
 */
package com.calravo.www.calravo.widget.custom_view;

class ScrollToItemRunnable implements Runnable {
    final WheelView wheelView;
    final int position;

    ScrollToItemRunnable(WheelView wheelView, int position) {
        this.wheelView = wheelView;
        this.position = position;
    }

    @Override
    public void run() {
        wheelView.smoothScrollTo(0, position * wheelView.itemHeight);
    }
}
