package com.valnovia.android.entertainment.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Last playback position per media uid, kept in the app's private preferences.
 */
public final class MediaPrefs {

    static final String PREFS_NAME = "vse_media_prefs";

    private MediaPrefs() {
    }

    /**
     * The stored position for uid, 0 when none was stored.
     */
    public static long getLastTimePosition(Context context, String uid) {
        return prefs(context).getLong(uid, 0L);
    }

    public static void setLastTimePosition(Context context, String uid, long timePosition) {
        prefs(context).edit().putLong(uid, timePosition).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
