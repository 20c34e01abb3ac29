/*
 * Handles update messages for one BaseFram. On STATE_READY it hands the update info in msg.obj to
 * the fragment's updater, which shows the update dialog with the fragment's service connection,
 * and then hides the loading dialog; other message codes are ignored.
 */
package com.calravo.www.calravo.app_base;

import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;

import com.calravo.www.calravo.update.UpdateChecker;

class BaseFramHandler extends Handler {
    final BaseFram fram;

    BaseFramHandler(BaseFram fram) {
        this.fram = fram;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // 显示更新框
            case UpdateChecker.STATE_READY:
                @SuppressWarnings({"unchecked", "rawtypes"})
                SparseArray<String> result = (SparseArray) msg.obj;
                fram.updater.showUpdateDialog(result, fram.serviceConnection,fram. getActivity());
                fram.loadingDialog.dismissLoading();
                break;
        }
    }
}
