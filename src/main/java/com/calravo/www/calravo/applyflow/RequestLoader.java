/*
 * Each loader owns one loading dialog tied to its activity. The feedback and web-page requests
 * show it before sending and hand it to their callback, while the read mark is sent with neither a
 * dialog nor a handler.
 */
package com.calravo.www.calravo.applyflow;

import android.app.Activity;

import com.calravo.www.calravo.R;
import com.calravo.www.calravo.net.RequestMark;
import com.calravo.www.calravo.net.common.CommonDataRequest;
import com.calravo.www.calravo.net.user.UserCenterRequest;
import com.calravo.www.calravo.widget.dialog.load_dialog.LoadDialog;
import com.calravo.www.calravo.widget.webview.ProgressWebView;

/**
 * One-off requests of the message, feedback and company screens.
 */
public class RequestLoader {
    /**
     * Package-visible so that FeedbackCallback can toast on it and finish it.
     */
    final Activity activity;
    final LoadDialog loadingDialog;

    public RequestLoader(Activity activity) {
        this.activity = activity;
        loadingDialog = new LoadDialog(activity, R.style.progress_dialog);
    }

    /**
     * Marks the message with this id read; nothing waits for the answer.
     */
    public void requestWithToken(String messageId) {
        // No dialog and no handler, so the screen shows nothing for this request.
        UserCenterRequest.getInstance().changeMessages(messageId).send(null, null, RequestMark.NULL);
    }

    /**
     * Sends the feedback text; on success the screen closes.
     */
    public void requestWithMessage(String content) {
        // Shown before sending; FeedbackCallback closes it on success.
        loadingDialog.showLoading();
        CommonDataRequest.getInstance().insertQuestion(content)
                .send(loadingDialog, new FeedbackCallback(this), RequestMark.NULL);
    }

    /**
     * Loads the company introduction (HTML in data.value) into the web view.
     */
    public void loadWebPage(ProgressWebView webView) {
        loadingDialog.showLoading();
        CommonDataRequest.getInstance().getCompanyIntroduction()
                .send(loadingDialog, new WebPageCallback(webView), RequestMark.NULL);
    }
}
