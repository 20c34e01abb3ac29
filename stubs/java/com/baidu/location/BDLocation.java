/*
 * Stand-in for the Baidu location SDK (com.baidu.location), written from the app's calls in
 * service/LocationHelper. A location result under the short names the app calls: i() time,
 * s() error code, j() latitude, k() longitude, n() radius, A() and I() two parts of the address
 * (always empty: the stand-in has no geocoder).
 */
package com.baidu.location;

public class BDLocation {

    /** Error code of a result that carries a position. */
    public static final int FIX = 0;
    /** Error code of a result that carries no position. */
    public static final int NO_FIX = 1;

    private final String time;
    private final int errorCode;
    private final double latitude;
    private final double longitude;
    private final float radius;

    BDLocation(String time, int errorCode, double latitude, double longitude, float radius) {
        this.time = time;
        this.errorCode = errorCode;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
    }

    public String i() {
        return time;
    }

    /**
     * Here 0 means a fix and 1 means none; the SDK reports a fix with codes such as 61 (GPS) and
     * 161 (network).
     */
    public int s() {
        return errorCode;
    }

    public double j() {
        return latitude;
    }

    public double k() {
        return longitude;
    }

    public float n() {
        return radius;
    }

    public String A() {
        return "";
    }

    public String I() {
        return "";
    }
}
