/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize), written from the app's calls in
 * app_base/BaseApplication and m_view/ui_activity/ui_more (ActivityShare and its listeners).
 * The share service as an activity sees it. The stand-in hands a share on without waiting for an
 * answer, so there is never a result waiting for onActivityResult.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;

public class UMShareAPI {

    private static UMShareAPI instance;

    public static UMShareAPI get(Activity activity) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /**
     * This does nothing, while Umeng's passes the result to the active platform's handler.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
