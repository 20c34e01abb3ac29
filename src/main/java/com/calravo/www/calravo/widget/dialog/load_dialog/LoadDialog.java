/*
 * Builds the loading box in code: a vertical, centred layout with a rounded translucent background
 * holding a spinner and a white text line, set as the dialog's content. showLoading and
 * dismissLoading check isShowing first, so callers can invoke them repeatedly.
 */
package com.calravo.www.calravo.widget.dialog.load_dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The loading dialog shown while a request runs: a spinner over a short text. Requests dismiss it
 * when their answer or error arrives.
 */
public class LoadDialog extends Dialog {

    public LoadDialog(Context context, int theme) {
        super(context, theme);
        float density = context.getResources().getDisplayMetrics().density;
        // 16dp in pixels, e.g. 32 at density 2; the text sits half of that below the spinner.
        int padding = (int) (16 * density);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        // The theme's window is transparent, so the box is drawn here: dark and rounded.
        GradientDrawable box = new GradientDrawable();
        box.setColor(0xCC333333);
        box.setCornerRadius(8 * density);
        layout.setBackgroundDrawable(box);

        ProgressBar progressBar = new ProgressBar(context);
        layout.addView(progressBar);

        TextView message = new TextView(context);
        message.setText("加载中...");
        message.setTextColor(Color.WHITE);
        message.setPadding(0, padding / 2, 0, 0);
        layout.addView(message);

        setContentView(layout);
        // Taps outside the box leave it open; cancelable stays at Dialog's default, so the back
        // key can still close it.
        setCanceledOnTouchOutside(false);
    }

    public void showLoading() {
        if (!isShowing()) {
            show();
        }
    }

    public void dismissLoading() {
        if (isShowing()) {
            dismiss();
        }
    }
}
