/*
 * When the update APK finishes downloading, this callback asks the owning fragment's UpdateChecker
 * to install it and then clears the fragment's serviceBound flag.
 */
package com.calravo.www.calravo.app_base;

import com.calravo.www.calravo.update.DownloadCallback;

class ApkDownloadListener implements DownloadCallback {
    final BaseFramServiceConnection connection;

    ApkDownloadListener(BaseFramServiceConnection connection) {
        this.connection = connection;
    }

    @Override
    public void onDownloadComplete() {
        //下载完成，安装更新
        this.connection.fram.updater.installApk();
        connection.fram.serviceBound=false;
    }
}
