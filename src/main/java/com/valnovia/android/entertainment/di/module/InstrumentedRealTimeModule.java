/*
 * Wires the real-time notification stack: a STOMP client over the given OkHttpClient, a
 * StompListener that forwards events, and a subscription that parses events with Gson. Both the
 * subscription and the StompListener take a list of RealTimeListener, so they reach the same
 * listeners whenever they are given the same list. When realTimeDisabled is true, the client is a
 * NoOpStompClient, and the socket address, listener, OkHttpClient and id provider go unused.
 */
package com.valnovia.android.entertainment.di.module;

import okhttp3.OkHttpClient;

import com.google.gson.Gson;
import com.valnovia.android.entertainment.BuildConfig;
import com.valnovia.android.entertainment.di.scope.LibraryScope;
import com.valnovia.android.entertainment.event.RealTimeListener;
import com.valnovia.android.entertainment.event.VseEventSubscription;
import com.valnovia.android.entertainment.event.VseStompListener;
import com.valnovia.android.stomp.StompClient;
import com.valnovia.android.stomp.StompListener;
import com.valnovia.android.stomp.Subscription;
import com.valnovia.android.stomp.internal.DefaultSubscriptionIdProvider;
import com.valnovia.android.stomp.internal.SubscriptionIdProvider;

import java.util.ArrayList;
import java.util.List;

public final class InstrumentedRealTimeModule {
    @LibraryScope
    SubscriptionIdProvider subscriptionIdProvider() {
        // Each call builds a new DefaultSubscriptionIdProvider, which is passed to the STOMP
        // builder.
        return new DefaultSubscriptionIdProvider();
    }

    @LibraryScope
    static List<RealTimeListener> listenerList() {
        // Starts empty and mutable, so listeners can be added after the graph is built.
        return new ArrayList<>();
    }

    @LibraryScope
    static StompClient stompClient(final boolean realTimeDisabled,
                                   final OkHttpClient okHttpClient,
                                   final StompListener stompListener,
                                   final String socketHostName,
                                   final SubscriptionIdProvider subscriptionIdProvider) {
        final StompClient stompClient;

        // This flag alone decides between the no-op client and a real socket client.
        if (realTimeDisabled) {
            stompClient = new NoOpStompClient();
        } else {
            // BuildConfig.DEBUG selects one of two log levels for the client; the other settings
            // are the same in both build types.
            stompClient = new StompClient.Builder(socketHostName, stompListener)
                    .withOkHttpClient(okHttpClient)
                    .withLogLevel(BuildConfig.DEBUG ? 4 : 7)
                    .withSubscriptionIdProvider(subscriptionIdProvider)
                    .build();
        }

        return stompClient;
    }

    @LibraryScope
    static StompListener stompEventPropagator(final List<RealTimeListener> listeners, final Subscription subscription) {
        // Needs both the listener list and a subscription, so subscription() must be resolvable
        // before this listener can be built.
        return new VseStompListener(listeners, subscription);
    }

    @LibraryScope
    static Subscription subscription(final Gson gson, final List<RealTimeListener> listeners) {
        // Gson is the only parser handed to the subscription.
        return new VseEventSubscription(gson, listeners);
    }
}
