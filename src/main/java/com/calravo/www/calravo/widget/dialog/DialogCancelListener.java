package com.calravo.www.calravo.widget.dialog;

import android.app.AlertDialog;
import android.view.View;

/**
 * Click handler that only dismisses the AlertDialog it holds; UserIconDialog's photo chooser uses
 * it for its cancel button.
 */
final class DialogCancelListener implements View.OnClickListener {

    final AlertDialog dialog;

    DialogCancelListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

}
