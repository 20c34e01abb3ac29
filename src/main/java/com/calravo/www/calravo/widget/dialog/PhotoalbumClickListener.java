/*
 * Click handler for the album option: it dismisses the chooser, then forwards the click. The
 * listener must be non-null, so UserIconDialog hides the option when there is none.
 */
package com.calravo.www.calravo.widget.dialog;

import android.app.AlertDialog;
import android.view.View;

final class PhotoalbumClickListener implements View.OnClickListener {

    final AlertDialog dialog;

    final View.OnClickListener listener;

    PhotoalbumClickListener(AlertDialog dialog, View.OnClickListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        listener.onClick(v);
    }

}
