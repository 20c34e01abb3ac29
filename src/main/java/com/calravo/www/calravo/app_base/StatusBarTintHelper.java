/*
 * Lays coloured views over the system bars of an activity whose window uses translucent bars. The
 * constructor reads the window flags once. The enable methods create each bar view the first time
 * it is enabled and afterwards only toggle its visibility. The colour is kept in a field, so a
 * view created later starts with it.
 */
package com.calravo.www.calravo.app_base;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * Colours the system bars of a window whose bars are translucent, by laying a view of the bar's
 * size and the tint colour over the decor view. A bar that is not translucent is left alone.
 */
public class StatusBarTintHelper {

    private final Activity activity;
    private final boolean statusBarTranslucent;
    private final boolean navBarTranslucent;
    private int tintColor;
    private View statusBarView;
    private View navBarView;

    public StatusBarTintHelper(Activity activity) {
        this.activity = activity;
        // Flags are read only here, so the translucent flags must already be set on the window
        // when the helper is built; later changes are not seen.
        int flags = activity.getWindow().getAttributes().flags;
        // Translucent bar flags exist from KitKat on; below it both bars count as opaque and no
        // tint view is ever added.
        boolean kitkat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        statusBarTranslucent = kitkat && (flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0;
        navBarTranslucent = kitkat && (flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION) != 0;
    }

    /**
     * Colour (not a resource id) of both tint views.
     */
    public void setTintColor(int color) {
        tintColor = color;
        // Views not yet created pick the colour up in addTintView.
        if (statusBarView != null) {
            statusBarView.setBackgroundColor(color);
        }
        if (navBarView != null) {
            navBarView.setBackgroundColor(color);
        }
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        // Created at most once; disabling it later only hides it with GONE.
        if (enabled && statusBarView == null && statusBarTranslucent) {
            statusBarView = addTintView("status_bar_height", Gravity.TOP);
        }
        if (statusBarView != null) {
            statusBarView.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }

    public void setNavigationBarTintEnabled(boolean enabled) {
        if (enabled && navBarView == null && navBarTranslucent) {
            navBarView = addTintView("navigation_bar_height", Gravity.BOTTOM);
        }
        if (navBarView != null) {
            navBarView.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Height comes from the platform dimension named heightName; when the lookup returns no id,
     * the view is 0 px high and shows nothing. The view spans the decor's width and sits at the
     * given edge.
     */
    private View addTintView(String heightName, int gravity) {
        Window window = activity.getWindow();
        ViewGroup decor = (ViewGroup) window.getDecorView();
        Resources res = activity.getResources();
        int height = 0;
        int resId = res.getIdentifier(heightName, "dimen", "android");
        if (resId > 0) {
            height = res.getDimensionPixelSize(resId);
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, height);
        params.gravity = gravity;
        View view = new View(activity);
        view.setLayoutParams(params);
        view.setBackgroundColor(tintColor);
        decor.addView(view);
        return view;
    }
}
