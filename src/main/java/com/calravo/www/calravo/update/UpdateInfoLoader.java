/*
 * A background thread started by checkVersion. It fetches the remote file size and then posts a
 * STATE_READY message to the checker's handler. The message's obj is a SparseArray with the update
 * description at key 0, or a default text when the description is null or empty, and the size line
 * at key 1.
 */
package com.calravo.www.calravo.update;

import android.os.Message;
import android.util.SparseArray;

/**
 * 功能：更新子线程
 */

class UpdateInfoLoader extends Thread {

    final UpdateChecker checker;

    UpdateInfoLoader(UpdateChecker checker) {
        this.checker = checker;
    }

    @Override
    public void run() {
        checker.sizeText = checker.fetchApkSize();
        Message msg = checker.handler.obtainMessage();
        msg.what = UpdateChecker.STATE_READY;
        SparseArray<String> array = new SparseArray<>();
        String message = checker.versionInfo.getDescribtion();
        //获取后台的描述当成更新的对话框的提示
        if (message == null || message.equals("")) {
            message = "学票APP新版本更新啦";
        }
        array.put(0, message);
        array.put(1, "更新包大小:" + checker.sizeText);
        msg.obj = array;
        checker.handler.sendMessage(msg);
    }
}
