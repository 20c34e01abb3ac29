/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize), written from the app's calls in
 * app_base/BaseApplication and m_view/ui_activity/ui_more (ActivityShare and its listeners).
 * Receives the outcome of one share.
 */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

public interface UMShareListener {

    void onResult(SHARE_MEDIA media);

    void onError(SHARE_MEDIA media, Throwable throwable);

    void onCancel(SHARE_MEDIA media);
}
