package com.calravo.www.calravo.net;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.calravo.www.calravo.app_base.BaseApplication;
import com.calravo.www.calravo.utils.NetworkUtils;
import com.calravo.www.calravo.widget.custom_view.ToastUtil;
import com.calravo.www.calravo.widget.dialog.load_dialog.LoadDialog;

import java.util.HashMap;

public abstract class BaseRequest {

    public static final String REQUEST_TAG = "request";
    public static boolean showNetworkTip = true;

    protected HashMap<String, String> params;

    abstract protected String getPath();
    HashMap<String, String> paramsOrEmpty() {
        return params == null
                ? new HashMap<String, String>()
                : params;
    }
    public void send(LoadDialog dialog, ResponseHandler responseHandler, RequestMark requestMark) {
        if (!NetworkUtils.isNetworkAvailable(BaseApplication.appContext)) {
            if (dialog != null) {
                dialog.dismissLoading();
            }
            if (showNetworkTip) {
                ToastUtil.show(BaseApplication.appContext,"请先打开网络连接~");
            }
            showNetworkTip = false;
        } else {
            showNetworkTip = true;
            CallbackStringRequest callbackStringRequest = new CallbackStringRequest(this,
                    Request.Method.POST, ApiConstants.LOCAL_API_URL + getPath(),
                    null, null, responseHandler, requestMark, dialog);
            callbackStringRequest.setRetryPolicy(new DefaultRetryPolicy(10 * 1000, 0, 0));
            callbackStringRequest.setTag(REQUEST_TAG);
            BaseApplication.requestQueue.add(callbackStringRequest);
        }
    }
}
