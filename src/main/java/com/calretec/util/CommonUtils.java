package com.calretec.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Build;

import androidx.appcompat.app.AlertDialog;

import com.dorvinor.library.model.NewsFeedObj;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** Helpers of the news stand: device info, download time and its 72-hour limit, dialogs. */
public class CommonUtils {
    public static final int ALERT_DIALOG_TYPE_NO_INTERNET = 1;
    public static final int ALERT_DIALOG_TYPE_NO_ENTITLEMENT = 2;
    public static final int ALERT_DIALOG_TYPE_NO_DOWNLOAD_INTERRUPTED = 3;

    /** A downloaded edition may be kept this long. */
    public static final long KEEP_DOWNLOAD_MILLIS = 72L * 60 * 60 * 1000;
    private static final String DOWNLOADED_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /** Whether the library tab is showing (set by the news stand's tabs). */
    public static boolean isInLibrary = false;

    public static String getDeviceInfo() {
        return Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;
    }

    public static String getDownloadedTime() {
        return new SimpleDateFormat(DOWNLOADED_TIME_FORMAT, Locale.US).format(new Date());
    }

    /**
     * Whether more than 72 hours have passed since the given download time. A time that is
     * missing or cannot be read counts as expired.
     */
    public static boolean exceed72Hours(String downloadedTime) {
        if (downloadedTime == null || downloadedTime.isEmpty()) return true;
        try {
            Date downloaded = new SimpleDateFormat(DOWNLOADED_TIME_FORMAT, Locale.US).parse(downloadedTime);
            return System.currentTimeMillis() - downloaded.getTime() > KEEP_DOWNLOAD_MILLIS;
        } catch (ParseException e) {
            return true;
        }
    }

    /** Same editions (by id) in both lists. */
    public static boolean equals(List<NewsFeedObj> a, List<NewsFeedObj> b) {
        if (a == null || b == null || a.size() != b.size()) return false;
        for (NewsFeedObj o : b) {
            if (o == null || NewsFeedObj.getObj(a, o.getId()) == null) return false;
        }
        return true;
    }

    /** Whether the list already holds an edition of the same publication. */
    public static boolean containsObj(List<NewsFeedObj> list, NewsFeedObj obj) {
        for (NewsFeedObj o : list) {
            if (o.getPublicationName() != null && o.getPublicationName().equals(obj.getPublicationName()))
                return true;
        }
        return false;
    }

    public static String openFromNewsstandOrLibrary() {
        return isInLibrary ? "library" : "newsstand";
    }

    public static boolean isPad(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static Point getScreenSize(Activity activity) {
        Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(size);
        return size;
    }

    public static void alertDialog(Context context, int type) {
        String title;
        String message;
        switch (type) {
            case ALERT_DIALOG_TYPE_NO_INTERNET:
                title = "No Internet Connection";
                message = "Please check your internet connection and try again.";
                break;
            case ALERT_DIALOG_TYPE_NO_ENTITLEMENT:
                title = "NO ENTITLEMENT";
                message = "You are not entitled to download this edition.";
                break;
            default:
                title = "Download Interrupted";
                message = "The download was interrupted. Please try again.";
                break;
        }
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
