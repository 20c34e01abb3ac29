/*
 * Stand-in for the Baidu location SDK (com.baidu.location), written from the app's calls in
 * service/LocationHelper. A location result under the short names the app calls: i() time,
 * s() error code, j() latitude, k() longitude, n() radius, A() and I() two parts of the address.
 */
package com.baidu.location;

public class BDLocation {

    /** Error code of a result that carries no position. */
    public static final int NO_FIX = 1;

    private final String time;
    private final int errorCode;

    BDLocation(String time, int errorCode) {
        this.time = time;
        this.errorCode = errorCode;
    }

    public String i() {
        return time;
    }

    public int s() {
        return errorCode;
    }

    public double j() {
        return 0;
    }

    public double k() {
        return 0;
    }

    public float n() {
        return 0;
    }

    public String A() {
        return "";
    }

    public String I() {
        return "";
    }
}
