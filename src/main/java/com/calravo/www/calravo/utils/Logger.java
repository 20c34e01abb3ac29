/*
 * Android logging wrapper that prefixes each message with the caller's file name, line number and
 * method name. Every public level method passes a level constant, an optional tag and the message
 * to printLog. printLog finds the caller by stack depth, builds the text and calls the matching
 * Log method. Logging stays off until setEnabled or setEnabledWithMessage turns it on; the second
 * also sets the text used by the no-argument overloads.
 */
package com.calravo.www.calravo.utils;

import android.util.Log;

public class Logger {
  public static final int LEVEL_VERBOSE = 1;
  public static final int LEVEL_DEBUG = 2;
  public static final int LEVEL_INFO = 3;
  public static final int LEVEL_WARN = 4;
  public static final int LEVEL_ERROR = 5;
  public static final String TAG = Logger.class.getSimpleName();
  public static boolean enabled = false;
  /**
   * Shared by every no-argument overload, such as verbose() or error(). It is empty until
   * setEnabledWithMessage changes it.
   */
  public static String defaultMessage = "";

  public static void setEnabled(boolean enable) {
    enabled = enable;
  }

  public static void setEnabledWithMessage(boolean enable, String msg) {
    enabled = enable;
    defaultMessage = msg;
  }

  public static void verbose() {
    printLog(LEVEL_VERBOSE, null, defaultMessage);
  }

  public static void verbose(Object msg) {
    printLog(LEVEL_VERBOSE, null, msg);
  }

  public static void verbose(String customTag, Object msg) {
    printLog(LEVEL_VERBOSE, customTag, msg);
  }

  public static void debug() {
    printLog(LEVEL_DEBUG, null, defaultMessage);
  }

  public static void debug(Object msg) {
    printLog(LEVEL_DEBUG, null, msg);
  }

  public static void debug(String customTag, Object msg) {
    printLog(LEVEL_DEBUG, customTag, msg);
  }

  public static void info() {
    printLog(LEVEL_INFO, null, defaultMessage);
  }

  public static void info(Object msg) {
    printLog(LEVEL_INFO, null, msg);
  }

  public static void info(String customTag, String msg) {
    printLog(LEVEL_INFO, customTag, msg);
  }

  public static void warn() {
    printLog(LEVEL_WARN, null, defaultMessage);
  }

  public static void warn(Object msg) {
    printLog(LEVEL_WARN, null, msg);
  }

  public static void warn(String customTag, Object msg) {
    printLog(LEVEL_WARN, customTag, msg);
  }

  public static void error() {
    printLog(LEVEL_ERROR, null, defaultMessage);
  }

  public static void error(Object msg) {
    printLog(LEVEL_ERROR, null, msg);
  }

  public static void error(String customTag, Object msg) {
    printLog(LEVEL_ERROR, customTag, msg);
  }

  public static void emptyLog(String line) {
    StringBuilder stringBuilder = new StringBuilder();
  }

  // Find which method, line and filename the log message comes from
  public static void printLog(int logLevel, String customTag, Object msg) {
    if (enabled) {
      StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
      // On Android, index 4 skips the frames for the VM stack call, Thread.getStackTrace, printLog
      // and the public wrapper, which leaves the code that called the wrapper. printLog must
      // therefore be reached through exactly one wrapper for the right frame to be chosen.
      StackTraceElement caller = stackTraceElements[4];
      String callerClassName = caller.getFileName();
      String callerMethodName = caller.getMethodName();
      int callerLineNumber = caller.getLineNumber();

      // without a custom tag, the caller's file name is used as tag
      if (customTag == null) {
        customTag = callerClassName;
      }

      callerMethodName = callerMethodName.substring(0, 1).toUpperCase() + callerMethodName.substring(1);

      StringBuilder logStringBuilder = new StringBuilder();

      logStringBuilder.append("[ (").append(callerClassName).append(":").append(callerLineNumber).append(")#")
          .append(callerMethodName).append(" ] ");

      String logString;
      // A null message is replaced by fixed text instead of failing. The later null check guards
      // against a toString that itself returns null.
      if (msg == null) {
        logString = "Log with null Object";
      } else {
        logString = msg.toString();
      }

      if (logString != null) {
        logStringBuilder.append(logString);
      }

      //log the stringBuilder's information according to the log level
      String finalLogString = logStringBuilder.toString();
      // A level outside 1 to 5 matches no case, so nothing is logged.
      switch (logLevel) {
        case LEVEL_VERBOSE:
          Log.v(customTag, finalLogString);
          break;
        case LEVEL_DEBUG:
          Log.d(customTag, finalLogString);
          break;
        case LEVEL_INFO:
          Log.i(customTag, finalLogString);
          break;
        case LEVEL_WARN:
          Log.w(customTag, finalLogString);
          break;
        case LEVEL_ERROR:
          Log.e(customTag, finalLogString);
          break;
      }
    }
  }
}
