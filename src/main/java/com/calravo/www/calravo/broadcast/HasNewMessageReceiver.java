/*
 * Broadcast receiver whose only work is a check of the logged-in user's token; an empty token
 * makes onReceive return early.
 */
package com.calravo.www.calravo.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.calravo.www.calravo.app_base.BaseApplication;

public class HasNewMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (TextUtils.isEmpty(BaseApplication.getInstance().getLoginUser().getToken())) return;
    }
}
