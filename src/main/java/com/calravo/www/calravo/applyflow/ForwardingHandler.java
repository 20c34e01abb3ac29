/*
 * Base of the chained handlers. Each subclass does its own work on success and then either starts
 * the next request or calls forward, while failures skip the rest of the chain.
 */
package com.calravo.www.calravo.applyflow;

import com.android.volley.VolleyError;
import com.calravo.www.calravo.net.RequestMark;
import com.calravo.www.calravo.net.ResponseHandler;
import com.calravo.www.calravo.widget.dialog.load_dialog.LoadDialog;

/**
 * A step inside a request chain. Failures go on to the caller's handler, so it sees them as if it
 * had sent the request itself; without one the base handling runs.
 */
abstract class ForwardingHandler extends ResponseHandler {
    /**
     * May be null; in that case forward closes the dialog itself.
     */
    final ResponseHandler next;

    ForwardingHandler(ResponseHandler next) {
        this.next = next;
    }

    /**
     * Hands a success on, or closes the dialog when nobody waits for it.
     */
    void forward(RequestMark mark, LoadDialog dialog, String message, String data, String response) {
        // When a next handler exists it owns the dialog, so the dialog is not closed here; the
        // dialog may itself be null.
        if (next != null) {
            next.onSuccess(mark, dialog, message, data, response);
        } else if (dialog != null) {
            dialog.dismissLoading();
        }
    }

    @Override
    public void onBusinessFailure(RequestMark mark, LoadDialog dialog, String message) {
        if (next != null) {
            next.onBusinessFailure(mark, dialog, message);
        } else {
            super.onBusinessFailure(mark, dialog, message);
        }
    }

    @Override
    public void handleError(RequestMark mark, LoadDialog dialog, VolleyError error) {
        if (next != null) {
            next.handleError(mark, dialog, error);
        } else {
            super.handleError(mark, dialog, error);
        }
    }
}
