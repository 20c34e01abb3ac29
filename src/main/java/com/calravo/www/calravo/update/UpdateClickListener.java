/*
 * Handles the confirm button of the update dialog. With external storage mounted, it looks for
 * rootDir/apkName. A file whose size equals the remote apkSize is installed at once; otherwise it
 * binds DownloadWcsApkService with the caller's ServiceConnection. Without storage it shows a
 * toast, and the dialog closes in every case.
 */
package com.calravo.www.calravo.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Environment;
import android.view.View;

import com.calravo.www.calravo.app_base.BaseApplication;
import com.calravo.www.calravo.utils.FileUtils;
import com.calravo.www.calravo.widget.custom_view.ToastUtil;

import java.io.File;

class UpdateClickListener implements View.OnClickListener {

    final UpdateChecker checker;
    final ServiceConnection connection;
    final AlertDialog dialog;

    UpdateClickListener(UpdateChecker checker, ServiceConnection connection, AlertDialog dialog) {
        this.checker = checker;
        this.connection = connection;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Intent service;
        String apkState = Environment.getExternalStorageState();
        if (apkState.equals(Environment.MEDIA_MOUNTED)) {
            File file = new File(BaseApplication.rootDir, checker.apkName);
            checker.apkPath = file.toString();
            if (FileUtils.isFileExists(checker.apkPath)) {
                // Example: a 3 MB partial file against a 5 MB remote size leads to a new download,
                // and if the size fetch failed, apkSize is 0, so any non-empty file leads to a
                // download.
                if (FileUtils.getFileSize(new File(checker.apkPath)) == checker.apkSize) {
                    checker.installApk();
                } else {
                    service = new Intent(checker.activity, DownloadWcsApkService.class);
                    // BIND_AUTO_CREATE creates the service if needed, and its binder is then
                    // handed to connection, which decides what to do with it.
                    checker.activity.bindService(service, connection, Context.BIND_AUTO_CREATE);
                }
            } else {
                service = new Intent(checker.activity, DownloadWcsApkService.class);
                checker.activity.bindService(service, connection, Context.BIND_AUTO_CREATE);
            }
        } else {
            ToastUtil.show(checker.activity, "SD卡不可用，请插入SD卡", android.widget.Toast.LENGTH_SHORT);
        }
        // Runs on every path, the toast path included, so the dialog never stays open after a tap.
        dialog.dismiss();
    }
}
