/*
 * Keeps the loop state of PhotoUploader.uploadBatch across requests: the type, the slot just sent,
 * the full path array and the final handler.
 */
package com.calravo.www.calravo.applyflow;

import com.calravo.www.calravo.net.RequestMark;
import com.calravo.www.calravo.net.ResponseHandler;
import com.calravo.www.calravo.widget.dialog.load_dialog.LoadDialog;

/**
 * One photo is stored; the next slot follows with the same dialog.
 */
class PhotoUploadCallback extends ForwardingHandler {
    final PhotoUploader owner;
    final int type;
    final int index;
    final String[] paths;

    PhotoUploadCallback(PhotoUploader owner, int type, int index, String[] paths, ResponseHandler next) {
        super(next);
        this.owner = owner;
        this.type = type;
        this.index = index;
        this.paths = paths;
    }

    @Override
    public void onSuccess(RequestMark mark, LoadDialog dialog, String message, String data, String response) {
        // Re-enters uploadBatch at the following slot, which skips any null slots; a failure ends
        // the loop and goes to next.
        owner.uploadBatch(type, dialog, index + 1, paths, next, mark);
    }
}
