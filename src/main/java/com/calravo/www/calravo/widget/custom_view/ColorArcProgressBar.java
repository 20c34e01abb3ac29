/*
 * Draws a semicircular gauge of fixed pixel size based on the screen width. A faint full
 * background arc is drawn, with an animated progress arc over it and three centred text lines
 * below the arc's top. setMaxValues fixes degreesPerUnit, and setCurrentValues clamps a value to
 * [0, maxValue], converts it to degrees and animates animatedSweep from its current angle through
 * a ValueAnimator with ColorArcUpdateListener. onDraw paints whatever animatedSweep currently
 * holds. setMaxValues has to run with a positive max before setCurrentValues, or the degree factor
 * is not a usable number.
 */
package com.calravo.www.calravo.widget.custom_view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.calravo.www.calravo.R;
import com.calravo.www.calravo.utils.ValidateUtils;

import java.text.DecimalFormat;

public class ColorArcProgressBar extends View{

	private Paint backgroundPaint, progressPaint, fillPaint, topTextPaint, bottomTextPaint;
	Paint midTextPaint;
	private RectF arcRect;
	private ValueAnimator progressAnimator;
	private PaintFlagsDrawFilter drawFilter;
	private SweepGradient sweepGradient;
	private Matrix gradientMatrix;
	/**
	 * Field initialisers run after the View super constructor, so getContext() and the dp/sp
	 * helpers already work here.
	 */
	private int screenWidth = getScreenWidth();
	private float startAngle = 180;//起始角度
	private float sweepAngle = 180;//扫过角度
	float animatedSweep = 0;//当前扫过的角度
	private float lastSweep = 0;
	private float centerX, centerY;//中点坐标
	private int[] gradientColors = {0xFF00FF00, 0xFFFFFF00, 0xFFFF0000, 0xFFFF0000};//颜色数组
	private float maxValue = 0;//最大值
	private float currentValue = 0;//当前值
	private float previousValue = 0;//上一个值
	private float strokeWidth = dpToPx(2);//背景宽度
	private float ringWidth = dpToPx(12);//环形宽度
	private float topTextSize = spToPx(14), midTextSize = spToPx(36), bottomTextSize = spToPx(14);//文字大小
	private int animDuration = 1000;//动画时间
	private float padding = dpToPx(13);//边框
	private float innerPadding = dpToPx(5);//内边框
	private final int margin = dpToPx(8);
	private String midTextColor = "#ffffff";
	private String fillColor = "#f0ad4e";
	private String unusedTextColor = "#111111";

	private String topText = "可用额度(元)";
	String midText = "";
	private String bottomText = "";

	/**
	 * This constructor skips initAttributes, so maxValue stays 0 and degreesPerUnit stays -1 until
	 * setMaxValues is called.
	 */
	public ColorArcProgressBar(Context context){
		super(context, null);
		initPaints();
	}

	public ColorArcProgressBar(Context context, AttributeSet attrs){
		this(context, attrs, 0);
	}

	public ColorArcProgressBar(Context context, AttributeSet attrs, int defStyleAttr){
		super(context, attrs, defStyleAttr);
		initAttributes(context, attrs);
		initPaints();
	}

	private void initAttributes(Context context, AttributeSet attrs){
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ColorArcProgressBar);

		strokeWidth = typedArray.getDimension(R.styleable.ColorArcProgressBar_front_width, dpToPx(2));
		// At this point maxValue is still 0, so the 50 is clamped to 0; setMaxValues(0) then
		// divides by zero.
		setCurrentValues(50);//设置当前值
		setMaxValues(maxValue);

		typedArray.recycle();

	}

	@Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
		// The measure specs are ignored. Example: density 2 gives padding 26, ringWidth 24 and
		// margin 16, so a 1080-pixel screen yields a width of 52+24+1080+32 = 1188 and a height of
		// 540.
		setMeasuredDimension((int) (padding * 2 + ringWidth + screenWidth + margin * 2), screenWidth / 2);
	}



	private void initPaints(){
		screenWidth = getScreenWidth();
		int widthSpace = getScreenWidth() / 8;

		arcRect = new RectF();
		arcRect.top = padding + (ringWidth / 2) + margin;
		// The arc box is inset by padding + ringWidth/2 + margin and trimmed by widthSpace on each
		// side. Example (figures above, widthSpace 135): left 189, right 999, top 54, bottom 864,
		// an 810 by 810 square, so the arc stays circular.
		arcRect.left = padding + (ringWidth / 2) + margin + widthSpace;
		arcRect.right = screenWidth + (padding + (ringWidth / 2) + margin) - widthSpace;
		arcRect.bottom = screenWidth + (padding + (ringWidth / 2) + margin) - widthSpace * 2;

		// These match the arc box centre. With the same figures, centerX = 594 and centerY = 594 -
		// 135 = 459, the midpoint of 54 and 864.
		centerX = (padding * 2 + ringWidth + screenWidth + margin * 2) / 2;
		centerY = (padding * 2 + ringWidth + screenWidth + margin * 2) / 2 - widthSpace;

		fillPaint = new Paint();
		fillPaint.setColor(Color.parseColor(fillColor));

		backgroundPaint = new Paint();
		backgroundPaint.setAntiAlias(true);
		backgroundPaint.setStyle(Paint.Style.STROKE);
		backgroundPaint.setStrokeWidth(strokeWidth);
		backgroundPaint.setColor(Color.argb(38, 240, 173, 78));
		backgroundPaint.setStrokeCap(Paint.Cap.ROUND);

		progressPaint = new Paint();
		progressPaint.setAntiAlias(true);
		progressPaint.setStyle(Paint.Style.STROKE);
		progressPaint.setStrokeCap(Paint.Cap.ROUND);
		progressPaint.setStrokeWidth(ringWidth);
		progressPaint.setColor(Color.rgb(240, 173, 78));

		topTextPaint = new Paint();
		topTextPaint.setTextSize(topTextSize);
		topTextPaint.setColor(Color.WHITE);
		topTextPaint.setTextAlign(Paint.Align.CENTER);

		midTextPaint = new Paint();
		midTextPaint.setTextSize(midTextSize);
		midTextPaint.setFakeBoldText(true);
		midTextPaint.setColor(Color.parseColor(midTextColor));
		midTextPaint.setTextAlign(Paint.Align.CENTER);

		bottomTextPaint = new Paint();
		bottomTextPaint.setTextSize(bottomTextSize);
		bottomTextPaint.setColor(Color.parseColor(midTextColor));
		bottomTextPaint.setTextAlign(Paint.Align.CENTER);

		drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

		sweepGradient = new SweepGradient(centerX, centerY, gradientColors, null);
		gradientMatrix = new Matrix();
	}

	@Override protected void onDraw(Canvas canvas){
		canvas.setDrawFilter(drawFilter);

		canvas.drawArc(arcRect, startAngle, sweepAngle, false, backgroundPaint);
		canvas.drawArc(arcRect, startAngle, animatedSweep, false, progressPaint);

		// Text baselines hang from a quarter of centerY, with each line placed below the previous
		// one by its measured height plus the dpToPx(15) gap.
		int i = (int) (centerY / 2);

		measureTextHeight(topTextPaint, topText);
		int midTextHeight = (int) measureTextHeight(midTextPaint, midText);
		int bottomTextHeight = (int) measureTextHeight(bottomTextPaint, bottomText);
		float top = dpToPx(15);//字与字的间距

		canvas.drawText(topText, centerX, i, topTextPaint);
		canvas.drawText(midText, centerX, i + midTextHeight + top, midTextPaint);
		canvas.drawText(bottomText, centerX, i + midTextHeight + bottomTextHeight + top * 2, bottomTextPaint);

		// Invalidating from inside onDraw schedules another draw straight away, so the view
		// repaints every frame and picks up animatedSweep changes.
		invalidate();
	}

	public void setMaxValues(float max){
		maxValue = max;
		// Float division: a max of 0 yields an infinite factor rather than an exception.
		degreesPerUnit = sweepAngle / maxValue;
	}

	public void setCurrentValues(float percent){

		float current = percent;
		// Clamps to [0, maxValue]. Example: with max 100, 150 becomes 100 and -5 becomes 0, and
		// 100 times a factor of 1.8 targets a sweep of 180 degrees.
		if(percent > maxValue) current = maxValue;
		if(current < 0) current = 0;

		previousValue = currentValue;
		currentValue = current;
		// The animation starts from the sweep currently drawn, so a new value issued mid-animation
		// continues from the visible angle instead of jumping.
		lastSweep = animatedSweep;


		animateSweep(lastSweep, current * degreesPerUnit, animDuration);
	}

	public void setProgressWidth(int progressWidth){
		this.ringWidth = progressWidth;
	}

	public void setTextSize(int textSize){
		this.topTextSize = textSize;
	}

	public void setHintSize(int hintSize){
		this.midTextSize = hintSize;
	}

	public void setTopText(String topText){
		this.topText = topText;
		invalidate();
	}

	public void setMidText(String text){
		this.midText = text;
		if(ValidateUtils.isChinese(text)){
			midTextPaint.setTextSize(spToPx(25));
		}else{
			midTextPaint.setTextSize(spToPx(36));
		}
		invalidate();
	}

	public void setBottomText(String bottomText){
		this.bottomText = bottomText;
		invalidate();
	}

	private void animateSweep(float start, float percent, int duration){
		// Any running animator is cancelled first, so only one animator drives animatedSweep at a
		// time.
		if(progressAnimator != null) progressAnimator.cancel();
		progressAnimator = ValueAnimator.ofFloat(start, percent);
		progressAnimator.setDuration(duration);
		progressAnimator.setTarget(animatedSweep);

		progressAnimator.addUpdateListener(new ColorArcUpdateListener(this));
		progressAnimator.start();
	}

	private int dpToPx(float dp){
		// Adding 0.5 toward the sign rounds half away from zero. Example: 13dp at density 2.75 is
		// 35.75, and 35.75 + 0.5 truncates to 36.
		return (int) (dp * getContext().getResources().getDisplayMetrics().density + (dp >= 0 ? 0.5f : -0.5f));
	}

	int spToPx(int sp){
		// Uses scaledDensity, so text sizes follow the user's font scale as well as screen
		// density.
		return (int) (sp * getContext().getResources().getDisplayMetrics().scaledDensity + 0.5f);
	}

	private int getScreenWidth(){
		WindowManager manager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		manager.getDefaultDisplay().getMetrics(dm);
		return dm.widthPixels;
	}

	public float measureTextHeight(Paint paint, String text){
		Rect rect = new Rect();
		paint.getTextBounds(text, 0, text.length(), rect);
		return rect.height();
	}

	float degreesPerUnit = -1f;
	DecimalFormat decimalFormat;
}
