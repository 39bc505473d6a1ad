/*
 * Supplies a Subscription to the dependency graph. It takes a Gson instance and a list of
 * RealTimeListener objects from two providers and hands them to RealTimeModule.subscription. Each
 * get call fetches both inputs again and builds a fresh result.
 */
package com.valnovia.android.entertainment.di.module;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import com.google.gson.Gson;
import com.valnovia.android.entertainment.event.RealTimeListener;
import com.valnovia.android.stomp.Subscription;

import java.util.List;

import javax.inject.Provider;

public final class RealTimeModule_SubscriptionFactory implements Provider {
  private final Provider gsonProvider;

  private final Provider listenerListProvider;

  public RealTimeModule_SubscriptionFactory(Provider gsonProvider,
      Provider listenerListProvider) {
    this.gsonProvider = gsonProvider;
    this.listenerListProvider = listenerListProvider;
  }

  @Override
  public Subscription get() {
    // The Gson provider is read before the listener list, and each value is cast to the type that
    // subscription expects.
    return subscription((Gson) gsonProvider.get(), (List) listenerListProvider.get());
  }

  public static RealTimeModule_SubscriptionFactory create(Provider gsonProvider,
      Provider listenerListProvider) {
    return new RealTimeModule_SubscriptionFactory(gsonProvider, listenerListProvider);
  }
  
  /**
   * Proxies {@link RealTimeModule#subscription(Gson, List)}.
   */
  public static Subscription subscription(Gson gson, List<RealTimeListener> mRealTimeListeners) {
    // A null from RealTimeModule.subscription becomes a NullPointerException here instead of
    // reaching callers.
    return Preconditions.checkNotNull(
      RealTimeModule.subscription(gson, mRealTimeListeners));
  }
}
