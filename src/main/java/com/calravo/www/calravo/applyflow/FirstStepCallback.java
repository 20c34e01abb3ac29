/*
 * Middle link of requestFirstStep: once the small application's progress is stored, it starts the
 * fetch for the big one.
 */
package com.calravo.www.calravo.applyflow;

import com.calravo.www.calravo.net.RequestMark;
import com.calravo.www.calravo.net.ResponseHandler;
import com.calravo.www.calravo.status.observer.StatusCodes;
import com.calravo.www.calravo.widget.dialog.load_dialog.LoadDialog;

/**
 * The small application is stored; the big one is fetched next, and its reply goes to the caller.
 */
class FirstStepCallback extends ForwardingHandler {
    final ProgressRequester owner;

    FirstStepCallback(ProgressRequester owner, ResponseHandler next) {
        super(next);
        this.owner = owner;
    }

    @Override
    public void onSuccess(RequestMark mark, LoadDialog dialog, String message, String data, String response) {
        // The small reply's data is dropped. The same dialog, next handler and mark go on, so the
        // caller sees only the big reply, or the first failure through ForwardingHandler.
        owner.requestStepStatus(StatusCodes.TYPE_BIG, dialog, next, mark);
    }
}
