/*
 * Click handler that asks the AppManager singleton to exit the app using the stored context.
 * MessageDialog uses it for the exit button of the real-name prompt.
 */
package com.calravo.www.calravo.widget.dialog;

import android.content.Context;
import android.view.View;

import com.calravo.www.calravo.app_base.AppManager;

final class ExitClickListener implements View.OnClickListener {

    final Context context;

    ExitClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        AppManager.getInstance().exitApp(context);
    }
}
