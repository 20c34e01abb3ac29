/*
 * Holds shared compile-time constants: a chain of millisecond durations built up from one second,
 * request and image-size limits, two login-type codes, string keys, a 5000 ms timeout, a broadcast
 * action string and two nested groups of numbered codes. Nothing here holds state or runs code;
 * callers read the values as static fields.
 */
package com.calravo.www.calravo.utils;

/**
 * 常量接口
 */
public interface Constants {
    /* 时间长度（毫秒） */
    long ONE_SECOND_MILLIS = 1000;
    /**
     * Each duration is derived from the one above it. Because ONE_SECOND_MILLIS is a long, the
     * whole chain multiplies in long arithmetic: ONE_DAY_MILLIS is 86,400,000 and ONE_YEAR_MILLIS
     * (365 days) is 31,536,000,000, far past the int maximum of about 2.1 billion.
     */
    long ONE_MINUTE_MILLIS = ONE_SECOND_MILLIS * 60;
    long ONE_HOUR_MILLIS = ONE_MINUTE_MILLIS * 60;
    long ONE_DAY_MILLIS = ONE_HOUR_MILLIS * 24;
    long THREE_DAYS_MILLIS = ONE_DAY_MILLIS * 3;
    long THIRTY_DAYS_MILLIS = ONE_DAY_MILLIS * 30;
    long ONE_YEAR_MILLIS = ONE_DAY_MILLIS * 365;

    String IS_NEED_RESULT = "isNeedResult";
    int REQUEST_CODE = 222;
    int IMAGE_MAX_WIDTH = 720;
    int IMAGE_MAX_HEIGHT = 450;

    int LOGIN_TYPE_PHONE = 1;
    int LOGIN_TYPE_PASSWORD = 2;

    String PREF_USER_INFO = "user_info";
    String EMPTY_STRING = "";

    String PREF_LOGIN_PHONE = "LOGIN_PHONE";
    String PREF_LOGIN_PWD = "LOGIN_PWD";
    String PREF_LOCATION_UPLOAD_TIME = "LOACLTION_UPLOAD_TIME";
    String PREF_LOGIN_STATUS = "LOGIN_STATUS";
    String PREF_CUST_ID = "CUST_ID";
    String PREF_TOKEN = "TOKEN";

    String PREF_RECORD_GAP = "PREFERENCE_RECORDGAP";
    String PREF_SCHOOL_NAME = "PREFERENCE_SCHOLLNAME";

    int TIMEOUT_MILLIS = 5000;

    /* 一些空字符串 */
    String EMPTY_STRING_N = "";
    String EMPTY_STRING_O = "";
    String EMPTY_STRING_P = "";
    String EMPTY_STRING_Q = "";
    String EMPTY_STRING_R = "";
    String EMPTY_STRING_S = "";

    /* 有新消息 */
    String ACTION_HAS_NEW_MESSAGE = "action_has_new_message";

    /**
     * Each code's value equals the number in its name, 0 to 5 here and 100 to 104 in ResultCode.
     */
    interface StatusCode {
        int STATUS_0 = 0;
        int STATUS_1 = 1;
        int STATUS_2 = 2;
        int STATUS_3 = 3;
        int STATUS_4 = 4;
        int STATUS_5 = 5;
    }

    interface ResultCode {
        int CODE_100 = 100;
        int CODE_101 = 101;
        int CODE_102 = 102;
        int CODE_103 = 103;
        int CODE_104= 104;
    }
}
