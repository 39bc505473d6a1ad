/*
 * Exposes typed application settings, read by key from the environment held by the base companion
 * config. Each getter passes a key constant to getProperty and returns the value as a string or
 * converts it to a boolean or int. An absent key raises IllegalStateException rather than giving a
 * default. getProperty fills an empty mEnvironment from the bundled default JSON, and later
 * lookups reuse that parsed environment. The ValnoVia content URL is the one value taken from the
 * injected parser instead of the settings.
 */
package au.com.calretec.qstreaming.common.config;

import android.content.Context;
import android.net.Uri;

import au.com.bralevik.companion.lib.model.BaseCompanionConfig;
import au.com.bralevik.companion.lib.model.Environment;

import com.google.gson.Gson;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * There is one instance per Dagger scope, so every holder shares the same loaded environment.
 */
@Singleton
public class EnvironmentConfig extends BaseCompanionConfig {
    /**
     * Key strings must match property names in the configuration exactly, including the spaces in
     * the override keys below. A mismatch surfaces only when its getter runs, as an
     * IllegalStateException.
     */
    private static final String API_AUTH_TOKEN = "ApiAuthToken";
    private static final String BASE_URL = "BaseUrl";
    private static final String VALNOVIA_WIFI_BROWSE_URL = "ValnoviaWifiBrowseUrl";
    private static final String SSL_ENABLED = "SSLEnabled";
    private static final String LOG_ENABLED = "LogEnabled";
    private static final String CRASH_REPORTING_ENABLED = "CrashReportingEnabled";
    private static final String HOCKEY_APP_ID = "HockeyAppId";
    private static final String MOCK_VISITOR_ID = "MockVisitorId";
    private static final String NETWORK_TIMEOUT = "NetworkTimeoutMillis";
    private static final String ANALYTICS_APPID = "AnalyticsAppid";
    private static final String ANALYTICS_RSIDS = "AnalyticsRsids";
    private static final String ANALYTICS_SERVER = "AnalyticsServer";
    private static final String ANALYTICS_REMOTE_POI = "AnalyticsRemotePoi";
    private static final String ANALYTICS_REMOTE_MESSAGE = "AnalyticsRemoteMessage";
    private static final String ANALYTICS_AUDIENCE_MANAGER_SERVER = "AnalyticsAudienceManagerServer";
    private static final String ANALYTICS_PRIVACY = "AnalyticsPrivacy";
    private static final String ANALYTICS_SSL = "AnalyticsSSL";
    private static final String DIGITAL_PUBLICATIONS = "DigitalPublications";
    private static final String OVERRIDE_WIFI_SSID = "Override Wifi SSID";
    private static final String OVERRIDE_WIFI_VALNOVIA = "Override Valnovia Wifi";
    private static final String OVERRIDE_WIFI_PANASONIC = "Override Panasonic Wifi";
    private static final String OVERRIDE_WIFI_BLUEBOX = "Override Bluebox Wifi";

    /**
     * Used both for the settings content URI and by getProviderAuthority, so the two stay
     * consistent.
     */
    private static final String PROVIDER_AUTHORITY = "au.com.calretec.qstreaming.companion.contentprovider";
    private ValnoViaConfigParser valnoViaConfigParser;

    @Inject
    public EnvironmentConfig(Context context, ValnoViaConfigParser valnoViaConfigParser) {
        super(context);
        this.valnoViaConfigParser = valnoViaConfigParser;
    }

    /**
     * This constructor leaves the parser field null, so getValnoviaWifiContentUrl needs an object
     * built with the injecting constructor.
     */
    public EnvironmentConfig(Context context, boolean useDefaultConfig) {
        super(context, useDefaultConfig);
    }

    @Override
    public Uri getContentUri() {
        // Concatenates the scheme, the authority and the settings path into one content URI.
        return Uri.parse("content://" + PROVIDER_AUTHORITY + "/settings");
    }

    public String getBaseUrl() {
        return getStringProperty(BASE_URL);
    }

    public String getApiAuthToken() {
        return getStringProperty(API_AUTH_TOKEN);
    }

    public String getValnoviaWifiBrowseUrl() {
      return getStringProperty(VALNOVIA_WIFI_BROWSE_URL);
    }

    /**
     * Unlike the other URLs, this value comes from the ValnoVia parser rather than from the property
     * file.
     */
    public String getValnoviaWifiContentUrl() {
      return valnoViaConfigParser.getContentURL();
    }

    public boolean isSslEnabled() {
        return getBooleanProperty(SSL_ENABLED);
    }

    public boolean isLogEnabled() {
        return getBooleanProperty(LOG_ENABLED);
    }

    /**
     * Unlike the property getters, this does not go through getProperty, so calling it never loads
     * the default configuration.
     */
    public boolean isProduction() {
        // Treated as production when no environment has been loaded
        return mEnvironment == null || mEnvironment.isProduction();
    }

    public boolean isCrashReportingEnabled() {
        return getBooleanProperty(CRASH_REPORTING_ENABLED);
    }

    public String getHockeyAppId() {
        return getStringProperty(HOCKEY_APP_ID);
    }

    public boolean isMockVisitorId() {
        return getBooleanProperty(MOCK_VISITOR_ID);
    }

    public int getNetworkTimeoutMillis() {
        // Throws NumberFormatException unless the value is a plain decimal int: "30000" gives
        // 30000, while "30s" fails.
        return Integer.parseInt(getStringProperty(NETWORK_TIMEOUT));
    }

    public String getAnalyticsAppid() {
        return getStringProperty(ANALYTICS_APPID);
    }

    public String getAnalyticsRsids() {
        return getStringProperty(ANALYTICS_RSIDS);
    }

    public String getAnalyticsServer() {
        return getStringProperty(ANALYTICS_SERVER);
    }

    public String getAnalyticsRemotePoi() {
        return getStringProperty(ANALYTICS_REMOTE_POI);
    }

    public String getAnalyticsRemoteMessage() {
        return getStringProperty(ANALYTICS_REMOTE_MESSAGE);
    }

    public String getAnalyticsAudienceManagerServer() {
        return getStringProperty(ANALYTICS_AUDIENCE_MANAGER_SERVER);
    }

    public String getAnalyticsPrivacy() {
        return getStringProperty(ANALYTICS_PRIVACY);
    }

    public Boolean getAnalyticsSSL() {
        return getBooleanProperty(ANALYTICS_SSL);
    }

    /**
     * Boolean indicating whether the digital publications feature is enabled
     *
     * @return true if digital publications feature enabled
     */
    public Boolean isDigitalPublicationsEnabled() {
        return getBooleanProperty(DIGITAL_PUBLICATIONS);
    }

    @Override
    public Environment.EnvironmentProperty getProperty(String name) {
        // Fall back to the bundled default configuration when no environment is loaded
        if (mEnvironment == null) {
            // Reads the raw default config as a string and lets Gson map its JSON onto
            // Environment. The assignment means this branch runs only while mEnvironment is still
            // null.
            String defaultConfig = DefaultConfigHelper.Companion.readStringFromRaw(getContext());
            Gson gson = new Gson();
            mEnvironment = gson.fromJson(defaultConfig, Environment.class);
        }
        // The base lookup then searches whichever environment is now set. A null result is what
        // the helpers below treat as a missing key.
        return super.getProperty(name);
    }

    private String getStringProperty(String key) {
        Environment.EnvironmentProperty property = getProperty(key);
        if (property != null) {
            return property.value;
        } else {
            throw new IllegalStateException("Property " + key + " does not exist in the configuration file");
        }
    }

    private boolean getBooleanProperty(String key) {
        Environment.EnvironmentProperty property = getProperty(key);
        if (property != null) {
            // Boolean.parseBoolean is true only for "true" in any letter case, so "TRUE" gives
            // true while "yes", "1" or a null value give false instead of failing.
            return Boolean.parseBoolean(property.value);
        } else {
            throw new IllegalStateException("Property " + key + " does not exist in the configuration file");
        }
    }

    /**
     * Throws like the other string getters if the override key is absent, so the configuration
     * must define it even when no override is wanted.
     */
    public String getOverrideWifiSSID() {
        return getStringProperty(OVERRIDE_WIFI_SSID);
    }

    /**
     * Each override flag is read on its own. The boxed Boolean returned here is never null because
     * it comes from the primitive helper.
     */
    public Boolean shouldOverrideValnoviaWifi() {
        return getBooleanProperty(OVERRIDE_WIFI_VALNOVIA);
    }

    public Boolean shouldOverridePanasonicWifi() {
        return getBooleanProperty(OVERRIDE_WIFI_PANASONIC);
    }

    public Boolean shouldOverrideBlueboxWifi() {
        return getBooleanProperty(OVERRIDE_WIFI_BLUEBOX);
    }

    @Override
    public String getProviderAuthority() {
        return PROVIDER_AUTHORITY;
    }
}
