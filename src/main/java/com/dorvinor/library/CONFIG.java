package com.dorvinor.library;

import android.content.Context;
import android.provider.Settings;

import com.melviza.zhao.bean.SmediaSize;

/**
 * Configuration of the edition library: server addresses, account, storage folder and reader
 * options. The host (FragmentHandler, MainApplication, SmediaReader) sets most values at start.
 */
public class CONFIG {
    public static String EMAIL_ADDR = "";
    public static String PASSWORD = "";
    public static String TRIAL_EMAIL = "";
    /** Editions server; REST paths in URL_MAP are relative to it. */
    public static String BASE_URL = "https://editions.example/app/ipad/1.0/";
    /** Title feed server that NewsActivity posts to. */
    public static String FEED_URL = "https://editions.example/feed/ipad/1.0/";
    public static String MAIN_FOLDER = "smedia";
    public static String COPYRIGHT_STR = "";

    public static boolean IS_SECTION_AVAILABLE = true;
    public static boolean SHOW_ARTICLE_BOX = false;
    public static boolean ADS_AVAILABLE = false;
    /** Bits of the optional float views: 8 gallery, 16 video, 32 picture (PageLink types). */
    public static int FLOAT_VIEW_FLAG = 0;

    /** Page sizes in the edition database are this many times the PDF page size. */
    public static float SIZE_RATIO_REAL_TO_DB = 1f;
    /** A, R, G, B */
    public static int[] DEFAULT_HIGHLIGHT_HEADLINE_COLOR = {60, 0, 120, 255};
    public static int[] DEFAULT_HIGHLIGHT_PIC_COLOR = {60, 255, 160, 0};

    public static long TIME_OUT_RETRIEVE_TASK = 20000;

    /** REST paths by request index: 1 check version / resume, 2 login, 5 start download, 6 feed. */
    public static String[] URL_MAP = {
            "register.php",
            "check_version.php",
            "login.php",
            "logout.php",
            "retrieve_issue.php",
            "start_download.php",
            "retrieve_latest2.php"
    };

    public static float articleTitleSize = SmediaSize.M.getSize();
    public static SmediaSize titleSize = SmediaSize.M;

    private static String deviceId;

    public static boolean IS_FLOAT_VIEW_AVAILABLE(int type) {
        return (FLOAT_VIEW_FLAG & type) == type;
    }

    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (id != null) deviceId = id;
        return getDeviceId();
    }

    /** The id read by the last getDeviceId(Context), else the device's build serial. */
    public static String getDeviceId() {
        return deviceId != null ? deviceId : android.os.Build.SERIAL;
    }

    public static String getShareText(Context context, int resId, String dateInfo, String headline, String content) {
        return context.getString(resId) + " " + (dateInfo == null ? "" : dateInfo) + "\n\n"
                + (headline == null ? "" : headline) + "\n\n"
                + (content == null ? "" : content) + "\n\n" + COPYRIGHT_STR;
    }
}
