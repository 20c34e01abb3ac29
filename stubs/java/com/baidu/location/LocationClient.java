/*
 * Stand-in for the Baidu location SDK (com.baidu.location), written from the app's calls in
 * service/LocationHelper: b(listener) registers, h() starts, i() stops. The stand-in has no
 * positioning of its own: a started client reports, on the main thread, one result with the newest
 * location the phone itself last knew (Android's LocationManager, over its enabled providers), or,
 * when it knows none, a result saying that no fix is available (error code BDLocation.NO_FIX, no
 * position). It has no geocoder, so the address stays empty.
 */
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LocationClient {

    private final Context context;
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private LocationClientOption option;
    private boolean started;

    public LocationClient(Context context) {
        this.context = context;
    }

    public void b(BDLocationListener listener) {
        listeners.add(listener);
    }

    /**
     * The option is stored but never read: the SDK applies it, and a scan span of 1000 ms or more
     * makes it keep reporting, while this client reports once for each h().
     */
    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void h() {
        started = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                Location last = lastKnownLocation();
                String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
                        .format(last == null ? new Date() : new Date(last.getTime()));
                BDLocation location = last == null ? new BDLocation(time, BDLocation.NO_FIX, 0, 0, 0)
                        : new BDLocation(time, BDLocation.FIX, last.getLatitude(), last.getLongitude(), last.getAccuracy());
                for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    public void i() {
        started = false;
    }

    /** The newest of the enabled providers' last known locations, null when there is none. */
    private Location lastKnownLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location newest = null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null && (newest == null || last.getTime() > newest.getTime())) {
                    newest = last;
                }
            }
        } catch (SecurityException e) {
            // no location permission: no fix
        }
        return newest;
    }
}
