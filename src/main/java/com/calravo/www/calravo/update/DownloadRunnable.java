/*
 * Downloads the file at service.url into rootDir/fileName on a worker thread and reports through
 * service.handler. It opens a GET connection, prepares the target file, and copies the body in 1
 * KB chunks while watching the service's cancelled and paused flags. A progress message (13) goes
 * out whenever the percentage rises by at least one point. The run ends with 11 if cancelled, 12
 * if the body was read to the end, or 14 on any exception.
 */
package com.calravo.www.calravo.update;

import android.os.Message;

import com.calravo.www.calravo.app_base.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 功能：下载的时候更新在线程里面
 */

class DownloadRunnable implements Runnable {

    final DownloadWcsApkService service;

    DownloadRunnable(DownloadWcsApkService service) {
        this.service = service;
    }

    @Override
    public void run() {
        try {
            URL url = new URL(service.url);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setDoInput(true);
            conn.setUseCaches(true);
            conn.setConnectTimeout(2000);
            conn.setRequestMethod("GET");
            // The total size as the server reports it; it is the divisor for every progress value
            // below.
            final long updateTotalSize = conn.getContentLength();
            File rootDir = new File(BaseApplication.rootDir);
            if (!rootDir.exists()) {
                rootDir.mkdir();
            }
            File rootFile = new File(rootDir.getPath(), service.fileName);
            if (!rootFile.exists()) {
                try {
                    rootFile.createNewFile();
                } catch (Exception e) {
                }
            }
            // A file shorter than the reported total is emptied by deleting it and creating it
            // again.
            if (null != rootFile && rootFile.length() < updateTotalSize) {
                rootFile.delete();
                rootFile.createNewFile();
            }
            // Only a 200 response starts the copy loop.
            if (conn.getResponseCode() == 200) {
                InputStream is = conn.getInputStream();
                FileOutputStream fileOutputStream = new FileOutputStream(rootFile);
                byte[] buffer = new byte[1024];
                int len = -1;
                float loadingBytes = 0f;
                try {
                    // The cancel flag is checked after each read, so a cancel takes effect within
                    // one chunk.
                    while ((len = is.read(buffer)) != -1 && !service.cancelled) {
                        // A pause holds the thread in 500 ms sleeps, and a cancel also ends the
                        // wait.
                        while (service.paused && !service.cancelled) {
                            Thread.sleep(500);
                        }
                        if (!service.cancelled) {
                            loadingBytes = rootFile.length();
                            // Uses the file length before this chunk is written. Example: 1024 of
                            // 3072 bytes on disk gives (int)(0.333 * 100) = 33.
                            service.progress = (int) (loadingBytes / updateTotalSize * 100);
                            Message msg = service.handler.obtainMessage();
                            msg.what = 13;//下载进度
                            msg.arg1 = service.progress;
                            // A message is sent only when progress has passed the last sent value
                            // by at least one, so each percentage is reported at most once.
                            if (service.progress >= service.lastProgress + 1) {
                                service.handler.sendMessage(msg);
                                service.lastProgress = service.progress;
                            }
                            fileOutputStream.write(buffer, 0, len);
                        }
                    }
                    if (service.cancelled) {
                        Message msg = new Message();
                        msg.what = 11;//下载取消
                        service.handler.sendMessage(msg);
                    } else {
                        service.handler.sendEmptyMessage(12);//下载完成
                        // Leaves cancelled true after a finished download, so the binder's
                        // isCancelled reports true from then on.
                        service.cancelled = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Message msg = new Message();
                    msg.what = 14;//下载错误
                    service.handler.sendMessage(msg);
                } finally {
                    if (is != null)
                        is.close();
                    if (conn != null)
                        conn.disconnect();
                    if (fileOutputStream != null) {
                        fileOutputStream.flush();
                        fileOutputStream.close();
                    }
                }
            }
        } catch (Exception e) {
            // Failures before the copy loop, such as a malformed URL or a failed connection, are
            // also reported as 14.
            Message msg = new Message();
            msg.what = 14;//下载错误
            service.handler.sendMessage(msg);
        }
    }
}
