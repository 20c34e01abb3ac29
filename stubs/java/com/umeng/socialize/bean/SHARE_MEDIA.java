/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize), written from the app's calls in
 * app_base/BaseApplication and m_view/ui_activity/ui_more (ActivityShare and its listeners).
 * The share targets the app names.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    /**
     * There are far fewer targets than in Umeng's own enum.
     */
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, SINA, SMS
}
