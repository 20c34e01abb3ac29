package com.calravo.www.calravo.widget.camera.cropper;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.calravo.www.calravo.R;
import com.calravo.www.calravo.widget.camera.CropperImage;
import com.calravo.www.calravo.widget.camera.cropper.cropwindow.edge.Edge;

/**
 * Shows an image fitted to the view with the crop window over it: the window starts at the
 * image's area inset by a tenth on each side (at aspectRatioX:aspectRatioY when fixAspectRatio is
 * set), the image outside it is dimmed, and with guidelines 2 its thirds are drawn.
 */
public class CropImageView extends ImageView {

    private static final int GUIDELINES_ON = 2;

    private final Paint dimPaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint guidelinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int guidelines;
    private boolean fixAspectRatio;
    private float aspectRatio = 1f;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CropImageView);
        guidelines = a.getInteger(R.styleable.CropImageView_guidelines, 1);
        fixAspectRatio = a.getBoolean(R.styleable.CropImageView_fixAspectRatio, false);
        int ratioX = a.getInteger(R.styleable.CropImageView_aspectRatioX, 1);
        int ratioY = a.getInteger(R.styleable.CropImageView_aspectRatioY, 1);
        aspectRatio = ratioX / (float) ratioY;
        int imageResource = a.getResourceId(R.styleable.CropImageView_imageResource, 0);
        a.recycle();
        setScaleType(ScaleType.FIT_CENTER);
        if (imageResource != 0) {
            setImageResource(imageResource);
        }
        dimPaint.setColor(0xB0000000);
        float density = context.getResources().getDisplayMetrics().density;
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * density);
        guidelinePaint.setColor(0x80FFFFFF);
        guidelinePaint.setStrokeWidth(density);
    }

    /**
     * The image's area in view coordinates after fitting, or null before there is one.
     */
    private RectF imageRect() {
        Drawable drawable = getDrawable();
        if (drawable == null || getWidth() == 0) {
            return null;
        }
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        getImageMatrix().mapRect(rect);
        rect.offset(getPaddingLeft(), getPaddingTop());
        return rect;
    }

    private void resetCropWindow() {
        RectF image = imageRect();
        if (image == null) {
            return;
        }
        float width = image.width();
        float height = image.height();
        if (fixAspectRatio) {
            // The largest window of the ratio that fits the image.
            if (width / height > aspectRatio) {
                width = height * aspectRatio;
            } else {
                height = width / aspectRatio;
            }
        }
        width *= 0.8f;
        height *= 0.8f;
        Edge.LEFT.setCoordinate(image.centerX() - width / 2);
        Edge.RIGHT.setCoordinate(image.centerX() + width / 2);
        Edge.TOP.setCoordinate(image.centerY() - height / 2);
        Edge.BOTTOM.setCoordinate(image.centerY() + height / 2);
    }

    /**
     * The bitmap shown and the crop window over it, in that bitmap's pixels; null before there is
     * one.
     */
    public CropperImage getCroppedImage() {
        RectF image = imageRect();
        if (image == null) {
            return null;
        }
        Bitmap bitmap = ((BitmapDrawable) getDrawable()).getBitmap();
        float scale = bitmap.getWidth() / image.width();
        CropperImage cropped = new CropperImage();
        cropped.setBitmap(bitmap);
        cropped.setX((Edge.LEFT.getCoordinate() - image.left) * scale);
        cropped.setY((Edge.TOP.getCoordinate() - image.top) * scale);
        cropped.setWidth((Edge.RIGHT.getCoordinate() - Edge.LEFT.getCoordinate()) * scale);
        cropped.setHeight((Edge.BOTTOM.getCoordinate() - Edge.TOP.getCoordinate()) * scale);
        return cropped;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        resetCropWindow();
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            resetCropWindow();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF image = imageRect();
        if (image == null) {
            return;
        }
        float left = Edge.LEFT.getCoordinate();
        float top = Edge.TOP.getCoordinate();
        float right = Edge.RIGHT.getCoordinate();
        float bottom = Edge.BOTTOM.getCoordinate();
        canvas.drawRect(image.left, image.top, image.right, top, dimPaint);
        canvas.drawRect(image.left, bottom, image.right, image.bottom, dimPaint);
        canvas.drawRect(image.left, top, left, bottom, dimPaint);
        canvas.drawRect(right, top, image.right, bottom, dimPaint);
        if (guidelines == GUIDELINES_ON) {
            float thirdX = (right - left) / 3;
            float thirdY = (bottom - top) / 3;
            for (int i = 1; i < 3; i++) {
                canvas.drawLine(left + thirdX * i, top, left + thirdX * i, bottom, guidelinePaint);
                canvas.drawLine(left, top + thirdY * i, right, top + thirdY * i, guidelinePaint);
            }
        }
        canvas.drawRect(left, top, right, bottom, borderPaint);
    }
}
