/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize), written from the app's calls in
 * app_base/BaseApplication and m_view/ui_activity/ui_more (ActivityShare and its listeners).
 * One share: target, content, listener. share() hands the text and link to the platform's app
 * through Android (SMS to the messaging app), and reports to the listener on the main thread, as
 * the real service would: a result once handed on, an error when the device lacks the platform's
 * app.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareAction {

    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMShareListener listener;
    private String text;
    private String targetUrl;
    private String title;
    private UMImage media;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
        return this;
    }

    /**
     * The image is only kept and share() never sends it, unlike Umeng, which attaches it to the
     * share.
     */
    public ShareAction withMedia(UMImage media) {
        this.media = media;
        return this;
    }

    public ShareAction withTitle(String title) {
        this.title = title;
        return this;
    }

    public void share() {
        String body = text.contains(targetUrl) ? text : text + " " + targetUrl;
        Intent intent;
        if (platform == SHARE_MEDIA.SMS) {
            intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:")).putExtra("sms_body", body);
        } else {
            String app = platform == SHARE_MEDIA.SINA ? "com.sina.weibo"
                    : platform == SHARE_MEDIA.QQ || platform == SHARE_MEDIA.QZONE ? "com.tencent.mobileqq"
                    : "com.tencent.mm";
            intent = new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage(app)
                    .putExtra(Intent.EXTRA_SUBJECT, title).putExtra(Intent.EXTRA_TEXT, body);
        }
        final boolean handedOn = intent.resolveActivity(activity.getPackageManager()) != null;
        if (handedOn) {
            activity.startActivity(intent);
        }
        if (listener == null) {
            return;
        }
        final UMShareListener target = listener;
        final SHARE_MEDIA media = platform;
        // Only onResult or onError is reported, never onCancel, which Umeng calls when the user
        // backs out of sharing.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (handedOn) {
                    target.onResult(media);
                } else {
                    target.onError(media, new IllegalStateException(media + " is not available on this device"));
                }
            }
        });
    }
}
