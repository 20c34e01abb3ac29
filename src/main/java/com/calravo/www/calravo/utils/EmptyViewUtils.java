package com.calravo.www.calravo.utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Empty state of a list: a picture over a line of text, shown in the list's place while its
 * adapter is missing or empty.
 */
public class EmptyViewUtils {

    public static void showEmptyView(Activity activity, AdapterView<?> listView, int imageRes, String text) {
        View emptyView = listView.getEmptyView();
        if (emptyView == null) {
            LinearLayout layout = new LinearLayout(activity);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            int padding = (int) (40 * activity.getResources().getDisplayMetrics().density);
            layout.setPadding(0, padding, 0, padding);
            layout.addView(new ImageView(activity));
            TextView textView = new TextView(activity);
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(0, padding / 4, 0, 0);
            layout.addView(textView);
            ViewGroup parent = (ViewGroup) listView.getParent();
            parent.addView(layout, parent.indexOfChild(listView) + 1, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            emptyView = layout;
        }
        ViewGroup layout = (ViewGroup) emptyView;
        ((ImageView) layout.getChildAt(0)).setImageResource(imageRes);
        ((TextView) layout.getChildAt(1)).setText(text);
        listView.setEmptyView(emptyView);
    }
}
