/*
 * Click handler that closes the given UserPicDialog, so a tap on the image ends the full-screen
 * view.
 */
package com.calravo.www.calravo.widget.dialog;

import android.view.View;

class UserPicClickListener implements View.OnClickListener {

    final UserPicDialog dialog;

    UserPicClickListener(UserPicDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
