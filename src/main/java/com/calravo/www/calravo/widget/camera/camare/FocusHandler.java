/*
 * Keeps a FocusView reference and passes every message to Handler's default handleMessage, which
 * takes no action.
 */
package com.calravo.www.calravo.widget.camera.camare;

import android.os.Handler;
import android.os.Message;

class FocusHandler extends Handler{
    final FocusView view;
    FocusHandler(FocusView view) {
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        int what = msg.what;
        super.handleMessage(msg);
    }

}
