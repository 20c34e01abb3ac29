/*
 * Negative-button handler for builder-made dialogs that cancels the dialog; BirthdayDialog uses
 * it.
 */
package com.calravo.www.calravo.widget.dialog;

import android.content.DialogInterface;

final class NegativeButtonListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }

}
