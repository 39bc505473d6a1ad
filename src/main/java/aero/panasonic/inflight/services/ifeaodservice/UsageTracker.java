package aero.panasonic.inflight.services.ifeaodservice;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Pay-per-view usage tracking of IfeAodService: keeps the receipt URL (the PPV token) that
 * playback usage is reported against, across restarts of the service.
 */
final class UsageTracker {
    private static final String PREFS = "ife_aod_usage_tracker";
    private static final String KEY_RECEIPT_URL = "receipt_url";

    private static SharedPreferences prefs;
    private static String receiptUrl = "";

    private UsageTracker() {
    }

    static synchronized void init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        receiptUrl = prefs.getString(KEY_RECEIPT_URL, receiptUrl);
    }

    static synchronized void setReceiptUrl(String url) {
        receiptUrl = url;
        if (prefs != null) {
            prefs.edit().putString(KEY_RECEIPT_URL, url).apply();
        }
    }
}
