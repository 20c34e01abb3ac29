/*
 * After a touch release, polls the wheel's scroll position every scrollDelay ms until two readings
 * match. It then selects the row at rest or posts a snap to the nearest row boundary.
 */
package com.calravo.www.calravo.widget.custom_view;

class WheelScrollRunnable implements Runnable {
    final WheelView wheelView;

    WheelScrollRunnable( WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public void run() {

        int scrollY = wheelView.getScrollY();
        int lastY = wheelView.lastScrollY;
        lastY -= scrollY;
        // An unchanged position since the last poll means scrolling has stopped.
        if (lastY == 0) {
            int top = wheelView.lastScrollY % wheelView.itemHeight;
            int position = wheelView.lastScrollY / wheelView.itemHeight;

            if (top == 0) {
                wheelView.selectedPosition = position + wheelView.offset;
                wheelView.notifySelected();
            } else {
                // With itemHeight 40, a rest at 130 leaves 10 and snaps down to 120; a rest at 150
                // leaves 30 and snaps up to 160.
                if (top > wheelView.itemHeight / 2) {
                    wheelView.post(new SnapUpRunnable(this, top, position));
                } else {
                    wheelView.post(new SnapDownRunnable(this, top, position));
                }
            }
        } else {
            // Still moving, so record the new position and poll again.
            wheelView.lastScrollY = wheelView.getScrollY();
            wheelView.postDelayed(wheelView.scrollChecker, wheelView.scrollDelay);
        }
    }
}
