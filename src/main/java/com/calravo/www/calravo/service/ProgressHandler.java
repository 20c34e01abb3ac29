/*
 * Turns every message it receives, whatever its what value, into a call to the service's
 * pollMessages, which posts the next message.
 */
package com.calravo.www.calravo.service;

import android.os.Handler;
import android.os.Message;

class ProgressHandler extends Handler {

    final UpdateProgressService service;

    ProgressHandler(UpdateProgressService service) {
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        service.pollMessages();
    }
}
