/*
 * Collects device and app facts: heap figures in megabytes, CPU details from Linux proc and sysfs
 * files, package version data, device identifiers with fixed fallbacks, labels of installed
 * non-system apps and a distribution channel name read from the APK. It also clears image memory
 * caches when the reserved heap grows large. Every method is static and independent of the others,
 * and several catch their own failures and return a default instead of throwing.
 */
package com.calravo.www.calravo.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * SystemInfo
 * 获取手机相关信息
 */
public class SystemInfo {
    private static final String CHANNEL_PREFIX = "uuchannel";
    private static final String DEFAULT_CHANNEL = "internal";

    // 得到应用的最大可用内存
    public static int getMaxMemoryMb() {
        // Megabytes come from dividing the byte count by 1024 twice; for example, 268,435,456
        // bytes gives 256.
        return (int) Runtime.getRuntime().maxMemory() / 1024 / 1024;
    }

    // 得到应用的总内存
    public static int getTotalMemoryMb() {
        return (int) Runtime.getRuntime().totalMemory() / 1024 / 1024;
    }

    // 得到应用剩余总可用内存
    public static int getFreeMemoryMb() {
        return (int) Runtime.getRuntime().freeMemory() / 1024 / 1024;
    }

    // 已用内存超过最大内存的70%时释放图片内存
    public static void trimMemoryIfNeeded() {
        // The ratio compares the heap currently reserved (totalMemory) with the heap limit, not
        // the bytes actually in use, and both inputs are whole megabytes. With 192 MB reserved out
        // of 256 MB the ratio is 0.75, so both image memory caches are cleared and a garbage
        // collection is requested.
        double ratio = getTotalMemoryMb() / (double) getMaxMemoryMb();
        if (ratio > 0.7) {
            Fresco.getImagePipeline().clearMemoryCaches();
            ImageLoader.getInstance().clearMemoryCache();
            Runtime.getRuntime().gc();
        }
    }

    /**
     * 读取 /proc/cpuinfo 前两行的信息
     */
    public static String[] getCpuInfo() {
        String cpuInfoPath = "/proc/cpuinfo";
        String line;//用来保存信息
        String emptyInfo = "";
        // Both entries are only ever appended to, so if the file cannot be opened the array comes
        // back with its initial values.
        String[] cpuInfo = {emptyInfo, emptyInfo};
        String[] arrayOfString;
        FileReader fr;
        try {
            fr = new FileReader(cpuInfoPath);
            BufferedReader localBufferedReader = new BufferedReader(fr, 8192);
            line = localBufferedReader.readLine();
            arrayOfString = line.split("");
            for (int i = 2; i < arrayOfString.length; i++) {
                cpuInfo[0] += arrayOfString[i] + " ";
            }
            line = localBufferedReader.readLine();
            arrayOfString = line.split("");
            cpuInfo[1] += arrayOfString[2];
            localBufferedReader.close();
        } catch (IOException e) {
        }
        return cpuInfo;
    }

    // 使用shell命令读取CPU最大频率
    public static double getCpuMaxFreq() {
        double result = 0;
        try {
            // Runs cat on cpu0's cpuinfo_max_freq, parses the first line and divides it by 1024
            // twice, so 1,800,000 becomes about 1.72. A missing line makes parseLong throw
            // NumberFormatException, which, like an IOException, leaves the result at 0.
            String[] args = {"/system/bin/cat", "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq"};
            ProcessBuilder cmd = new ProcessBuilder(args);
            Process process = cmd.start();
            BufferedReader br = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            line = br.readLine();
            long freq =Long.parseLong(line);
            result = freq / 1024d / 1024d;
        } catch (IOException | NumberFormatException ex) {
            ex.printStackTrace();
        }
        return result;
    }

    public static String getVersionName(Context context) {
        // Returns an empty string if the package cannot be found. getVersionNameOrDefault instead
        // falls back to "0.01", including when the name itself is empty.
        String versionName = "";
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo dtPackageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = dtPackageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public static int getVersionCode(Context context) {
        // Reads the int versionCode field and returns 0 if the package lookup fails.
        int versionCode = 0;
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo dtPackageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            versionCode = dtPackageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public static String getImei(Context context) {
        // Falls back to "100" when the device ID is null or empty and when any exception occurs,
        // such as a missing phone-state permission. The method therefore never returns null or
        // throws.
        String imei = "100";
        try {
            TelephonyManager mTelephonyManager = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            imei = mTelephonyManager.getDeviceId();
            if (TextUtils.isEmpty(imei)) {
                imei = "100";
            }
        } catch (Exception e) {
            imei = "100";
        }
        return imei;
    }

    public static String getAndroidId(Context context) {
        // Uses the same fallback pattern with "0.01": a null, empty or failed read of ANDROID_ID
        // returns that value.
        String androidId = "0.01";
        try {
            androidId = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            if (TextUtils.isEmpty(androidId)) {
                androidId = "0.01";
            }
        } catch (Exception e) {
            androidId = "0.01";
        }
        return androidId;
    }

    public static String getVersionNameOrDefault(Context context) {
        String versionName = "0.01";
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            versionName = pi.versionName;
            if (TextUtils.isEmpty(versionName)) {
                versionName = "0.01";
            }
        } catch (Exception e) {
            versionName = "0.01";
        }
        return versionName;
    }

    /**
     * 获取手机上安装的所有非系统应用软件
     */
    public static List<String> getUserAppNames(Context context) {
        List<String> list = new ArrayList<>();

        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        for (PackageInfo p : packageInfos) {
            // An app counts as non-system when the FLAG_SYSTEM bit is clear in its ApplicationInfo
            // flags. Each match adds its display label, and the whole list is logged at error
            // level before it is returned.
            if ((p.applicationInfo.flags & p.applicationInfo.FLAG_SYSTEM) == 0) {
                // 非系统应用
                list.add(p.applicationInfo.loadLabel(packageManager).toString());
            }
        }
        Log.e("appname", list.toString());
        return list;
    }

    /**
     * sim卡的序列号
     *
     * @param context 用于获取系统全局服务，此处为电话服务
     * @return sim卡的序列号
     */
    public static String getSimSerialNumber(Context context) {
        String serialNumber = "";
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // The initial string is returned only when no telephony service is available.
        if (telephonyManager != null) {
            serialNumber = telephonyManager.getSimSerialNumber();
        }
        return serialNumber;
    }

    /**
     * 获取apk中的渠道号
     *
     * @param context 用于获取到当前app的安装路径
     * @return 渠道号
     */
    public static String getChannelName(Context context) {
        String channel;
        String sourceDir = context.getApplicationInfo().sourceDir;
        String key = CHANNEL_PREFIX;
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(sourceDir);
            Enumeration<?> enumeration = zipFile.entries();
            String name = "";
            while (enumeration.hasMoreElements()) {
                // Opens the installed APK as a zip and stops at the first entry whose name starts
                // with META-INF/ followed by the channel prefix.
                String entryName = ((ZipEntry) enumeration.nextElement()).getName();
                if (entryName.startsWith("META-INF/" + key)) {
                    name = entryName;
                    break;
                }
            }
            if (!TextUtils.isEmpty(name)) {
                channel = "";
                // The channel is everything after the first underscore. META-INF/uuchannel_store_a
                // splits into three parts, so the result is store_a. A name with no underscore has
                // only one part, which leaves channel empty.
                String[] split = name.split("_");

                if (split != null && split.length >= 2) {
                    channel = name.substring(split[0].length() + 1);
                }
                Logger.error("" + channel);
            } else {
                // No matching entry, or an IOException while opening the APK, yields
                // DEFAULT_CHANNEL. The finally block closes the zip whenever it was opened.
                Logger.error("未解析到相应的渠道号，使用默认内部渠道号");
                channel = DEFAULT_CHANNEL;
            }
        } catch (IOException e) {
            e.printStackTrace();
            Logger.error("未解析到相应的渠道号，使用默认内部渠道号");
            channel = DEFAULT_CHANNEL;
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return channel;
    }
}
