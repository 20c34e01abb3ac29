/*
 * Click handler for the camera option: it dismisses the chooser, then forwards the click. The
 * listener has no null check, so it must be supplied.
 */
package com.calravo.www.calravo.widget.dialog;

import android.app.AlertDialog;
import android.view.View;

final class PhotographClickListener implements View.OnClickListener {

    final AlertDialog dialog;

    final View.OnClickListener listener;

    PhotographClickListener(AlertDialog dialog, View.OnClickListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        listener.onClick(v);
    }

}
