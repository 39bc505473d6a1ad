/*
 * Provides the production real-time STOMP objects. A listener list and Gson feed a
 * VseEventSubscription, which is passed, with a listener list, to a VseStompListener; that
 * listener then goes to the StompClient built for the server URL. This chain fixes the creation
 * order: list and Gson, then Subscription, then StompListener, then StompClient.
 */
package com.valnovia.android.entertainment.di.module;

import okhttp3.OkHttpClient;

import com.google.gson.Gson;
import com.valnovia.android.entertainment.di.scope.LibraryScope;
import com.valnovia.android.entertainment.event.RealTimeListener;
import com.valnovia.android.entertainment.event.VseEventSubscription;
import com.valnovia.android.entertainment.event.VseStompListener;
import com.valnovia.android.stomp.StompClient;
import com.valnovia.android.stomp.StompListener;
import com.valnovia.android.stomp.Subscription;

import java.util.ArrayList;
import java.util.List;

public final class RealTimeModule {
  private RealTimeModule() {}

  @LibraryScope
  static StompClient stompClient(
    OkHttpClient okHttpClient,
    StompListener stompListener,
    String wsServerUrl) {
    return new StompClient.Builder(wsServerUrl, stompListener)
      .withOkHttpClient(okHttpClient)
      .withLogLevel(7)
      .build();
  }

  @LibraryScope
  static StompListener stompEventPropagator(List<RealTimeListener> realTimeListenerList,
                                            Subscription subscription) {
    return new VseStompListener(realTimeListenerList, subscription);
  }

  @LibraryScope
  static List<RealTimeListener> listenerList() {
    // Returns a new empty list on every call, so whether the listener and the subscription see one
    // shared list depends on the scope the graph applies.
    return new ArrayList<>();
  }

  @LibraryScope
  static Subscription subscription(Gson gson, List<RealTimeListener> realTimeListenerList) {
    return new VseEventSubscription(gson, realTimeListenerList);
  }
}
