/*
 * Three float helpers that relate a window's sides to its ratio.
 */
package com.calravo.www.calravo.widget.camera.cropper.util;

/**
 * Aspect ratio arithmetic for the crop window; a ratio is always width over height.
 */
public class CropMath {

    public static float calculateAspectRatio(float left, float top, float right, float bottom) {
        // A window 300 wide and 200 tall gives 1.5. Float division means a zero height gives
        // infinity, or NaN when the width is also zero, rather than an exception.
        return (right - left) / (bottom - top);
    }

    /**
     * Width that a window spanning top to bottom has at the ratio.
     */
    public static float calculateWidth(float top, float bottom, float targetAspectRatio) {
        // Example: top 100, bottom 300 and ratio 1.5 give a width of 300.
        return (bottom - top) * targetAspectRatio;
    }

    /**
     * Height that a window spanning left to right has at the ratio.
     */
    public static float calculateHeight(float left, float right, float targetAspectRatio) {
        return (right - left) / targetAspectRatio;
    }
}
