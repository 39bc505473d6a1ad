package aero.panasonic.inflight.services.analytics;

/** Analytics event types and the name each is sent under. */
public enum AnalyticsType {
    SCREEN_CHANGE("screen_change"),
    LANGUAGE_CHANGE("language_change"),
    APPLICATION_STATE("application_state"),
    APP_LOG("app_log");

    private final String analyticsType;

    AnalyticsType(String analyticsType) {
        this.analyticsType = analyticsType;
    }

    public String getAnalyticsType() {
        return analyticsType;
    }
}
