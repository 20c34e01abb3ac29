/*
 * Holds a bitmap together with a crop window on it. ActivityCrop receives one from
 * CropImageView.getCroppedImage and multiplies x, y, width and height by the ratio of a full
 * decode's width to this bitmap's width.
 */
package com.calravo.www.calravo.widget.camera;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * 裁剪
 */
public class CropperImage implements Serializable{
    private Bitmap bitmap;
    /**
     * Left edge of the window, in pixels of the held bitmap.
     */
    private float x;
    private float y;
    private float width;
    private float height;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }
}
