/*
 * Sends contract photos as a chain: uploadBatch sends one photo, and PhotoUploadCallback calls it
 * again with the next index until none are left.
 */
package com.calravo.www.calravo.applyflow;

import com.calravo.www.calravo.net.RequestMark;
import com.calravo.www.calravo.net.ResponseHandler;
import com.calravo.www.calravo.net.loan.LoanRequest;
import com.calravo.www.calravo.widget.dialog.load_dialog.LoadDialog;

/**
 * Uploads contract photos one request at a time. Slots without a new local photo (null) are
 * skipped; the handler runs once the last slot is through.
 */
public class PhotoUploader {

    /**
     * type is the application (1 small, 2 big) whose contract the photos belong to; each photo is
     * sent with its slot index.
     */
    public void uploadBatch(int type, LoadDialog dialog, int index, String[] paths, ResponseHandler handler,
                            RequestMark mark) {
        // Example: paths {null, a, null, b} starting from 0 sends a (slot 1), then b (slot 3),
        // then index 4 ends the loop; an empty array succeeds at once.
        while (index < paths.length && paths[index] == null) {
            index++;
        }
        if (index >= paths.length) {
            // Called directly, so handler must not be null; the message is empty and the data
            // null.
            handler.onSuccess(mark, dialog, "", null, null);
            return;
        }
        // The apply id is read from the stored progress again for each photo.
        String applyId = new ProgressRequester().loadProgress(type).getCredit_id();
        LoanRequest.getInstance().uploadImage(applyId, index, paths[index])
                .send(dialog, new PhotoUploadCallback(this, type, index, paths, handler), mark);
    }
}
