/*
 * Thin wrappers over android.util.Log, all gated by one static enabled flag, plus a helper that
 * appends an exception's stack trace to a file named by timestamp. Each level comes in three
 * forms: the fixed default tag, the fully qualified name of a given class as the tag, or a tag
 * supplied by the caller.
 */
package com.calravo.www.calravo.utils;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

public class LogUtils {
    /**
     * Public and mutable: setting it to false silences every wrapper in this class, but not
     * logException, which always writes.
     */
    public static boolean enabled = true;

    private static final String DEFAULT_TAG = "way";


    /**
     * 根据TAG的不同打印日志
     */
    public static void info(String msg) {
        if (enabled) {
            Log.i(DEFAULT_TAG, msg);
        }
    }

    public static void debug(String msg) {
        if (enabled) {
            Log.d(DEFAULT_TAG, msg);
        }
    }

    public static void error(String msg) {
        if (enabled) {
            Log.e(DEFAULT_TAG, msg);
        }
    }

    public static void verbose(String msg) {
        if (enabled) {
            Log.v(DEFAULT_TAG, msg);
        }
    }

    public static void info(Class<?> cls, String msg) {
        if (enabled) {
            Log.i(cls.getName(), msg);
        }
    }

    public static void debug(Class<?> cls, String msg) {
        if (enabled) {
            Log.d(cls.getName(), msg);
        }
    }

    public static void error(Class<?> cls, String msg) {
        if (enabled) {
            Log.e(cls.getName(), msg);
        }
    }

    public static void verbose(Class<?> cls, String msg) {
        if (enabled) {
            Log.v(cls.getName(), msg);
        }
    }

    public static void info(String tag, String msg) {
        if (enabled) {
            Log.i(tag, msg);
        }
    }

    public static void debug(String tag, String msg) {
        if (enabled) {
            Log.d(tag, msg);
        }
    }
    public static void error(String tag, String msg) {
        if (enabled) {
            Log.e(tag, msg);
        }
    }
    public static void warn(String tag, String msg) {
        if (enabled) {
            Log.w(tag, msg);
        }
    }

    public static void verbose(String tag, String msg) {
        if (enabled) {
            Log.v(tag, msg);
        }
    }

    /**
     * 将异常信息写入 exception 目录下以当前时间命名的文件
     *
     * @param ex 异常
     */
    public static void logException(Exception ex) {
        try {
            // The file name is the current time to the second, and the writer opens in append
            // mode. Exceptions logged within the same second therefore share one file, each block
            // starting with a line break and the timestamp. An IOException while writing is
            // printed and swallowed.
            String format = DateFormatter.format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
            File dirFile = FileUtils.getOrCreateDir("exception");
            File file = FileUtils.getOrCreateFile(dirFile, format);
            PrintWriter writer = new PrintWriter(new FileWriter(file, true));
            writer.append(System.getProperty("line.separator") + format);
            writer.append(System.getProperty("line.separator"));
            writer.append("      *************************" + ex.toString() + "*************************");
            writer.append(System.getProperty("line.separator"));
            ex.printStackTrace(writer);
            writer.flush();
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
