/*
 * Stand-in for the Baidu location SDK (com.baidu.location), written from the app's calls in
 * service/LocationHelper. There is no location device here: see LocationClient.
 */
package com.baidu.location;

public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);
}
