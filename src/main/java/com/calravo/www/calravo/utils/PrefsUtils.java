/*
 * Static typed getters and setters over one private SharedPreferences file named by
 * Constants.PREF_USER_INFO. The store is looked up through BaseApplication.appContext on every
 * call, so that context must be set before first use. Reading a key with a different getter type
 * than it was written with throws ClassCastException.
 */
package com.calravo.www.calravo.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.calravo.www.calravo.app_base.BaseApplication;

/**
 * The app's one preference store, Constants.PREF_USER_INFO ("user_info", cleared on logout). Both
 * method families read and write it, so a key put by one is read by the other.
 */
public class PrefsUtils {

    private static SharedPreferences prefs() {
        return BaseApplication.appContext.getSharedPreferences(Constants.PREF_USER_INFO, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    /**
     * An absent key reads as "".
     */
    public static String getString(String key) {
        return prefs().getString(key, Constants.EMPTY_STRING);
    }

    /**
     * Gives the same result as getBoolean and only delegates to it; getString2 does the same for
     * getString.
     */
    public static boolean getBoolean2(String key, boolean defValue) {
        return getBoolean(key, defValue);
    }

    public static String getString2(String key) {
        return getString(key);
    }

    public static int getInt(String key) {
        // An absent key reads as 0, so a stored 0 cannot be told from a missing key; getLong
        // behaves the same way.
        return prefs().getInt(key, 0);
    }

    public static long getLong(String key) {
        return prefs().getLong(key, 0L);
    }

    public static void putBoolean(String key, boolean value) {
        // apply writes to disk in the background, but the getters see the new value at once; every
        // setter below works this way.
        prefs().edit().putBoolean(key, value).apply();
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }
}
