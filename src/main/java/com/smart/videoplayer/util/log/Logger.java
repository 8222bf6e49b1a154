/*
 * Writes messages to Android's log under the one tag VideoPlayer at info, debug, verbose and error
 * levels; error also logs the throwable's stack trace.
 */
package com.smart.videoplayer.util.log;

import android.util.Log;

public class Logger
{
    private static final String TAG = "VideoPlayer";

    public static void info(String msg)
    {
        Log.i(TAG, msg);
    }

    public static void debug(String msg)
    {
        Log.d(TAG, msg);
    }

    /**
     * Logs at verbose level.
     */
    public static void log(String msg)
    {
        Log.v(TAG, msg);
    }

    public static void error(Throwable e, String msg)
    {
        Log.e(TAG, msg, e);
    }
}
