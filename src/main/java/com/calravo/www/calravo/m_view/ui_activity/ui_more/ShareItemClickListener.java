/*
 * Turns a tap on a share-target cell into an action on ActivityShare, chosen by the cell's grid
 * position. Positions 0 to 4 set platformName and call shareTo with a platform constant. Position
 * 5 shares by SMS, and position 6 copies the share text to the clipboard; any other position does
 * nothing.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_more;

import android.app.Activity;
import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.calravo.www.calravo.applyflow.UserManager;
import com.calravo.www.calravo.widget.custom_view.ToastUtil;

/**
 * 分享Item 监听
 */
class ShareItemClickListener implements View.OnClickListener {
    final ShareGridAdapter adapter;
    final int position;

    ShareItemClickListener(ShareGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        //登陆判断
        if (!UserManager.requireLogin((Activity) adapter.context)) {
            // The label and the SMS mark are set before the share, whose listener reads them.
            adapter.share.isSmsShare = false;
            // This is reached only when requireLogin returns false. isSmsShare is reset just
            // above, so an earlier SMS share cannot suppress this share's success toast.
            switch (position) {
                case 0:
                    adapter.share.platformName = "微信";
                    adapter.share.shareTo(SHARE_MEDIA.WEIXIN);
                    break;
                case 1:
                    adapter.share.platformName = "微信朋友圈";
                    adapter.share.shareTo(SHARE_MEDIA.WEIXIN_CIRCLE);
                    break;
                case 2:
                    adapter.share.platformName = "QQ";
                    adapter.share.shareTo(SHARE_MEDIA.QQ);
                    break;
                case 3:
                    adapter.share.platformName = "QQ空间";
                    adapter.share.shareTo(SHARE_MEDIA.QZONE);
                    break;
                case 4:
                    adapter.share.platformName = "微博";
                    adapter.share.shareTo(SHARE_MEDIA.SINA);
                    break;
                case 5:
                    // The SMS case leaves platformName as it was, because the result listener's
                    // success branch checks only isSmsShare.
                    adapter.share.isSmsShare = true;
                    adapter.share.shareTo(SHARE_MEDIA.SMS);
                    break;
                case 6:
                    ClipboardManager cmb = (ClipboardManager) adapter.context.getSystemService(Context.CLIPBOARD_SERVICE);
                    // Copies whatever shareContent holds at tap time. It is empty if neither the
                    // link extra nor the template has set it yet.
                    cmb.setText(adapter.share.shareContent);
                    ToastUtil.show(adapter.context, "复制成功，可以发给朋友们了。");
                    break;
            }
        }
    }
}
