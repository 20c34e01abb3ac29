/*
 * Draws a full-screen guide frame over the camera: four yellow L-shaped corner marks and, once a
 * direction is set, a hint text placed near the top or, rotated, near the right edge. The frame's
 * edges are computed once from the screen size in the constructor, and setDirection picks where
 * the hint goes and triggers a redraw.
 */
package com.calravo.www.calravo.widget.camera.camare;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.calravo.www.calravo.utils.ScreenUtils;

public class CameraRectView extends View {

    //矩形框的边宽
    private static final int STROKE_WIDTH = 10;
    private static final int FOCUS_SIZE = 50;
    private static final int ALPHA_LIMIT = 66;
    private int direction = 0;
    private Paint cornerPaint;
    private Paint textPaint;

    //矩形框的间距
    private static final int STROKE_SPACING = 10;
    private static final int EDGE_SPACING = 10;
    private int screenWidth;
    private int screenHeight;
    private int frameWidth;
    private int frameHeight;

    //Text
    private static final String HINT_TEXT = "拍摄时,请尝试边缘对齐";
    private Rect focusRect;

    @SuppressWarnings("deprecation")
    public CameraRectView(Context context, AttributeSet attrs) {
        super(context, attrs);

        screenWidth = ScreenUtils.getScreenWidth(context);
        screenHeight = ScreenUtils.getScreenHeight(context);
        frameHeight = screenHeight;
        frameWidth = screenWidth;

        // Corner arms are one eighth of the screen width, and the frame is inset by half an arm.
        // Example: 1080x1920 gives cornerLength 135, left and top 67, right 1013, bottom 1853.
        cornerLength = screenWidth / 8;
        left = cornerLength / 2;
        top = cornerLength / 2;
        right = frameWidth - cornerLength / 2;
        bottom = frameHeight - cornerLength / 2;

        // Style.STROKE,空心矩形
        cornerPaint = new Paint();
        cornerPaint.setAntiAlias(true);
        cornerPaint.setColor(Color.parseColor("#ead91a"));
        cornerPaint.setStyle(Paint.Style.STROKE);
        cornerPaint.setStrokeWidth(STROKE_WIDTH);
        cornerPaint.setAlpha(255);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStrokeWidth(3.0f);
        textPaint.setTextSize(35f);
        textPaint.setTextAlign(Paint.Align.CENTER);

        cornerPoints = new int[12][2];

    }

    /**
     * Declared after the constructor but with no initializers, so the values the constructor
     * assigns are kept.
     */
    private int left;
    private int top;
    private int right;
    private int bottom;
    private int cornerLength;
    private int[][] cornerPoints;

    @Override
    protected void onDraw(Canvas canvas) {
        // Eight lines follow, two per corner; horizontal arms reach STROKE_WIDTH / 2 past the
        // vertical line, so the 10 px strokes meet without a notch at each corner.
        super.onDraw(canvas);
        //左上角横线
        canvas.drawLine(left - STROKE_WIDTH / 2, top, left + cornerLength, top, cornerPaint);
        //右上角横线
        canvas.drawLine(right - cornerLength, top, right + STROKE_WIDTH / 2, top, cornerPaint);
        //右上角纵向
        canvas.drawLine(right, top, right, top + cornerLength, cornerPaint);
        //右下下角纵向
        canvas.drawLine(right, bottom - cornerLength, right, bottom, cornerPaint);
        //右下角横线
        canvas.drawLine(right - cornerLength, bottom, right + STROKE_WIDTH / 2, bottom,
                cornerPaint);
        //左下角横线
        canvas.drawLine(left - STROKE_WIDTH / 2, bottom, left + cornerLength, bottom, cornerPaint);
        //左下角纵向
        canvas.drawLine(left, bottom - cornerLength, left, bottom, cornerPaint);
        //左上角纵向
        canvas.drawLine(left, top, left, top + cornerLength, cornerPaint);

        // 上方中央对焦点
        if (direction == 1) {
            // Direction 1: an 80 px square centered horizontally, one eighth of the frame height
            // below the top edge.
            int centerX = (right - left) / 2 + left;
            int centerY = (bottom - top) / 8 + top;
            focusRect = new Rect(centerX - 40, centerY - 40,
                    centerX + 40, centerY + 40);
        }

        // 右侧对焦点
        if (direction == 2) {
            // Direction 2: centered vertically at seven eighths of the frame width; (right - left)
            // / 8 is truncated before it is multiplied by 7.
            int centerX = (right - left) / 8 * 7 + left;
            int centerY = (bottom - top) / 2 + top;
            focusRect = new Rect(centerX - 40, centerY - 40,
                    centerX + 40, centerY + 40);
            // Rotating about the square's center turns the text drawn below by 90 degrees in
            // place.
            canvas.rotate(90, focusRect.centerX(), focusRect.centerY());
        }
        // focusRect persists between draws; it stays null, and only the corners appear, until a
        // draw with direction 1 or 2 has run.
        if (focusRect == null) {
            return;
        }
        // 绘制聚焦框
        textPaint.setColor(0x00000000);
        // Zero alpha makes this fill invisible.
        canvas.drawRect(focusRect, textPaint);

        // Replaces the 35 px size set in the constructor with 14 sp on each draw; with center
        // alignment the text is centered horizontally on the square, its baseline at the square's
        // center.
        textPaint.setTextSize(ScreenUtils.spToPx(getContext(),14));
        textPaint.setColor(Color.parseColor("#ead91a"));
        canvas.drawText(HINT_TEXT, focusRect.centerX(), focusRect.centerY(), textPaint);
    }

    /**
     * invalidate schedules onDraw, which reads the new direction.
     */
    public void setDirection(int direction) {
        this.direction = direction;
        invalidate();
    }
}
