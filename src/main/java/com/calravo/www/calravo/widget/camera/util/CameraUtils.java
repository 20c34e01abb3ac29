/*
 * Static helpers for the camera screens: screen metrics, a camera feature check, bitmap byte size
 * and downsampling, and mapping a touch point to a focus rectangle in the camera's -1000 to 1000
 * coordinate space. calculateFocusArea relies on clamp for every edge. The helpers share no state.
 */
package com.calravo.www.calravo.widget.camera.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class CameraUtils {
	public static DisplayMetrics getDisplayMetrics(Context context) {
		DisplayMetrics metrics = new DisplayMetrics();
		// The DisplayMetrics created above is discarded; the resources' own instance is returned.
		context.getResources().getDisplayMetrics();
		metrics = context.getResources().getDisplayMetrics();
		return metrics;
	}

	/**
	 * (x, y) is a touch in view pixels, and left..right and top..bottom are the view bounds. The
	 * area is width and height scaled by coefficient and centred on the touch. For example, with
	 * bounds 0..1000, width 1000, coefficient 0.2 and x 500: areaWidth is 200, unitx is 0.5,
	 * focusLeft is (500-100-500)/0.5 = -200, and focusRight is -200+400 = 200.
	 */
	public static Rect calculateFocusArea(int width, int height, float coefficient, float x, float y, int left, int right, int top, int bottom) {
		int areaWidth = (int) (width * coefficient);
		int areaHeight = (int) (height * coefficient);
		int centerX = (left + right) / 2;
		int centerY = (top + bottom) / 2;
		double unitx = ((double) right - (double) left) / 2000;
		double unity = ((double) bottom - (double) top) / 2000;
		int focusLeft = clamp((int) ((x - areaWidth / 2 - centerX) / unitx), -1000, 1000);
		int focusTop = clamp((int) ((y - areaHeight / 2 - centerY) / unity), -1000, 1000);
		// Right and bottom are built from the already clamped left and top, so near the right or
		// bottom edge the rectangle shrinks instead of shifting. For example, x 1000 gives left
		// 800 and a right clamped from 1200 to 1000.
		int focusRight = clamp((int) (focusLeft + areaWidth / unitx), -1000, 1000);
		int focusBottom = clamp((int) (focusTop + areaHeight / unity), -1000, 1000);

		return new Rect(focusLeft, focusTop, focusRight, focusBottom);
	}

	public static int clamp(int x, int min, int max) {
		if (x > max) {
			return max;
		}
		if (x < min) {
			return min;
		}
		return x;
	}

	public static boolean hasCamera(Context context) { // check if the device has camera
		if (context == null)
			return false;
		return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
	}

	public final static int getScreenHeight(Context context) {
		return context.getResources().getDisplayMetrics().heightPixels;
	}

	public final static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	public static Bitmap decodeSampledBitmap(Bitmap bitmap, int reqWidth, int reqHeight) {

		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// Re-encodes the bitmap as JPEG at quality 100 so BitmapFactory can read it back with a
		// sample size.
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());

		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeStream(bais, null, options);

		options.inJustDecodeBounds = false;
		int scale = 1;
		// The longer side is divided by its limit and truncated: 3000x2000 against reqWidth 800
		// gives 3. A square image matches neither branch and is never sampled.
		if (options.outWidth > options.outHeight && options.outWidth > reqWidth) {
			scale = (int) (options.outWidth / (float) reqWidth);
		} else if (options.outWidth < options.outHeight && options.outHeight > reqHeight) {
			scale = (int) (options.outHeight / (float) reqHeight);
		}
		options.inSampleSize = scale > 0 ? scale : 1;

		// A fresh stream is needed because the bounds pass has already consumed the first one.
		return BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()), null, options);
	}

	public static int getBitmapByteSize(Bitmap bitmap) {
		// Newer APIs report the full allocation, which can exceed the pixel data for a reused
		// bitmap; older ones fall back to getByteCount or to row bytes times height.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			return bitmap.getAllocationByteCount();
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
			return bitmap.getByteCount();
		} else {
			return bitmap.getRowBytes() * bitmap.getHeight();
		}
	}
}
