/*
 * Lazily created singleton that stores a whole NewsResult as one Gson JSON string under
 * "all_titles" in a private preferences file, and reads it back.
 */
package com.calretec.data.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.lanrinex.makunatlib.Preferences;
import com.calretec.model.NewsResult;

public class TitlesSharedPreference {
    private final Context mContext;
    private final SharedPreferences mSharedPreferences;
    private final Preferences preferences;
    private static TitlesSharedPreference instance;

    public static TitlesSharedPreference getInstance(Context context) {
        // The check is not synchronized, and the instance keeps the Context passed on the first
        // call.
        if (instance == null) {
            instance = new TitlesSharedPreference(context);
        }
        return instance;
    }

    private TitlesSharedPreference(Context context) {
        mContext = context;

        mSharedPreferences = context.getSharedPreferences("Calretec_Titles", Context.MODE_PRIVATE);
        preferences = new Preferences(context);
    }

    public void saveRetrivedTitles(NewsResult newsResult) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        Gson gson = new Gson();
        String json = gson.toJson(newsResult);
        editor.putString("all_titles", json);
        // commit writes synchronously, and each save replaces the previously stored JSON.
        editor.commit();


    }

    public NewsResult getRetrivedTitles() {
        Gson gson = new Gson();
        String json = mSharedPreferences.getString("all_titles", "");
        NewsResult newsResult = gson.fromJson(json, NewsResult.class);
        return newsResult;
    }
}
