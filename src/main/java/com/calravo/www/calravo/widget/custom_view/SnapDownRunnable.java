/*
 * Finishes a stopped scroll that rests at most half a row past a boundary: it scrolls back by the
 * leftover pixels and selects that row plus offset.
 */
package com.calravo.www.calravo.widget.custom_view;

class SnapDownRunnable implements Runnable {
    final WheelScrollRunnable parent;
    final int pixelOffset;
    final int itemIndex;

    SnapDownRunnable(WheelScrollRunnable parent, int pixelOffset, int itemIndex) {
        this.parent = parent;
        this.pixelOffset = pixelOffset;
        this.itemIndex = itemIndex;
    }

    @Override
    public void run() {
        // With lastScrollY 130 and itemHeight 40, pixelOffset is 10 and the target is 120.
        parent.wheelView.smoothScrollTo(0, parent.wheelView.lastScrollY - pixelOffset);
        parent.wheelView.selectedPosition = itemIndex + parent.wheelView.offset;
        parent.wheelView.notifySelected();
    }
}
