/*
 * Handles the server's reply to a share-link request. On success it dismisses the loading dialog
 * and opens ActivityShare with the returned data under "link". On a business failure it runs the
 * base handling, then shows the server's message as a toast. Other outcomes fall to the base
 * ResponseHandler.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_index;

import android.content.Intent;

import com.calravo.www.calravo.m_view.ui_activity.ui_more.ActivityShare;
import com.calravo.www.calravo.net.RequestMark;
import com.calravo.www.calravo.net.ResponseHandler;
import com.calravo.www.calravo.widget.custom_view.ToastUtil;
import com.calravo.www.calravo.widget.dialog.load_dialog.LoadDialog;

class NewsShareCallback extends ResponseHandler {
    final ActivityCalraVoNewsDatails datails;

    NewsShareCallback(ActivityCalraVoNewsDatails news) {
        datails = news;
    }

    @Override
    public void onSuccess(RequestMark requestMark, LoadDialog loadDialog, String message, String data, String response) {
        // Dismisses the dialog that shareActivity showed before sending.
        datails.loadingDialog.dismissLoading();
        Intent intent = new Intent(datails, ActivityShare.class);
        intent.putExtra("link", data);
        datails.startActivity(intent);
    }

    @Override
    public void onBusinessFailure(RequestMark requestMark, LoadDialog loadDialog, String message) {
        // The base handling runs first; the toast then shows the server's message.
        super.onBusinessFailure(requestMark, loadDialog, message);
        ToastUtil.show(datails, message);
    }
}
