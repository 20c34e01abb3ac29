package com.calravo.www.calravo.widget.dialog;

import android.view.View;

/**
 * Confirm action of a MessageDialog: the clicked view is handed to doWork.
 */
public abstract class DialogListener implements View.OnClickListener {

    public abstract void doWork(Object object);

    @Override
    public void onClick(View v) {
        doWork(v);
    }
}
