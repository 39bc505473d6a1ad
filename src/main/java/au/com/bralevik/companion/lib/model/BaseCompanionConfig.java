package au.com.bralevik.companion.lib.model;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;

/**
 * Base for reading environment settings that a companion app publishes through a content provider.
 * Subclasses supply the provider authority and the query URI.
 */
public abstract class BaseCompanionConfig {

    private final Context mContext;
    protected Environment mEnvironment;

    /**
     * Create an instance of BaseCompanionConfig and loads the environment settings.
     *
     * @param context Specified context
     */
    public BaseCompanionConfig(Context context) {
        this(context, true);
    }

    /**
     * Create an instance of BaseCompanionConfig.
     *
     * @param context       Specified context
     * @param loadEnvironment boolean option to set whether the library should load the environment
     *                        settings during initialization.
     */
    public BaseCompanionConfig(Context context, boolean loadEnvironment) {
        this.mContext = context;

        // When false, mEnvironment stays null until refresh() runs, so getProperty returns null
        // until then.
        if (loadEnvironment) {
            this.mEnvironment = getEnvironment(context);
        }
    }

    /**
     * Reloads the configuration from the providers.
     */
    public void refresh() {
        // Replaces the environment wholesale; a failed lookup or check yields null and clears any
        // earlier settings.
        mEnvironment = getEnvironment(mContext);
    }

    /**
     * Keys match ignoring case and the first match wins. Returns null for an empty key, no loaded
     * environment, or no match.
     */
    public Environment.EnvironmentProperty getProperty(String propertyKey) {
        if (!TextUtils.isEmpty(propertyKey)
                && mEnvironment != null) {

            for (Environment.EnvironmentProperty property : mEnvironment.properties) {
                if (!TextUtils.isEmpty(property.key)
                        && property.key.equalsIgnoreCase(propertyKey)) {
                    return property;
                }
            }
        }

        return null;
    }

    protected Context getContext() {
        return mContext;
    }

    /**
     * Gets the environment settings from the content provider if is not a production build and can
     * validate the signature of the host app.
     * @param context The specified context.
     * @return The environment settings if no errors occur, otherwise null.
     */
    private Environment getEnvironment(Context context) {
        PackageManager packageManager = context.getPackageManager();

        ProviderInfo providerInfo = packageManager.resolveContentProvider(getProviderAuthority(), 0);
        // Check the companion app is installed.
        if (providerInfo == null) {
            return null;
        }

        // Check signature of the content provider supplier (the companion app) to the host app
        int signatureCheck = packageManager.checkSignatures(context.getPackageName(), providerInfo.packageName);
        // Settings are read only from a provider signed with the same certificate as this app;
        // anything else counts as no settings.
        if (signatureCheck != PackageManager.SIGNATURE_MATCH) {
            return null;
        }

        // Setup the query pointing to the content.
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = contentResolver.query(getContentUri(), null, null, null, null);
        if (cursor == null) {
            return null;
        }
        if (!cursor.moveToFirst()) {
            cursor.close();
            return null;
        }
        // Only the first column of the first row is read; it holds the whole environment as one
        // JSON string.
        String data = cursor.getString(0);
        cursor.close();

        Gson gson = new Gson();
        Environment environment = gson.fromJson(data, Environment.class);

        // A production environment is discarded, so callers get null instead of production
        // settings.
        if (environment != null && !environment.isProduction()) {
            return environment;
        }

        return null;
    }

    /**
     * Gets the content provider authority string.
     * @return The content provider authority string.
     */
    public abstract String getProviderAuthority();

    /**
     * Gets the content uri for querying the companion configuration content provider.
     * @return The content provider content uri.
     */
    public abstract Uri getContentUri();
}
