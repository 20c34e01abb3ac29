package com.calravo.www.calravo.service;

import android.util.Log;

import com.calravo.www.calravo.net.RequestMark;
import com.calravo.www.calravo.net.ResponseHandler;
import com.calravo.www.calravo.status.observer.ObserverRegistry;
import com.calravo.www.calravo.utils.PrefsUtils;
import com.calravo.www.calravo.widget.dialog.load_dialog.LoadDialog;

class ProgressSyncCallback extends ResponseHandler {

    final MessageCountCallback parent;
    final int count;

    ProgressSyncCallback(MessageCountCallback parent, int count) {
        this.parent = parent;
        this.count = count;
    }

    @Override
    public void onSuccess(RequestMark requestMark, LoadDialog loadDialog, String message, String data, String response) {
        // No poll is pending once the service is destroyed, and then none is scheduled again.
        boolean polling = parent.service.messageHandler.hasMessages(1);
        parent.service.messageHandler.removeMessages(1);
        PrefsUtils.putInt("message_count", count);
        Log.e("service", "service 获取进度完成");
        // The screens that show the progress load it again.
        ObserverRegistry.getInstance().refreshObservers();
        if (polling) {
            parent.service.messageHandler.sendEmptyMessageDelayed(1, 15000L);
        }
    }
}
