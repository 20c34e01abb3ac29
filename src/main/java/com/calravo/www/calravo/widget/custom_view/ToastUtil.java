/*
 * Shows a centered toast built from the toast_view layout. It cancels the previous toast first, so
 * a new message replaces the old one instead of queuing behind it.
 */
package com.calravo.www.calravo.widget.custom_view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.calravo.www.calravo.R;

public class ToastUtil {

    /**
     * Being static, this keeps the last toast across calls from any screen.
     */
    private static Toast lastToast;

    public static void show(Context context, String content) {
        show(context, content, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, String content, int duration) {
        if (lastToast != null)
            lastToast.cancel();
        Toast toast = new Toast(context);
        View view = View.inflate(context, R.layout.toast_view, null);
        TextView toastMsg = view.findViewById(R.id.toast_msg);
        toastMsg.setText(content);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(duration);
        toast.show();
        // Stored after showing so the next call can cancel it.
        lastToast = toast;
    }

}
