/*
 * Reacts to each connectivity broadcast by checking whether any network is available and, when
 * none is, cancelling the pending requests in the application's shared request queue.
 */
package com.calravo.www.calravo.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.calravo.www.calravo.app_base.BaseApplication;
import com.calravo.www.calravo.utils.NetworkUtils;

public class NetworkStatusReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, Intent intent) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();

        // Drop pending requests when the network is gone
        if (!NetworkUtils.isNetworkAvailable(context)) {
            // Only requests added under the tag "request" are cancelled; requests queued under any
            // other tag stay in the queue.
            BaseApplication.requestQueue.cancelAll("request");
        }
    }

}
