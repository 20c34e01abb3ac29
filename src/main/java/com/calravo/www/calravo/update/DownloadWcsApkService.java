/*
 * A bound service that downloads an update file and shows its progress in notification 0. A client
 * binds, receives the DownloadBinder from onBind, sets url, fileName and callback, and then calls
 * startDownload. That shows the ongoing notification and starts a thread, which clears the flags
 * and launches DownloadRunnable on a thread of its own. The runnable reads the fields below and
 * posts events to the DownloadHandler in handler, which edits the notification, calls the callback
 * and may stop the service. The binder's cancel and pause only set flags that the runnable polls.
 */
package com.calravo.www.calravo.update;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.widget.RemoteViews;

import com.calravo.www.calravo.R;
import com.calravo.www.calravo.m_view.ui_activity.ui_start.MainActivity;

/**
 * 功能：启动下载的服务
 */

public class DownloadWcsApkService extends Service {
    /**
     * DownloadHandler uses the literal 0 for the same notification, so the two must stay equal.
     */
    private static final int NOTIFICATION_ID = 0;
    /**
     * Message codes, which DownloadHandler and DownloadRunnable repeat as literals.
     */
    private final int msgDone = 12;
    private final int msgCancel = 11;
    private final int msgError = 14;//下载失败
    private final int msgProgress = 13;
    /**
     * A percentage written by the download thread and read through getProgress.
     */
    int progress;//下载进度
    String fileName;//保存的文件名
    String url = "";//下载的地址
    /**
     * Set by cancel, and also by DownloadRunnable after a download finishes.
     */
    boolean cancelled;//是否下载取消
    boolean paused;//是否暂停
    /**
     * Set by DownloadHandler when a progress message carries 100 or more.
     */
    boolean completed = false;
    Context context = this;
    Notification notification;
    NotificationManager notificationManager;
    DownloadCallback callback;
    /**
     * Built in the field initializer, so it is tied to the thread that constructs the service.
     */
    Handler handler = new DownloadHandler(this);
    /**
     * The last percentage sent to the handler; DownloadRunnable compares against it to throttle
     * messages.
     */
    int lastProgress = 0;
    private Thread downloadThread;
    private DownloadBinder binder;
    private Runnable idleTask = new IdleRunnable(this);
    private Runnable downloadTask = new DownloadRunnable(this);//下载线程

    @Override
    public IBinder onBind(Intent intent) {
        System.out.println("是否执行了 onBind");
        // Returns the binder made in onCreate, which runs before onBind.
        return binder;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        System.out.println("downloadservice ondestroy");
    }

    @Override
    public boolean onUnbind(Intent intent) {
        System.out.println("downloadservice onUnbind");
        return super.onUnbind(intent);
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
        System.out.println("downloadservice onRebind");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binder = new DownloadBinder();
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Clears cancel and pause before the new thread starts, since an earlier run may have left
     * either one set.
     */
    final void resetAndDownload() {
        cancelled = false;
        paused = false;
        startDownloadThread();
    }

    /**
     * The RemoteViews layout holds the tv_progress and progressbar views that DownloadHandler
     * fills in, and tapping the notification opens MainActivity.
     */
    private void showNotification() {
        String name = "学票正在下载...";
        long when = System.currentTimeMillis();
        notification = new Notification(R.drawable.m_icon, "开始下载", when);
        notification.flags = Notification.FLAG_ONGOING_EVENT;
        RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.download_notification_layout);
        contentView.setTextColor(R.id.name, Color.WHITE);
        contentView.setTextViewText(R.id.name, name);
        notification.contentView = contentView;
        Intent notificationIntent = new Intent(this, MainActivity.class);
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        notification.contentIntent = contentIntent;
        notificationManager.notify(NOTIFICATION_ID, notification);
    }

    private void startDownloadThread() {
        downloadThread = new Thread(downloadTask);
        downloadThread.start();
    }

    public class DownloadBinder extends Binder {
        public void startDownload() {

            // While a download thread is alive the call does nothing, so repeated taps do not
            // start parallel downloads.
            if (downloadThread == null || !downloadThread.isAlive()) {
                // Progress is reset before the notification appears, so getProgress does not
                // report the previous run.
                progress = 0;
                showNotification();
                new Thread() {
                    @Override
                    public void run() {
                        resetAndDownload();
                    }
                }.start();
            }
        }

        /**
         * Only raises the flag; DownloadRunnable stops after its current read and then posts 11.
         */
        public void cancel() {
            cancelled = true;
        }

        /**
         * Nothing here clears the flag; resetAndDownload clears it on the next start.
         */
        public void pause() {
            paused = true;
        }

        public int getProgress() {
            return progress;
        }

        public boolean isCancelled() {
            return cancelled;
        }

        public boolean isCompleted() {
            return completed;
        }

        /**
         * Posts 11, which DownloadHandler turns into cancelling notification 0.
         */
        public void cancelNotification() {
            handler.sendEmptyMessage(msgCancel);
        }

        /**
         * Must be set before startDownload, because the runnable reads url and fileName when it
         * runs.
         */
        public void setUrl(String url) {
            DownloadWcsApkService.this.url = url;
        }

        public void setFileName(String fileName) {
            DownloadWcsApkService.this.fileName = fileName;
        }

        public void setCallback(DownloadCallback callback) {
            DownloadWcsApkService.this.callback = callback;
        }
    }

}
