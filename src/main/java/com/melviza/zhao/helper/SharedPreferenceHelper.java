/*
 * Keeps reader and download settings in one private SharedPreferences file, reached through a
 * single lazily created instance. Most getters fall back to a default (an empty string, 0, 1, true
 * or a CONFIG size) when a key is absent. Some keys are fixed names, while others are whatever the
 * caller passes in, such as publication ids or category strings. All of these keys share one
 * namespace. The highlight switch alone is read from the separate Preferences store.
 */
package com.melviza.zhao.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanrinex.makunatlib.Preferences;
import com.dorvinor.library.CONFIG;

public class SharedPreferenceHelper {
    //sharedpreference 的名字
    private final String SMEDIA_SHAREDPREFERENCE = "smedia_sharedpreferences";
    //自动下载日期的key
    private final String AUTO_DOWNLOAD_KEY = "auto_download_date";
    public static final String AUTO_DOWNLOAD_DATE_FORMAT = "yyyy-MM-dd";
    private final String SMEDIA_MAINFOLDER = "smedia_mainfolder";
    private final String SMEDIA_BASEURL = "smedia_baseurl";
    private final String SMEDIA_READER_CONTENT_FONT_SIZE = "smedia_content_font_size";
    private final String SMEDIA_READER_TITLE_FONT_SIZE = "smedia_title_font_size";

    /**
     * Created by the first getInstance call; later calls reuse it and ignore the Context they
     * pass.
     */
    private static SharedPreferenceHelper instance;
    private Context mContext;
    private SharedPreferences mSharedPreferences;
    private Preferences preferences;

    private SharedPreferenceHelper(Context c) {
        this.mContext = c;
        // MODE_PRIVATE keeps the file readable only by this app.
        mSharedPreferences = c.getSharedPreferences(SMEDIA_SHAREDPREFERENCE, Context.MODE_PRIVATE);
        // Used only by getHighlightSwitch, so that setting lives outside mSharedPreferences.
        preferences = new Preferences(c);
    }

    public static SharedPreferenceHelper getInstance(Context c) {
        if (instance == null) {
            instance = new SharedPreferenceHelper(c);
        }
        return instance;
    }

    public void saveAutoDownload(String date) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString(AUTO_DOWNLOAD_KEY, date);
        // commit writes synchronously before returning, unlike the apply calls used by later
        // setters, which write in the background.
        editor.commit();
    }

    public String getAutoDownloadDate() {
        // An empty string means no auto-download date has been saved yet; a saved date is expected
        // in AUTO_DOWNLOAD_DATE_FORMAT, for example 2000-01-31.
        return mSharedPreferences.getString(AUTO_DOWNLOAD_KEY, "");
    }


    public void saveSmediaMainFolder(String folder) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString(SMEDIA_MAINFOLDER, folder);
        editor.commit();
    }

    public String getSmediaMainFolder() {
        return mSharedPreferences.getString(SMEDIA_MAINFOLDER, "");
    }

    public void saveBaseUrl(String baseUrl) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString(SMEDIA_BASEURL, baseUrl);
        editor.commit();
    }

    public String getBaseUrl() {
        return mSharedPreferences.getString(SMEDIA_BASEURL, "");
    }

    public boolean getHighlightSwitch() {
        // Highlighting counts as enabled until the "Enable Highlighting" preference is stored as
        // false.
        return preferences.checkBooleanDefault("Enable Highlighting", true);
    }

    public void saveTitleFontSize(float size) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putFloat(SMEDIA_READER_TITLE_FONT_SIZE, size);
        editor.apply();
    }

    public float getTitleSize() {
        // Falls back to CONFIG.articleTitleSize until saveTitleFontSize has stored a value.
        return mSharedPreferences.getFloat(SMEDIA_READER_TITLE_FONT_SIZE, CONFIG.articleTitleSize);
    }

    //每一个期刊对应一个下载时间
    public void saveDownloadDate(String publicationId, String downloadDate) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        // The publication id is used as the key itself, so it must not clash with the fixed key
        // names in this file.
        editor.putString(publicationId, downloadDate);
        editor.apply();
    }

    public String getDownloadDate(String publicationId) {
        return mSharedPreferences.getString(publicationId, "");
    }

    public void deleteDownloadDate(String publicationId) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.remove(publicationId);
        editor.apply();
    }

    /**
     * Stores fileName under a caller-chosen key in the same namespace as every other key here.
     */
    public void savaLoadedCache(String key, String fileName) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString(key, fileName);
        editor.apply();
    }

    public String getLoadedCache(String key) {
        return mSharedPreferences.getString(key, "");
    }

    public void saveDownloadDateTime(String publicationId, String downloadDate) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        // Writes the same key as saveDownloadDate, so the two setters overwrite each other's value
        // for a publication.
        editor.putString(publicationId, downloadDate);
        editor.apply();
    }

    public String getDownloadDateTime(String publicationId) {
        return mSharedPreferences.getString(publicationId, "");
    }

    //get save read id
    public String getBeforeReadIssueId() {
        return mSharedPreferences.getString("ISSUE_ID", "");
    }

    //save read id
    public void saveBeforeReadIssueId(String id) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString("ISSUE_ID", id);
        editor.apply();
    }

    public boolean getIsFirstTimeLaunch() {
        // Reads true until saveIsFirstTimeLaunch stores false.
        return mSharedPreferences.getBoolean("IS_FIRST_OPEN", true);
    }

    public void saveIsFirstTimeLaunch(boolean isFirstOpen) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean("IS_FIRST_OPEN", isFirstOpen);
        editor.apply();
    }

    public void saveCurrentPDFNo(String ori_cat, int currentNo) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        // The category string is the key, so each category keeps its own last-read number.
        editor.putInt(ori_cat, currentNo);
        editor.apply();
    }

    public int getLastReadPDFNo(String ori_cat) {
        // Returns 0 for a category that has never been saved.
        return mSharedPreferences.getInt(ori_cat, 0);
    }

    public void isSingleOrDoubleDisplayPage(String key, int value) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public int getIsSingleOrDoubleDisplayPage(String key) {
        // Defaults to 1 when nothing is stored for the key.
        return mSharedPreferences.getInt(key, 1);
    }

    public int getSavedPublicationUrlIcon() {
        // The literal "publicationId" is the key here; it is not an actual publication id.
        return mSharedPreferences.getInt("publicationId", 0);
    }

    public void savePublicationUrlIconId(int iconId) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putInt("publicationId", iconId);
        editor.apply();
    }
}
