/*
 * Reads the active network from ConnectivityManager to tell whether a network is usable, to
 * classify it as Wi-Fi or mobile, and to set the API base addresses. setApiBaseUrl writes static
 * fields on ApiConstants and stores the network type string on the BaseApplication instance, so it
 * has to run before code that reads those fields.
 */
package com.calravo.www.calravo.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.calravo.www.calravo.R;
import com.calravo.www.calravo.app_base.BaseApplication;
import com.calravo.www.calravo.net.ApiConstants;

import org.apache.commons.lang3.StringUtils;

/**
 * NetworkUtils
 * 网络状态工具类
 */
public class NetworkUtils {

    /**
     * Classification codes returned by getNetworkType; a result of 0 means none of them applied.
     */
    public static final int NETWORK_TYPE_WIFI = 0x01;
    public static final int NETWORK_TYPE_MOBILE = 0x02;
    public static final int NETWORK_TYPE_CMNET = 0x03;

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isAvailable();
    }

    /**
     * 获取netWorkType
     *
     * @param context 上下文
     * @return NETWORK_TYPE
     */
    public static int getNetworkType(Context context) {
        int result = 0;
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager
                .getActiveNetworkInfo();
        if (activeNetInfo != null) {
            // Mobile connections are split by their extra info string. "cmnet" in any letter case
            // gives NETWORK_TYPE_CMNET, any other non-empty value gives NETWORK_TYPE_MOBILE, and a
            // null or empty value leaves the result at 0. Other connection types, such as
            // Ethernet, also return 0.
            if (activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                String extraInfo = activeNetInfo.getExtraInfo();
                if (!StringUtils.isEmpty(extraInfo)) {
                    String extraInfoLower = extraInfo.toLowerCase();
                    if (extraInfoLower.equals("cmnet")) {
                        result = NETWORK_TYPE_CMNET;
                    } else {
                        result = NETWORK_TYPE_MOBILE;
                    }
                }
            } else if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                result = NETWORK_TYPE_WIFI;
            }
        }
        return result;
    }

    /**
     * 根据当前网络类型设置接口地址
     */
    public static void setApiBaseUrl(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(context.CONNECTIVITY_SERVICE);
        String netType = null;
        NetworkInfo networkinfo = connectivityManager.getActiveNetworkInfo();
        if (networkinfo != null && networkinfo.isAvailable()) {
            // Wi-Fi is recorded by its type name, so netType becomes "WIFI". Other networks use
            // their extra info, which may be null. With no usable network, netType stays null and
            // netTypeStr becomes empty.
            if (networkinfo.getTypeName().equals("WIFI")) {
                netType = networkinfo.getTypeName();
            } else {
                netType = networkinfo.getExtraInfo();
            }
        }
        String netTypeStr = netType == null ? "" : netType;
        // Every address comes from the one setting R.string.api_host.
        String host = context.getString(R.string.api_host);
        ApiConstants.LOCAL_API_URL = host + "xp2/api/";
        ApiConstants.ALT_BASE_URL = host;
        ApiConstants.IMAGE_BASE_URL = host + "image/";
        // Every branch of this chain assigns the same host + "xp2/api/" value already set above,
        // so the resulting address is the same for every network type.
        if (!TextUtils.isEmpty(netType)) {
            if (netType.equals("") || netType.equals("uniwap") || netType.equals("") || netType.equals("uninet")) {
                //联通2G/3G
                ApiConstants.LOCAL_API_URL = host + "xp2/api/";
            } else if (netType.equals("cmnet") || netType.equals("")) {
                //移动2G/3G
                ApiConstants.LOCAL_API_URL = host + "xp2/api/";
            } else if (netType.equals("ctnet") || netType.equals("ctwap") || netType.equals("ctlte")) {
                //电信
                ApiConstants.LOCAL_API_URL = host + "xp2/api/";
            } else {
                ApiConstants.LOCAL_API_URL = host + "xp2/api/";
            }
        }
        if (!TextUtils.isEmpty(netTypeStr)) ApiConstants.ALT_BASE_URL = host;
        // The string is stored on the application object, for example "WIFI" on Wi-Fi or an empty
        // string when there is no network.
        BaseApplication.getInstance().networkType = netTypeStr;

    }

}
