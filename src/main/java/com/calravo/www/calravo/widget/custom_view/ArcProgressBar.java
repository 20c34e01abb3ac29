/*
 * Draws a half-ring progress gauge. A grey upper semicircle is always painted, and once
 * setAnimProgress has run, a coloured arc proportional to progress/max is drawn over it.
 * Attributes from the RoundProgressBar styleable set the colours, widths, max, indeterminate flag
 * and style at construction. Progress reaches the view through setProgress, which clamps and posts
 * an invalidate, and setAnimProgress, which starts messages to ProgressHandler every
 * ANIMATE_DELAY_MS milliseconds.
 */
package com.calravo.www.calravo.widget.custom_view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.calravo.www.calravo.R;

public class ArcProgressBar extends View {

    /**
     * 圆弧风格
     */
    public static final int STYLE_ARC = 0;
    /**
     * 中间填充风格
     */
    public static final int STYLE_FULL = 1;

    /**
     * 当前进度
     */
    private float progress;
    /**
     * 进度最大值
     */
    private int max;
    /**
     * 是否绘制进度
     */
    private boolean animating = false;
    /**
     * 圆形颜色
     */
    private int circleColor;
    /**
     * 圆形进度条颜色
     */
    private int circleProgressColor;
    /**
     * 中间进度百分比的字符串的颜色
     */
    private int textColor;
    /**
     * 中间进度百分比的字符串的字体
     */
    private float textSize;
    /**
     * 圆形环的宽度
     */
    private float roundWidth;
    /**
     * 是否是不定长的进度条
     */
    private boolean indeterminate;
    /**
     * 用于定义风格
     */
    private int style;
    float animTarget;
    float animFactor = 1;
    private final static int ANIMATE_DELAY_MS = 10;
    private int frameCount;

    /**
     * Created per instance with this view, so queued messages are delivered to the Handler tied to
     * this bar.
     */
    Handler animHandler = new ProgressHandler(this);

    private final static int ANIMATE_MSG = 1;

    /**
     * All constructors funnel here; with null attrs, obtainStyledAttributes yields no values and
     * every field takes the default given beside it.
     */
    public ArcProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // 获取自定义属性和默认值
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundProgressBar);
        circleColor = mTypedArray.getColor(
                R.styleable.RoundProgressBar_circleColor,
                getResources().getColor(R.color.gray));//设置默认
        circleProgressColor = mTypedArray.getColor(
                R.styleable.RoundProgressBar_circleProgressColor,
                getResources().getColor(
                        R.color.color_login_bt));//设置默认
        textColor = mTypedArray.getColor(
                R.styleable.RoundProgressBar_textColor,
                Color.RED);//设置默认
        textSize = mTypedArray.getDimension(
                R.styleable.RoundProgressBar_textSize, 16);//设置默认
        roundWidth = mTypedArray.getDimension(
                R.styleable.RoundProgressBar_circleWidth, 5);//设置默认
        max = mTypedArray.getInteger(
                R.styleable.RoundProgressBar_max, 100);
        indeterminate = mTypedArray.getBoolean(
                R.styleable.RoundProgressBar_indeterminate, false);//设置默认
        style = mTypedArray.getInt(
                R.styleable.RoundProgressBar_style, STYLE_ARC);//设置默认圆形
        // The TypedArray must be recycled after reading, and nothing reads from it past this
        // point.
        mTypedArray.recycle();
    }

    public ArcProgressBar(Context context) {
        this(context, null);
    }

    public ArcProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private Paint paint = new Paint();

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The circle is centred at (width/2, width/2), so its size depends only on view width.
        // Example: width 200 and roundWidth 10 give centre 100, radius 95 and an oval from 5 to
        // 195, keeping the stroke inside the view.
        int centre = getWidth() / 2; // 获取圆心的x坐标
        int radius = (int) (centre - roundWidth / 2); // 圆环的半径
        paint.setColor(circleColor); // 设置圆环的颜色
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(roundWidth); // 设置圆环的宽度
        paint.setAntiAlias(true); // 消除锯齿
        paint.setStrokeCap(Paint.Cap.ROUND);//画弧形，设置两端为圆角


        // 用于定义的圆弧的形状和大小的界限
        RectF oval = new RectF(centre - radius, centre - radius, centre
                + radius, centre + radius);

        // 画圆弧背景
        canvas.drawArc(oval, 180, 180, false, paint);


        // Until setAnimProgress sets animating, only the background track is drawn, whatever
        // progress holds.
        if (animating) {

            // The colour switch compares progress with the fixed value 100, not with max.
            if (progress < 100) {
                paint.setColor(circleProgressColor);
            } else {
                paint.setColor(getResources().getColor(R.color.color_login_bt));
            }
            paint.setStyle(Paint.Style.STROKE);
            // 根据进度画圆弧
            if (progress != 0) {
                // Android angles start at 3 o'clock and run clockwise, so starting at 180 sweeps
                // over the top. Example: progress 25 of max 100 draws 180*25/100 = 45 degrees from
                // the left end.
                canvas.drawArc(oval, 180, 180 * progress / max, false, paint);
            }
        }
    }

    public synchronized int getMax() {
        return max;
    }

    /**
     * 设置进度的最大值
     */
    public synchronized void setMax(int max) {
        // Zero is accepted here; only negative values are refused.
        if (max < 0) {
            throw new IllegalArgumentException("max not less than 0");
        }
        this.max = max;
    }

    /**
     * 获取进度
     */
    public synchronized float getProgress() {
        return progress;
    }

    /**
     * 设置进度，刷新界面调用postInvalidate()能在非UI线程刷新
     *
     * @param progress 进度
     */
    final void setProgress(float progress) {
        if (progress < 0) {
            throw new IllegalArgumentException("progress not less than 0");
        }
        // Values above max are clamped to max rather than refused; only negatives throw.
        if (progress > max) {
            progress = max;
        }
        if (progress <= max) {
            this.progress = progress;
            postInvalidate();
        }
    }

    /**
     * Resets animFactor to 0, turns drawing of the progress arc on, and queues the first
     * ANIMATE_MSG after ANIMATE_DELAY_MS; each call queues another message.
     */
    public synchronized void setAnimProgress(float target) {
        animTarget = target;
        animFactor = 0;
        animating = true;
        animHandler.sendEmptyMessageDelayed(ANIMATE_MSG, ANIMATE_DELAY_MS);
    }


    public synchronized void setIndeterminate(boolean indeterminate) {
        this.indeterminate = indeterminate;
    }


    public int getCricleColor() {
        return circleColor;
    }

    public void setCricleColor(int cricleColor) {
        this.circleColor = cricleColor;
    }

    public int getCricleProgressColor() {
        return circleProgressColor;
    }

    public void setCricleProgressColor(int cricleProgressColor) {
        this.circleProgressColor = cricleProgressColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public float getRoundWidth() {
        return roundWidth;
    }

    public void setRoundWidth(float roundWidth) {
        this.roundWidth = roundWidth;
    }

}
