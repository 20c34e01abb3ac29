/*
 * Background drawable installed by WheelView that draws the two horizontal lines framing the
 * middle row. It reads the line positions, width and paint from the wheel on each draw.
 */
package com.calravo.www.calravo.widget.custom_view;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

 class WheelDividerDrawable extends Drawable {
    final WheelView wheelView;

    WheelDividerDrawable( WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public void draw(Canvas canvas) {
        // The lines span the middle two-thirds of screenWidth; a width of 1080 draws from 180 to
        // 900.
        canvas.drawLine(1 * wheelView.screenWidth / 6, wheelView.getDividerLines()[0], 5 * wheelView.screenWidth / 6, wheelView.getDividerLines()[0], wheelView.dividerPaint);
        canvas.drawLine(1 * wheelView.screenWidth / 6, wheelView.getDividerLines()[1], 5 * wheelView.screenWidth / 6, wheelView.getDividerLines()[1], wheelView.dividerPaint);
    }

    /**
     * Alpha and color filters have no effect; drawing always uses dividerPaint.
     */
    @Override
    public void setAlpha( int alpha) {

    }

    @Override
    public void setColorFilter( ColorFilter cf) {

    }

    @Override
    public int getOpacity() {
        return 0;
    }
}
