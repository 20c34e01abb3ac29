/*
 * Drives one shared Baidu LocationClient and hands every location it reports to
 * UserManager.uploadLocation. The first startLocation call creates the client with the application
 * instance, registers the static BaiduLocationListener, and applies a high-accuracy option set.
 * Every call, the first included, then calls h(). Each callback builds a log line from the fix,
 * uploads k(), j() and A() + I(), logs the line, and then calls i() on the shared client.
 */
package com.calravo.www.calravo.service;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.calravo.www.calravo.applyflow.UserManager;
import com.calravo.www.calravo.app_base.BaseApplication;
import com.calravo.www.calravo.utils.Logger;

/**
 * 功能：百度地图的定位sdk
 */
public class LocationHelper {
    /**
     * Null until the first startLocation call. The listener calls i() on it, which works because
     * the listener is only registered after this field has been assigned.
     */
    public static LocationClient locationClient = null;
    /**
     * Created once at class load, so the single instance registered with the client is the one
     * every callback runs on.
     */
    public static BDLocationListener locationListener = new BaiduLocationListener();
    private static LocationClientOption locationOption = null;

    public static void startLocation() {
        // Setup runs only once. A second pass would create another client and register the
        // listener on it again.
        if (locationClient == null) {
            locationClient = new LocationClient(BaseApplication.getInstance());
            //声明LocationClient类
            locationClient.b(locationListener);
            //注册监听函数

            locationOption = new LocationClientOption();
            locationOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            //高精度定位模式
            locationOption.a("bd09ll");
            //返回的定位结果坐标系为bd09ll
            locationOption.a(0);
            locationOption.a(true);
            locationOption.b(true);
            locationOption.c(true);
            locationOption.e(true);
            locationOption.g(false);
            locationOption.j(false);
            locationOption.i(false);
            locationOption.k(false);

            locationClient.setLocOption(locationOption);
            //将配置好的LocationClientOption对象传递给LocationClient对象使用
        }
        // Runs on every call, after the client and its option are in place.
        locationClient.h();
    }

    /**
     * 实现定位回调监听
     */
    public static class BaiduLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            StringBuffer sb = new StringBuffer(256);
            sb.append("time : ");
            sb.append(location.i());
            sb.append("\nerror code : ");
            sb.append(location.s());
            sb.append("\nlatitude : ");
            sb.append(location.j());
            sb.append("\nlontitude : ");
            sb.append(location.k());
            sb.append("\nradius : ");
            sb.append(location.n());
            // The upload passes k() first and j() second, the reverse of their order in the log
            // text.
            UserManager.uploadLocation(location.k(), location.j(), location.A() + location.I());
            Logger.error("BaiduLocationApiDem", sb.toString());
            locationClient.i();

        }
    }
}
