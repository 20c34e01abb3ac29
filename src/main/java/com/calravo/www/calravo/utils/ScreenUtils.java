/*
 * Converts between display units and pixels, and reports the screen size in pixels, all from the
 * context's current display metrics.
 */
package com.calravo.www.calravo.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        // Follows the current orientation, so width and height swap when the device rotates.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Pixels of dp, rounded: 10 dp at density 3 gives 30. */
    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds a positive result to the nearest pixel.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Pixels of sp, following the user's font scale. */
    public static int spToPx(Context context, int sp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // scaledDensity includes the user's font scale: 14 sp at 3.3 gives 46.2 + 0.5, truncated
        // to 46.
        return (int) (sp * metrics.scaledDensity + 0.5f);
    }
}
