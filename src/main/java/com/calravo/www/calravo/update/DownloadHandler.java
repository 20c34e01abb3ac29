/*
 * Applies download events from DownloadRunnable to the DownloadWcsApkService notification, on the
 * thread that created the service. The codes follow the service's constants: 11 is cancel, 12 is
 * done, 13 is progress carried in arg1, and 14 is error. Done cancels notification 0 and calls the
 * service's callback, while cancel and error only remove notification 0.
 */
package com.calravo.www.calravo.update;

import android.app.Notification;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.RemoteViews;

import com.calravo.www.calravo.R;
import com.calravo.www.calravo.m_view.ui_activity.ui_start.MainActivity;

/**
 * 功能：更新的消息处理
 */

class DownloadHandler extends Handler {

    final DownloadWcsApkService service;

    DownloadHandler(DownloadWcsApkService service) {
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 12:
                //记住必须取消
                service.notificationManager.cancel(0);
                service.callback.onDownloadComplete();
                break;
            case 13:
                // Example: an arg1 of 47 shows "47%" and fills the bar to 47 of 100.
                int progress = msg.arg1;
                if (progress < 100) {
                    RemoteViews contentView = service.notification.contentView;
                    contentView.setTextViewText(R.id.tv_progress, progress + "%");
                    contentView.setProgressBar(R.id.progressbar, 100, progress, false);
                } else {
                    System.out.println("下载完毕!!!!!!!!!!!");
                    // At 100 or more, the notification loses its custom view and becomes
                    // auto-cancel, the service is marked completed, and the service stops itself.
                    service.notification.flags = Notification.FLAG_AUTO_CANCEL;
                    service.notification.contentView = null;
                    Intent notificationIntent = new Intent(service.context, MainActivity.class).putExtra("completed", "yes");
                    service.completed = true;
                    service.stopSelf();
                }
                // Both branches reach this line, which re-posts notification 0 so the changes
                // above become visible.
                service.notificationManager.notify(0, service.notification);
                break;
            case 11:
                service.notificationManager.cancel(0);
                break;
            case 14:
                service.notificationManager.cancel(0);
                break;
        }
    }
}
