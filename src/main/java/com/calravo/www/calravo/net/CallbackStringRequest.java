package com.calravo.www.calravo.net;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.calravo.www.calravo.app_base.BaseApplication;
import com.calravo.www.calravo.utils.Logger;
import com.calravo.www.calravo.widget.dialog.load_dialog.LoadDialog;

import java.util.HashMap;
import java.util.Map;

class CallbackStringRequest extends StringRequest {

    final BaseRequest owner;
    final ResponseHandler responseHandler;
    final RequestMark requestMark;
    final LoadDialog loadingDialog;

    CallbackStringRequest(BaseRequest owner, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, ResponseHandler responseHandler, RequestMark requestMark, LoadDialog dialog) {
        super(method, url, listener, errorListener);
        this.owner = owner;
        this.responseHandler = responseHandler;
        this.requestMark = requestMark;
        this.loadingDialog = dialog;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        return owner.paramsOrEmpty();
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> params = new HashMap<String, String>();

        params.put("userid", BaseApplication.getInstance().getLoginUser().getId());
        params.put("token", BaseApplication.getInstance().getLoginUser().getToken());
        return params;
    }

    @Override
    public void deliverError(VolleyError error) {
        try {
            Logger.error("info", "" + getParams().toString());
            Logger.error("info", "" + error.toString());
        } catch (AuthFailureError authFailureError) {
            authFailureError.printStackTrace();
        }
        if (responseHandler != null) {
            responseHandler.handleError(requestMark, loadingDialog, error);
        }
        if (loadingDialog != null) {
            loadingDialog.dismissLoading();
        }
    }

    @Override
    protected void deliverResponse(String response) {
        try {
            Logger.error("info", "" + getParams().toString());
        } catch (AuthFailureError authFailureError) {
            authFailureError.printStackTrace();
        }
        if (responseHandler != null) {
            responseHandler.handleResponse(requestMark, loadingDialog, response);
        } else if (loadingDialog != null) {
            loadingDialog.dismissLoading();
        }

    }
}
