/*
 * Click handler for the save option: it closes the sheet first, then forwards the click to the
 * caller's listener, which must be non-null.
 */
package com.calravo.www.calravo.widget.dialog;

import android.app.AlertDialog;
import android.view.View;

final class SaveImageClickListener implements View.OnClickListener {

    final AlertDialog dialog;

    final View.OnClickListener listener;

    SaveImageClickListener(AlertDialog dialog, View.OnClickListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        listener.onClick(v);
    }

}
