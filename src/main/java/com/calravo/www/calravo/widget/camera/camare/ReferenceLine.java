/*
 * Draws a rule-of-thirds grid, two vertical and two horizontal thin lines that split the area into
 * nine cells. Sizes come from the display metrics on each draw, not from the view's own bounds, so
 * the lines are placed by the full screen size.
 */
package com.calravo.www.calravo.widget.camera.camare;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.calravo.www.calravo.widget.camera.util.CameraUtils;

public class ReferenceLine extends View {

    private Paint gridPaint;
    public ReferenceLine(Context context) {
        super(context);
        initPaint();
    }

    public ReferenceLine(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }

    public ReferenceLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    /**
     * All three constructors share this paint: anti-aliased, 1 px wide lines in the #45e0e0e0
     * color.
     */
    private void initPaint() {
        gridPaint = new Paint();
        gridPaint.setAntiAlias(true);
        gridPaint.setColor(Color.parseColor("#45e0e0e0"));
        gridPaint.setStrokeWidth(1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int screenWidth = CameraUtils.getDisplayMetrics(getContext()).widthPixels;
        int screenHeight = CameraUtils.getDisplayMetrics(getContext()).heightPixels;
        int rowNum = 3; // 横向分成三份
        int columnNum = 3; // 纵向分成三份

        // 画竖线
        int lineWidth = screenWidth / rowNum;
        int top = 0;
        int bottom = screenHeight;
        int startRow = lineWidth;
        int index = 0;
        // At most rowNum - 1 = 2 lines are drawn. Example: width 1080 gives lineWidth 360 and
        // lines at x = 360 and x = 720.
        while (startRow < screenWidth && index < rowNum - 1) {
            canvas.drawLine(startRow, top, startRow, bottom, gridPaint);
            startRow += lineWidth;
            index++;
        }
        // 画横线
        int left = 0;
        int right = screenWidth;
        int lineHeight = screenHeight / columnNum;
        int startColumn = lineHeight;
        index = 0;
        // Horizontal lines follow the same rule: height 1920 gives y = 640 and y = 1280; integer
        // division can leave the last cell up to two pixels taller.
        while (startColumn < screenHeight && index < columnNum - 1) {
            canvas.drawLine(left, startColumn, right, startColumn, gridPaint);
            startColumn += lineHeight;
            index++;
        }
    }
}
