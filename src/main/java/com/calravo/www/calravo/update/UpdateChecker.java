/*
 * Drives the in-app update flow for one VersionInfo. checkVersion compares the installed
 * versionCode with the server's number. When the server's is newer, it starts UpdateInfoLoader,
 * which fetches the file size off the main thread and posts STATE_READY with the dialog texts to
 * handler. showUpdateDialog shows those texts, and its buttons lead to CancelClickListener and
 * UpdateClickListener. Those listeners read apkName and apkSize from here to choose between
 * installApk and binding the download service.
 */
package com.calravo.www.calravo.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.util.SparseArray;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.calravo.www.calravo.R;
import com.calravo.www.calravo.app_base.BaseApplication;
import com.calravo.www.calravo.entity.other.VersionInfo;
import com.calravo.www.calravo.utils.ScreenUtils;
import com.calravo.www.calravo.utils.SizeConverter;

import java.io.File;
import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * 功能：更新的checker
 */

public class UpdateChecker {
    public static final int STATE_IDLE = 0;
    /**
     * The what value of the message that UpdateInfoLoader sends to handler once the size is known.
     */
    public static final int STATE_READY = 1;
    /**
     * The reported size of the remote file, 0 until fetchApkSize succeeds; it is compared with a
     * local file's size before that file is installed.
     */
    long apkSize;//下载的大小
    String sizeText = "";
    Activity activity;
    Handler handler;
    VersionInfo versionInfo;
    String apkPath;//下载的路径
    String apkName;//下载的名称

    public UpdateChecker(Activity activity, VersionInfo versionInfo, Handler handler) {
        this.activity = activity;
        this.handler = handler;
        this.versionInfo = versionInfo;
    }

    public String getApkName() {
        return apkName;
    }

    private String getFileName(String urlpath) {
        // Returns the text after the last slash, or the whole string when there is none, because
        // lastIndexOf gives -1 and the start index becomes 0.
        return urlpath.substring(urlpath.lastIndexOf("/") + 1, urlpath.length());
    }

    public boolean checkVersion() {
        int no = versionInfo.getDigit_no();
        // The version number prefix gives each version's file its own name. Example: number 12 and
        // "dl/app.apk" give "12app.apk".
        apkName = String.valueOf(no) + getFileName(versionInfo.getFilename());
        int version = 0;
        try {
            // If the lookup fails, version stays 0, so any positive server number counts as newer.
            version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // apkName is set before this test, so it holds a value even when no update is offered.
        if (version < no) {
            new UpdateInfoLoader(this).start();
            return true;
        }
        return false;
    }

    public String getDownloadUrl() {
        return versionInfo.getFilename();
    }

    /**
     * A blocking network call; UpdateInfoLoader runs it on its own thread.
     */
    public String fetchApkSize() {
        HttpClient client = new DefaultHttpClient(); //创建客户端对象

        String url = versionInfo.getFilename();
        HttpGet get = new HttpGet(url); //获取请求对象

        try {
            HttpResponse response = client.execute(get);
            HttpEntity entity = response.getEntity();
            apkSize = entity.getContentLength(); // 获取文件大小
            // If the request throws IOException, the method falls through to return an empty
            // string and apkSize keeps its previous value.
            return SizeConverter.ArbitraryTrim.convert(0, apkSize, true);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    public void installApk() {
        Intent intent = new Intent("android.intent.action.VIEW");
        // Relies on apkName having been set by checkVersion and on the file already being in
        // rootDir.
        intent.setDataAndType(Uri.fromFile(new File(BaseApplication.rootDir, apkName)), "application/vnd.android.package-archive");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    public void showUpdateDialog(SparseArray<String> messages, final ServiceConnection connection, final Context context) {
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        // Neither the back key nor a tap outside closes the dialog; only its two buttons do.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.custom_view);
        window.setWindowAnimations(R.style.dialogWindowAnim);
        int ll_width = (int) (ScreenUtils.getScreenWidth(context) * 0.80);
        // The height keeps a 500:551 ratio to the width. Example: a 1080 px screen gives a width
        // of 864 and a height of 864 * 551 / 500 = 952 after integer division.
        int ll_height = ll_width * 551 / 500;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ll_width, ll_height);
        window.findViewById(R.id.ll).setLayoutParams(params);
        TextView messageTop = (TextView) window.findViewById(R.id.messagetop);
        TextView messageBottom = (TextView) window.findViewById(R.id.messagebottom);
        // Key 0 fills the top text and key 1 the bottom, matching the array UpdateInfoLoader
        // builds.
        messageTop.setText(messages.get(0));
        messageBottom.setText(messages.get(1));
        TextView tvCancel = (TextView) window.findViewById(R.id.cancel);
        tvCancel.setOnClickListener(new CancelClickListener(this, dialog, context));
        window.findViewById(R.id.sure).setOnClickListener(new UpdateClickListener(this, connection, dialog));
    }

}
