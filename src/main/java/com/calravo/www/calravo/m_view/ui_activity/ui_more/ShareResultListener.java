/*
 * Reports the share library's outcome as a toast, using the platformName and isSmsShare that
 * ShareItemClickListener set on the activity before sharing.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_more;

import android.util.Log;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.calravo.www.calravo.widget.custom_view.ToastUtil;

/**
 * 分享结果监听
 */
class ShareResultListener implements UMShareListener {

    final ActivityShare share;

    ShareResultListener(ActivityShare share) {
        this.share = share;
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        // The success toast is skipped for an SMS share.
        if (!share.isSmsShare) {
            // isSmsShare is read when the callback runs, so the most recent tap decides.
            ToastUtil.show(share.activity, share.platformName + "分享成功啦");
        }
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        ToastUtil.show(share.activity, share.platformName + "分享失败啦");
        // Logs the error with tag "info" after showing the toast.
        Log.e("info", throwable.toString() + "\n" + throwable.getMessage());
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        ToastUtil.show(share.activity, share.platformName + "分享取消了");
    }
}
