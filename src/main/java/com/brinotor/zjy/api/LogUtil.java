/*
 * Wraps android.util.Log behind a static level threshold: info calls pass only when level is at
 * most VERBOSE, error calls only when it is at most WARN.
 */
package com.brinotor.zjy.api;

import android.util.Log;

/**
 * 日志打印工具类
 */
public class LogUtil {
    /**
     * Log.ASSERT is above both VERBOSE and WARN, so with this value none of the methods writes
     * anything; lowering it turns output on.
     */
    private static int level = Log.ASSERT;
    private static String TAG = LogUtil.class.getSimpleName();

    public static final void logInfo(String msg) {
        if (level <= Log.VERBOSE) {
            Log.i(TAG, msg);
        }
    }

    public static final void logError(String msg) {
        if (level <= Log.WARN) {
            Log.e(TAG, msg);
        }
    }

    public static final void logInfoTagged(String tag, String msg) {
        if (level <= Log.VERBOSE) {
            Log.i(tag, msg);
        }
    }

    public static final void logErrorTagged(String tag, String msg, Throwable e) {
        if (level <= Log.WARN) {
            Log.e(tag, msg, e);
        }
    }
}
