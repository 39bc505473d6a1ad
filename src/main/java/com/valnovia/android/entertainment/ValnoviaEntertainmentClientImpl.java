/*
 * Builds the client's dependency component from the constructor settings and exposes the HTTP
 * client, media cache, Gson instance and STOMP client to other code. createComponent assembles
 * five modules from the context, base URL, log level and debug flag. inject hands this object to
 * the component's inject method.
 */
package com.valnovia.android.entertainment;

import okhttp3.OkHttpClient;

import android.content.Context;
import android.util.LruCache;

import com.google.gson.Gson;
import com.valnovia.android.entertainment.di.component.ClientComponent;
import com.valnovia.android.entertainment.di.component.DaggerClientComponent;
import com.valnovia.android.entertainment.di.module.HostNameModule;
import com.valnovia.android.entertainment.di.module.InstrumentedOkModule;
import com.valnovia.android.entertainment.di.module.InstrumentedRealTimeModule;
import com.valnovia.android.entertainment.di.module.PlayerAnalyticsConfig;
import com.valnovia.android.entertainment.di.module.VseModule;
import com.valnovia.android.entertainment.player.analytics.MediaCacheItem;
import com.valnovia.android.stomp.StompClient;

import java.util.concurrent.TimeUnit;

public final class ValnoviaEntertainmentClientImpl extends AbstractValnoviaEntertainmentClient {

    /**
     * gson, mediaCache and okHttpClient are package-visible and are not assigned inside this
     * class. The getters below return whatever was set from outside, or null before that.
     */
    Gson gson;

    LruCache<String, MediaCacheItem> mediaCache;

    OkHttpClient okHttpClient;

    ValnoviaEntertainmentClientImpl(Context context, String baseUrl, int logLevel, boolean debug) {
        super(context, baseUrl, logLevel, debug);
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public LruCache<String, MediaCacheItem> getMediaCache() {
        return mediaCache;
    }

    public Gson getGson() {
        return gson;
    }

    /**
     * Reads the field inherited from the abstract client, which the members injector fills through
     * injectStompClient.
     */
    public StompClient getStompClient() {
        return this.stompClient;
    }

    @Override
    ClientComponent createComponent(Context context, String baseUrl, int logLevel, boolean debug) {
        // The analytics config gets a period in milliseconds chosen by the debug flag: 40 seconds
        // gives 40000 in debug mode, and 2 minutes gives 120000 otherwise. InstrumentedOkModule
        // receives this client itself.
        ClientComponent component = DaggerClientComponent.builder()
            .vseModule(new VseModule(context, logLevel, debug))
            .hostNameModule(new HostNameModule(baseUrl))
            .instrumentedOkModule(new InstrumentedOkModule(this))
            .instrumentedRealTimeModule(new InstrumentedRealTimeModule())
            .playerAnalyticsConfig(new PlayerAnalyticsConfig(
                debug ? TimeUnit.SECONDS.toMillis(40) : TimeUnit.MINUTES.toMillis(2)
            ))
            .build();

        return component;
    }

    @Override
    void inject(ClientComponent component) {
        component.inject(this);
    }
}
