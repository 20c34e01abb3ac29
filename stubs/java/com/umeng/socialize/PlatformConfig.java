/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize), written from the app's calls in
 * app_base/BaseApplication and m_view/ui_activity/ui_more (ActivityShare and its listeners).
 * Keeps the app keys of each platform, as given at start-up.
 */
package com.umeng.socialize;

import java.util.HashMap;
import java.util.Map;

public class PlatformConfig {

    /**
     * The keys are only stored here, while the SDK itself registers each platform with them.
     */
    static final Map<String, String[]> KEYS = new HashMap<String, String[]>();

    public static void setWeixin(String appId, String appSecret) {
        KEYS.put("weixin", new String[]{appId, appSecret});
    }

    public static void setSinaWeibo(String appKey, String appSecret) {
        KEYS.put("sina", new String[]{appKey, appSecret});
    }

    public static void setQQZone(String appId, String appKey) {
        KEYS.put("qzone", new String[]{appId, appKey});
    }
}
