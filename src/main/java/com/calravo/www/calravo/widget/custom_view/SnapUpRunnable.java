/*
 * Finishes a stopped scroll that rests more than half a row past a boundary: it scrolls forward to
 * the next boundary and selects the following row.
 */
package com.calravo.www.calravo.widget.custom_view;

class SnapUpRunnable implements Runnable {
    final WheelScrollRunnable parent;
    final int pixelOffset;
    final int itemIndex;

    SnapUpRunnable(WheelScrollRunnable parent, int pixelOffset, int itemIndex) {
        this.parent = parent;
        this.pixelOffset = pixelOffset;
        this.itemIndex = itemIndex;
    }

    @Override
    public void run() {
        // With lastScrollY 150 and itemHeight 40, pixelOffset is 30 and the target is 150 - 30 +
        // 40 = 160.
        parent.wheelView.smoothScrollTo(0, parent.wheelView.lastScrollY - pixelOffset + parent.wheelView.itemHeight);
        parent.wheelView.selectedPosition = itemIndex + parent.wheelView.offset + 1;
        parent.wheelView.notifySelected();
    }
}
