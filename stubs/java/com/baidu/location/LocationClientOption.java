/*
 * Stand-in for the Baidu location SDK (com.baidu.location), written from the app's calls in
 * service/LocationHelper. Takes the settings the app makes, under the short names it calls; the
 * stand-in client has no device to apply them to, so only the mode and coordinate type are kept.
 */
package com.baidu.location;

public class LocationClientOption {

    /**
     * Only Hight_Accuracy here; the SDK's LocationMode also has Battery_Saving and Device_Sensors.
     */
    public enum LocationMode {
        Hight_Accuracy
    }

    LocationMode mode;
    String coordinateType;

    public void setLocationMode(LocationMode mode) {
        this.mode = mode;
    }

    public void a(String coordinateType) {
        this.coordinateType = coordinateType;
    }

    public void a(int scanSpan) {
    }

    public void a(boolean value) {
    }

    public void b(boolean value) {
    }

    public void c(boolean value) {
    }

    public void e(boolean value) {
    }

    public void g(boolean value) {
    }

    public void i(boolean value) {
    }

    public void j(boolean value) {
    }

    public void k(boolean value) {
    }
}
