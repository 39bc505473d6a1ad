/*
 * Supplies the Subscription for the instrumented real-time setup. get() takes a Gson and a
 * RealTimeListener list from its providers and passes them to
 * InstrumentedRealTimeModule.subscription, and throws NullPointerException if that returns null.
 */
package com.valnovia.android.entertainment.di.module;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import com.google.gson.Gson;
import com.valnovia.android.entertainment.event.RealTimeListener;
import com.valnovia.android.stomp.Subscription;

import java.util.List;

import javax.inject.Provider;

public final class InstrumentedRealTimeModule_SubscriptionFactory implements Provider {
  private final Provider gsonProvider;

  private final Provider listenerListProvider;

  public InstrumentedRealTimeModule_SubscriptionFactory(Provider gsonProvider,
      Provider listenerListProvider) {
    this.gsonProvider = gsonProvider;
    this.listenerListProvider = listenerListProvider;
  }

  @Override
  public Subscription get() {
    // The Gson comes from whichever provider the graph wires in, such as JsonModule_GsonFactory,
    // whose Gson carries the entity deserializers registered in JsonModule.
    return subscription((Gson) gsonProvider.get(), (List) listenerListProvider.get());
  }

  public static InstrumentedRealTimeModule_SubscriptionFactory create(
      Provider gsonProvider, Provider listenerListProvider) {
    return new InstrumentedRealTimeModule_SubscriptionFactory(gsonProvider, listenerListProvider);
  }

  public static Subscription subscription(Gson gson, List<RealTimeListener> realTimeListenerList) {
    return (Subscription) Preconditions.checkNotNull(InstrumentedRealTimeModule.subscription(gson, realTimeListenerList));
  }
}
