/*
 * Stamps the current time after a location upload succeeds; failures get the base handling and
 * leave the stamp unchanged.
 */
package com.calravo.www.calravo.applyflow;

import com.calravo.www.calravo.net.RequestMark;
import com.calravo.www.calravo.net.ResponseHandler;
import com.calravo.www.calravo.utils.Constants;
import com.calravo.www.calravo.utils.PrefsUtils;
import com.calravo.www.calravo.widget.dialog.load_dialog.LoadDialog;

/**
 * Records when the location was last saved, for uploadLocationIfStale.
 */
class LocationUploadCallback extends ResponseHandler {

    @Override
    public void onSuccess(RequestMark mark, LoadDialog dialog, String message, String data, String response) {
        // Wall-clock milliseconds; the dialog is not touched here.
        PrefsUtils.putLong(Constants.PREF_LOCATION_UPLOAD_TIME, System.currentTimeMillis());
    }
}
