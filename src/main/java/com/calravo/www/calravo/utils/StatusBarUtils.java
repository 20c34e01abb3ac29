/*
 * Adjusts an activity's status bar. setStatusBarColor makes the bar translucent on Android 4.4 and
 * later, then tints it through StatusBarTintHelper. setTranslucentStatusBar makes the bar
 * translucent and pushes a content view down by the bar's height so the view is not drawn
 * underneath it.
 */
package com.calravo.www.calravo.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.calravo.www.calravo.app_base.StatusBarTintHelper;

/**
 * 用于控制全局颜色
 * 包括：全面屏设置透明
 */
public class StatusBarUtils {
    /**
     * 根据传人的值设置状态栏颜色
     */
    public static void setStatusBarColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentFlag(activity, true);
        }
        // The tint helper is created and enabled on every Android version; only the translucent
        // flag depends on API 19.
        StatusBarTintHelper tintManager = new StatusBarTintHelper(activity);
        tintManager.setTintColor(color);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setNavigationBarTintEnabled(true);
    }

    /**
     * 全面屏下状态条设置为透明，且框架占据整个屏幕
     */
    @TargetApi(19)
    private static void setTranslucentFlag(Context context, boolean on) {
        // The Context must be an Activity, or the cast throws. Passing on as false clears only the
        // translucent-status bit and leaves the other window flags unchanged.
        Window win = ((Activity) context).getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     * 设置状态条透明
     */
    @TargetApi(19)
    public static void setTranslucentStatusBar(Activity activity, View mainView) {
        if (null == activity) {
            return;
        }
        // 判断android版本，4.4或者以上才出现这种特有状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 透明状态栏
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // 获取状态栏高度
            if (null != mainView) {
                // Replaces all existing padding on mainView: the top becomes the status bar
                // height, and left, right and bottom become 0.
                mainView.setPadding(0, getStatusBarHeight(activity), 0, 0);
            }
        }
    }

    /**
     * 取状态栏高度
     */
    private static int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the framework's status_bar_height dimension by name. If the identifier is not
        // found, the height is 0 and the view gets no top padding.
        int resId = context.getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        if (resId > 0) {
            result = context.getResources().getDimensionPixelSize(resId);
        }
        return result;
    }
}
