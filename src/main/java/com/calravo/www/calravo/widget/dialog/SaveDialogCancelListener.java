/*
 * Cancel handler for the save-image sheet that only dismisses the AlertDialog it holds.
 */
package com.calravo.www.calravo.widget.dialog;

import android.app.AlertDialog;
import android.view.View;

final class SaveDialogCancelListener implements View.OnClickListener {

    final AlertDialog dialog;

    SaveDialogCancelListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }

}
