/*
 * Handles the cancel button of the update dialog. It closes the dialog and, when the version info
 * marks the update as forced, exits the app through AppManager, so a forced update cannot be
 * skipped.
 */
package com.calravo.www.calravo.update;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.calravo.www.calravo.app_base.AppManager;

class CancelClickListener implements View.OnClickListener {

    final UpdateChecker checker;
    final AlertDialog dialog;
    final Context context;

    CancelClickListener(UpdateChecker checker, AlertDialog dialog, Context context) {
        this.checker = checker;
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // Only the exact string "1" causes an exit; null or any other value leaves the app
        // running.
        if ("1".equals(checker.versionInfo.getForce_update())) {
            AppManager.getInstance().exitApp(context);
        }
    }
}
