package aero.panasonic.inflight.services.analytics;

import aero.panasonic.inflight.services.IInFlightCallback;
import aero.panasonic.inflight.services.InFlight;
import aero.panasonic.inflight.services.InFlightServices;
import aero.panasonic.inflight.services.utils.Log;

import android.content.Context;

/**
 * The seatback's analytics sink: hands each event to the seat's native analytics (PaxusNative).
 * Without the native library the events are only logged.
 */
final class SeatAnalyticsService {
    private static final String TAG = "SeatAnalyticsService";
    private PaxusNative paxus;

    SeatAnalyticsService(AnalyticsV1 parent, Context context, IInFlightCallback callback) {
        try {
            paxus = PaxusNative.getInstance();
        } catch (Throwable t) {
            Log.e(TAG, "native analytics unavailable: " + t);
            if (callback != null) {
                callback.onInitServiceFailed(InFlightServices.ANALYTICS_V1_SERVICE.getServiceName(),
                        InFlight.Error.ERROR_SERVICE_UNAVAILABLE);
            }
        }
    }

    /** screen_change */
    void screenChange(String fromScreen, String toScreen) {
        Log.v(TAG, "screenChange " + fromScreen + " -> " + toScreen);
        if (paxus != null) paxus.screenChange(fromScreen, toScreen);
    }

    /** application_state */
    void applicationState(String appName, int state) {
        Log.v(TAG, "applicationState " + appName + " " + state);
        if (paxus != null) paxus.applicationState(appName, state);
    }

    /** app_log: the native side has no log call; the entry goes to the log. */
    void appLog(String appName, String logContent) {
        Log.i(TAG, "app log " + appName + ": " + logContent);
    }

    /** language_change */
    void languageChange(String fromLanguage, String toLanguage) {
        Log.v(TAG, "languageTransition " + fromLanguage + " -> " + toLanguage);
        if (paxus != null) paxus.languageTransition(fromLanguage, toLanguage);
    }

    /** screen_change_v2: the native side knows the two screens only. */
    void screenChangeV2(String fromScreen, String toScreen, String content, String languageCode, String category) {
        Log.v(TAG, "screenChange " + fromScreen + " -> " + toScreen + " (" + content + ", " + languageCode + ", " + category + ")");
        if (paxus != null) paxus.screenChange(fromScreen, toScreen);
    }

    /** Stops using the native analytics. */
    void cleanup() {
        paxus = null;
    }
}
