/*
 * Connectivity receiver for SplashActivity: after the base class handles the broadcast, each
 * broadcast that finds the network available reruns checkNetwork, which starts the user info load.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_start;

import android.content.Context;
import android.content.Intent;

import com.calravo.www.calravo.broadcast.NetworkStatusReceiver;
import com.calravo.www.calravo.utils.NetworkUtils;

class SplashNetworkReceiver extends NetworkStatusReceiver {
    final SplashActivity activity;

    SplashNetworkReceiver(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        if (NetworkUtils.isNetworkAvailable(context)) {
            activity.checkNetwork();
        }
    }
}
