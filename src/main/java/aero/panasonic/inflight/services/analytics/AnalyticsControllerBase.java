package aero.panasonic.inflight.services.analytics;

/**
 * Contract shared by the analytics back ends. AnalyticsV1 picks AnalyticsController or
 * SeatAnalyticsController behind this type, so both must implement every method.
 */
abstract class AnalyticsControllerBase {

    // Set application name
    public abstract void setAppName(String app_name);

    // Switch screen to target screen
    public abstract void screenChange(String from_screen, String to_screen);

    // Switch screen to target screen, with additional parameters
    public abstract void screenChange(String from_screen, String to_screen, String param1, String param2, String param3);

    // Change language
    public abstract void languageChange(String from_lang, String to_lang);

    // Log message to log
    public abstract void appLog(String log);

    // Set app version
    public abstract void setAppVersion(String version);

    // Application start/stop
    public abstract void applicationStateChange(AnalyticsV1.State state);

    // Unregister and relative invalidation
    public abstract void cleanup();
}
