/*
 * Button handler that dismisses its dialog first and then forwards the click to an optional
 * callback. With a null callback it is a plain close button.
 */
package com.calravo.www.calravo.widget.dialog;

import android.app.AlertDialog;
import android.view.View;

final class CancelWithCallbackListener implements View.OnClickListener {

    final AlertDialog dialog;

    final View.OnClickListener listener;

    CancelWithCallbackListener(AlertDialog dialog, View.OnClickListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if(listener != null) listener.onClick(v);
    }

}
