/*
 * Gives Robolectric's NetworkInfo a type name derived from its numeric type.
 */
package com.calravo.www.calravo;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * The host's network, as a device reports it: Robolectric's NetworkInfo has no type name, while a
 * device names every network ("WIFI", "MOBILE"), which NetworkUtils.setApiBaseUrl reads at start.
 * Registered for every test in robolectric.properties.
 */
@Implements(NetworkInfo.class)
public class HostNetworkInfo extends ShadowNetworkInfo {

    @Implementation
    protected String getTypeName() {
        // Only TYPE_WIFI reads as WIFI, and every other type, not just mobile ones, reports
        // MOBILE.
        return getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE";
    }
}
