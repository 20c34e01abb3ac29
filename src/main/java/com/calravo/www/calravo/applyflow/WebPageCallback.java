/*
 * Loads a server setting into a web view: on success it hides the loading dialog, takes the
 * "value" string from the JSON data and shows it as UTF-8 HTML.
 */
package com.calravo.www.calravo.applyflow;

import com.alibaba.fastjson.JSONObject;
import com.calravo.www.calravo.net.RequestMark;
import com.calravo.www.calravo.net.ResponseHandler;
import com.calravo.www.calravo.widget.dialog.load_dialog.LoadDialog;
import com.calravo.www.calravo.widget.webview.ProgressWebView;

/**
 * Puts the page markup of data.value, the setting getSystemSet answers with, into the web view.
 */
class WebPageCallback extends ResponseHandler {
    final ProgressWebView webView;

    WebPageCallback(ProgressWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onSuccess(RequestMark mark, LoadDialog dialog, String message, String data, String response) {
        dialog.dismissLoading();
        // With a null base URL the markup is loaded against about:blank.
        webView.loadDataWithBaseURL(null, JSONObject.parseObject(data).getString("value"), "text/html", "UTF-8",
                null);
    }
}
