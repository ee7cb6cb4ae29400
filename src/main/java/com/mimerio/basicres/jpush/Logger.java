/*
 * Static wrappers that pass a tag and message straight to android.util.Log at info, verbose,
 * debug, warning or error level, each gated by one shared switch.
 */
package com.mimerio.basicres.jpush;

import android.util.Log;

/**
 * 关键类说明：推送Log打印
 */
public class Logger {
    /**
     * A compile-time constant set to true, so every call logs now; setting it to false silences
     * all five methods at once.
     */
    private static final boolean LOG_ENABLE = true;

    public static void i(String tag, String msg) {
        if (LOG_ENABLE) {
            Log.i(tag, msg);
        }
    }

    public static void v(String tag, String msg) {
        if (LOG_ENABLE) {
            Log.v(tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        if (LOG_ENABLE) {
            Log.d(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (LOG_ENABLE) {
            Log.w(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (LOG_ENABLE) {
            Log.e(tag, msg);
        }
    }
}
