package com.lanrinex.makunatlib;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Mini library for {@link SharedPreferences}
 */
public class Preferences {
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    @SuppressWarnings("unused")
    private Broadcast broadcast;
    @SuppressWarnings("unused")
    private Context context;

    /**
     * Every instance uses the same private preferences file named after the package, so values are
     * shared across instances.
     */
    public Preferences(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    /**
     * Each put uses a fresh editor and applies one key. apply() updates memory at once and writes
     * to disk asynchronously, so a read right after sees the new value.
     */
    public void putString(String key, String value) {
        editor = preferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public void putInt(String key, int value) {
        editor = preferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public void putBoolean(String key, boolean value) {
        editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * if the key is not found an empty string will be returned
     */
    public String checkString(String key) {
        return preferences.getString(key, "");
    }

    /**
     * return the string on the specific key, else return the default string
     */
    public String checkStringDefault(String key, String defaultString) {
        return preferences.getString(key, defaultString);
    }

    /**
     * check if the key has a {@code boolean} value. If the key is not set the
     * default value is {@code false}
     */
    public boolean checkBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    /**
     * check if there is a boolean value on the said key, else return the default value
     */
    public boolean checkBooleanDefault(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    /**
     * get int value in the preference, else defaulted to 0
     */
    public int checkInt(String key) {
        // A stored 0 and a missing key both return 0; use checkIntDefault with a value that is
        // never stored to tell them apart. A key holding a non-int value throws
        // ClassCastException.
        return preferences.getInt(key, 0);
    }

    /**
     * get int value in the preference, else return the given default
     */
    public int checkIntDefault(String key, int defaultIntValue) {
        return preferences.getInt(key, defaultIntValue);
    }
}
