/*
 * Static wrappers over android.util.Log. Log and debug write at debug level, print and info at
 * info, warn at warn, and logError and error both at error. The four-argument log picks verbose or
 * debug.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.util.Log;

/**
 * Log output of the package, written to the Android log under the caller's tag.
 */
public final class Logger {

    private Logger() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void log(String tag, String message, Throwable error) {
        Log.d(tag, message, error);
    }

    /**
     * Message and detail are joined with no separator. For example, "size=" and "3" log size=3.
     */
    public static void log(String tag, String message, String detail, boolean verbose) {
        if (verbose) {
            Log.v(tag, message + detail);
        } else {
            Log.d(tag, message + detail);
        }
    }

    /**
     * The label goes directly before the data, and that pair directly after the message. So "got
     * ", "id:" and "7" log got id:7.
     */
    public static void logData(String tag, String message, String label, String data, boolean verbose) {
        log(tag, message, label + data, verbose);
    }

    public static void logError(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    public static void print(String tag, String message) {
        Log.i(tag, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
