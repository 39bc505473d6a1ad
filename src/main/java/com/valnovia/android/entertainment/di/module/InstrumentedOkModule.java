/*
 * Assembles the OkHttp stack for onboard API calls: an optional disk cache under the app cache
 * directory, six application interceptors in a fixed order, and a logging interceptor that sends
 * OkHttp's log lines to VseLog. The static providers take everything they need as arguments. The
 * instance providers build interceptors, and only the ground interceptor receives the
 * OnServerChangedListener passed to the constructor. The cache and the interceptor list meet in
 * okHttpClient, the only method here that builds a client.
 */
package com.valnovia.android.entertainment.di.module;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import android.content.Context;

import com.valnovia.android.entertainment.di.scope.LibraryScope;
import com.valnovia.android.entertainment.network.CurrencyInterceptor;
import com.valnovia.android.entertainment.network.LanguageInterceptor;
import com.valnovia.android.entertainment.network.OnServerChangedListener;
import com.valnovia.android.entertainment.network.OnboardGroundInterceptor;
import com.valnovia.android.entertainment.network.OnboardHeaderInterceptor;
import com.valnovia.android.entertainment.network.OnboardSessionInterceptor;
import com.valnovia.android.entertainment.util.DeviceInfo;
import com.valnovia.android.entertainment.util.VseLog;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.logging.HttpLoggingInterceptor.Level;
import okhttp3.logging.HttpLoggingInterceptor.Logger;

public final class InstrumentedOkModule {
    /**
     * Worked value: 10 * 1024 * 1024 = 10,485,760 bytes, the size past which OkHttp evicts cached
     * responses.
     */
    static final int HTTP_RESPONSE_DISK_CACHE_MAX_SIZE = 10 * 1024 * 1024; // 10MiB
    /**
     * Subdirectory of the app cache directory; changing this name points the cache at a new, empty
     * directory.
     */
    static final String HTTP_RESPONSE_DISK_CACHE_NAME = "IfeHttpResponseCache";

    /**
     * Used only by onboardGroundInterceptor; no other interceptor receives it.
     */
    private final OnServerChangedListener onServerChangedListener;

    public InstrumentedOkModule(final OnServerChangedListener onServerChangedListener) {
        this.onServerChangedListener = onServerChangedListener;
    }

    @LibraryScope
    static Cache cache(final Context context) {
        final Cache cache;
        final File cacheDirectory = context.getCacheDir();

        // Guards against a null cache directory; in that case null is returned and okHttpClient
        // builds the client without a cache instead of failing.
        if (cacheDirectory != null) {
            final File httpCacheDirectory = new File(cacheDirectory, HTTP_RESPONSE_DISK_CACHE_NAME);
            cache = new Cache(httpCacheDirectory, HTTP_RESPONSE_DISK_CACHE_MAX_SIZE);
        } else {
            cache = null;
        }

        return cache;
    }

    @LibraryScope
    static List<Interceptor> interceptors(
            final OnboardGroundInterceptor onboardGroundInterceptor,
            final OnboardHeaderInterceptor onboardHeaderInterceptor,
            final HttpLoggingInterceptor loggingInterceptor,
            final OnboardSessionInterceptor onboardSessionInterceptor,
            final LanguageInterceptor languageInterceptor,
            final CurrencyInterceptor currencyInterceptor) {
        // The order matters because OkHttp runs application interceptors in list order. The
        // logging interceptor sees each request after the ground and header interceptors have
        // changed it, but before the session, language and currency interceptors do. It sees
        // responses after those three have handled them. Arrays.asList gives a fixed-size list.
        return Arrays.asList(
                onboardGroundInterceptor,
                onboardHeaderInterceptor,
                loggingInterceptor,
                onboardSessionInterceptor,
                languageInterceptor,
                currencyInterceptor
        );
    }

    @LibraryScope
    static Logger logger(final VseLog vseLog) {
        return new Logger() {
            @Override
            public void log(String message) {
                // Every message is written under the tag Onboard Api at verbose level.
                vseLog.tag("Onboard Api").v(message);
            }
        };
    }

    @LibraryScope
    static Level level() {
        // BODY logs the request and response lines, headers and bodies of every call.
        return Level.BODY;
    }

    @LibraryScope
    static OkHttpClient okHttpClient(
            final Cache cache,
            final List<Interceptor> interceptors) {
        // The interceptors are registered as application interceptors, so they run once per call
        // even when the response comes from the cache, unlike network interceptors.
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // A null cache from cache() leaves caching off instead of being passed to the builder.
        if (cache != null) {
            builder.cache(cache);
        }

        // Register the interceptors on the builder
        builder.interceptors().addAll(interceptors);

        return builder.build();
    }

    @LibraryScope
    LanguageInterceptor languageInterceptor() {
        return new LanguageInterceptor();
    }

    @LibraryScope
    HttpLoggingInterceptor loggingInterceptor(final Logger logger, final Level level) {
        // The logger and the level come from logger() and level(); the level is set before the
        // interceptor is returned, so the first call is already logged at that level.
        final HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(logger);
        // Apply the log level
        httpLoggingInterceptor.setLevel(level);

        return httpLoggingInterceptor;
    }

    @LibraryScope
    OnboardHeaderInterceptor onboardHeaderInterceptor(final DeviceInfo deviceInfo) {
        // Each call builds a new interceptor around the given DeviceInfo; this module does not
        // store it.
        return new OnboardHeaderInterceptor(deviceInfo);
    }

    @LibraryScope
    OnboardSessionInterceptor sessionInterceptor() {
        return new OnboardSessionInterceptor();
    }

    @LibraryScope
    OnboardGroundInterceptor onboardGroundInterceptor() {
        // The constructor's listener goes to this interceptor alone.
        return new OnboardGroundInterceptor(onServerChangedListener);
    }

    @LibraryScope
    CurrencyInterceptor currencyInterceptor() {
        return new CurrencyInterceptor();
    }
}
