/*
 * Applies log-level change events received as JSON to the shared Log utility and can revert to the
 * default level after a timeout. handleLoggingSet parses the event, maps its level name to a
 * LOG_LEVEL and stores the timeout; setCurrentLogLevel applies a given level directly and reuses
 * the most recently stored timeout. Both methods share one static Timer, so each call cancels any
 * pending revert before scheduling a new one.
 */
package aero.panasonic.inflight.services.log;

import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.Log.LOG_LEVEL;

import android.os.Handler;
import android.os.Looper;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class PacInternalEventHelper {
    private static final String TAG = PacInternalEventHelper.class.getSimpleName();

    /**
     * Holds the level last chosen by handleLoggingSet; setCurrentLogLevel and the timeout revert
     * do not update it, so it can differ from the level Log is actually using.
     */
    private static LOG_LEVEL currentLogLevel = Log.getLogLevel();
    private static long timeoutMillis = 0;
    private static Timer timeoutTimer = null;

    public static void handleLoggingSet(String eventJsonString) {
        Log.v(TAG, "PacInternalEventHelper.handleLoggingSet() " + eventJsonString.toString());
        Handler handler = new Handler(Looper.getMainLooper());
        try {
            JSONObject eventJson = new JSONObject(eventJsonString);
            JSONObject eventDataJson = eventJson.getJSONObject("data");
            // A missing level falls back to the default level's enum name, and whichever branch
            // below that name reaches, the result is the default level.
            String levelName = eventDataJson.optString("level", Log.getDefaultLogLevel().name());
            // The event gives the timeout in minutes; for example 5 becomes 300000 ms. A missing
            // value or 0 means no revert.
            timeoutMillis = eventDataJson.optLong("timeout", 0) * 60 * 1000;

            LOG_LEVEL logLevel = Log.getLogLevel();

            // Names match ignoring case; "critical" keeps the level in effect now, and any
            // unrecognised name resets to the default.
            if ("critical".equalsIgnoreCase(levelName)) {
                // critical keeps the current level
            } else if ("error".equalsIgnoreCase(levelName)) {
                logLevel = LOG_LEVEL.ERROR;
            } else if ("warn".equalsIgnoreCase(levelName)) {
                logLevel = LOG_LEVEL.WARNING;
            } else if ("info".equalsIgnoreCase(levelName)) {
                logLevel = LOG_LEVEL.INFO;
            } else if ("debug".equalsIgnoreCase(levelName)) {
                logLevel = LOG_LEVEL.DEBUG;
            } else if ("trace".equalsIgnoreCase(levelName)) {
                logLevel = LOG_LEVEL.VERBOSE;
            } else {
                logLevel = Log.getDefaultLogLevel();
            }

            currentLogLevel = logLevel;
            Log.setLogLevel(logLevel);

            handler.post(new Runnable() {
                public void run() {
                }
            });

            // Cancelling the previous revert stops an older timeout from undoing this newer
            // setting.
            if (timeoutTimer != null) {
                timeoutTimer.cancel();
                timeoutTimer = null;
            }

            // A zero or negative timeout leaves the new level in place with no revert scheduled.
            if (timeoutMillis <= 0) {

                return;
            }

            timeoutTimer = new Timer();
            TimerTask timeoutTimerTask = new TimerTask() {
                @Override
                public void run() {

                    // Runs on the Timer's own background thread, not the main looper, once
                    // timeoutMillis has passed.
                    Log.setLogLevel(Log.getDefaultLogLevel());
                    timeoutTimer = null;
                }
            };

            timeoutTimer.schedule(timeoutTimerTask, timeoutMillis);
        } catch (JSONException e) {
            Log.exception(e);
        }
    }

    public static LOG_LEVEL getCurrentLogLevel() {

        return currentLogLevel;
    }

    /**
     * timeoutMillis here is whatever the last handleLoggingSet stored, starting at 0, so without a
     * prior event no revert is scheduled.
     */
    public static void setCurrentLogLevel(final LOG_LEVEL logLevel) {
        Log.v(TAG, "PacInternalEventHelper.setCurrentLogLevel() " + logLevel.name());
        Handler handler = new Handler(Looper.getMainLooper());
        try {

            Log.setLogLevel(logLevel);

            handler.post(new Runnable() {
                public void run() {
                }
            });

            if (timeoutTimer != null) {
                timeoutTimer.cancel();
                timeoutTimer = null;
            }

            if (timeoutMillis <= 0) {

                return;
            }

            timeoutTimer = new Timer();
            TimerTask timeoutTimerTask = new TimerTask() {
                @Override
                public void run() {

                    Log.setLogLevel(Log.getDefaultLogLevel());
                    timeoutTimer = null;
                }
            };

            timeoutTimer.schedule(timeoutTimerTask, timeoutMillis);
        } catch (Exception e) {
            Log.exception(e);
        }
    }
}
