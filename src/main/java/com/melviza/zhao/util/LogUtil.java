/*
 * Debug logging helpers that do nothing unless debug is true, including elapsed-time logs between
 * successive logTime calls.
 */
package com.melviza.zhao.util;

import android.util.Log;

public class LogUtil {

    public static long startTime;
    /**
     * Defaults to false, so nothing is logged until a caller sets it.
     */
    public static boolean debug;

    public static <T> void log(String tag, T info){
        if (debug) {
            Log.i(tag, "log: " + info);
        }
    }

    public static void resetStartTime () {
        if (debug) {
            startTime = System.currentTimeMillis();
        }
    }

    public static void logTime (String tag) {
        if (debug) {
            long endTime = System.currentTimeMillis();
            Log.i(tag, "delta from last time: " + (endTime - startTime));
            // Moves the baseline forward, so the next logTime reports the time since this call
            // rather than since resetStartTime.
            startTime = endTime;
        }
    }
}
