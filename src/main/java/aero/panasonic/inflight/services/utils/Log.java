package aero.panasonic.inflight.services.utils;

/**
 * The SDK's logger: android.util.Log behind a level that the dynamic-logging event
 * (PacInternalEventHelper) can raise or lower at run time.
 */
public class Log {
    /** Levels from the fewest messages to the most; a message shows when its level is at or below the current one. */
    public enum LOG_LEVEL { ERROR, WARNING, INFO, DEBUG, VERBOSE }

    private static final String PREFIX = "InFlight.";
    private static final LOG_LEVEL DEFAULT_LEVEL = LOG_LEVEL.INFO;
    private static volatile LOG_LEVEL level = DEFAULT_LEVEL;

    public static LOG_LEVEL getLogLevel() { return level; }

    public static LOG_LEVEL getDefaultLogLevel() { return DEFAULT_LEVEL; }

    public static void setLogLevel(LOG_LEVEL logLevel) { if (logLevel != null) level = logLevel; }

    private static boolean on(LOG_LEVEL l) { return l.ordinal() <= level.ordinal(); }

    public static void e(String tag, String msg) { if (on(LOG_LEVEL.ERROR)) android.util.Log.e(PREFIX + tag, String.valueOf(msg)); }

    public static void w(String tag, String msg) { if (on(LOG_LEVEL.WARNING)) android.util.Log.w(PREFIX + tag, String.valueOf(msg)); }

    public static void i(String tag, String msg) { if (on(LOG_LEVEL.INFO)) android.util.Log.i(PREFIX + tag, String.valueOf(msg)); }

    public static void d(String tag, String msg) { if (on(LOG_LEVEL.DEBUG)) android.util.Log.d(PREFIX + tag, String.valueOf(msg)); }

    public static void v(String tag, String msg) { if (on(LOG_LEVEL.VERBOSE)) android.util.Log.v(PREFIX + tag, String.valueOf(msg)); }

    /** Logs a caught exception with its stack trace. */
    public static void exception(Throwable t) { if (on(LOG_LEVEL.ERROR)) android.util.Log.e(PREFIX + "Exception", String.valueOf(t), t); }
}
