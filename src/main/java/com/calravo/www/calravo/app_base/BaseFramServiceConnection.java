/*
 * Connection for the APK download service. On connect it stores the binder, sets serviceBound,
 * passes the updater's download URL and file name, attaches an ApkDownloadListener and starts the
 * download. On disconnect it clears serviceBound, which ApkDownloadListener also clears after
 * installing.
 */
package com.calravo.www.calravo.app_base;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.calravo.www.calravo.update.DownloadWcsApkService;

class BaseFramServiceConnection implements ServiceConnection {
    final BaseFram fram;

    BaseFramServiceConnection(BaseFram fram) {
        this.fram = fram;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        fram.serviceBound=false;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        fram.serviceBinder =(DownloadWcsApkService.DownloadBinder)service;
        System.out.println("服务启动!!!");
        fram.serviceBound=true;
        //为service设置下载地址与保存名字
        fram.serviceBinder.setUrl(fram.updater.getDownloadUrl());
        fram.serviceBinder.setFileName(fram.updater.getApkName());
        fram.serviceBinder.setCallback(new ApkDownloadListener(this));
        fram.serviceBinder.startDownload();
    }
}
