package com.calravo.www.calravo.net;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.calravo.www.calravo.app_base.BaseApplication;
import com.calravo.www.calravo.utils.PrefsUtils;
import com.calravo.www.calravo.widget.custom_view.ToastUtil;

public class ThrottledErrorListener implements Response.ErrorListener {

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        long	recordGap	= PrefsUtils.getLong("PREFERENCE_RECORDGAP");
        long	now			= System.currentTimeMillis();

        if ((now - recordGap) > 5000) {

            recordGap = now;

            PrefsUtils.putLong("PREFERENCE_RECORDGAP",recordGap);
            ToastUtil.show(BaseApplication.appContext, ErrorMessages.getErrorMessage(error, BaseApplication.appContext));
        }
    }

    public void reset() {
    }

}
