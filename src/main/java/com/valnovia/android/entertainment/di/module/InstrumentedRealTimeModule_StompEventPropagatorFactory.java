/*
 * Supplies the StompListener for the instrumented real-time setup.
 * InstrumentedRealTimeModule.stompEventPropagator builds it from a RealTimeListener list and a
 * Subscription taken from two providers. get() fetches both on each call and caches nothing
 * itself, and the static method can also be called directly with ready values.
 */
package com.valnovia.android.entertainment.di.module;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import com.valnovia.android.entertainment.event.RealTimeListener;
import com.valnovia.android.stomp.StompListener;
import com.valnovia.android.stomp.Subscription;

import java.util.List;

import javax.inject.Provider;

public final class InstrumentedRealTimeModule_StompEventPropagatorFactory implements Provider {
  private final Provider realTimeListenerListProvider;

  private final Provider subscriptionProvider;

  public InstrumentedRealTimeModule_StompEventPropagatorFactory(
      Provider realTimeListenerListProvider, Provider subscriptionProvider) {
    this.realTimeListenerListProvider = realTimeListenerListProvider;
    this.subscriptionProvider = subscriptionProvider;
  }

  @Override
  public StompListener get() {
    // Both providers are asked again on every call. The raw List cast is unchecked, so a list
    // holding elements other than RealTimeListener is not caught here.
    return stompEventPropagator((List) realTimeListenerListProvider.get(), (Subscription) subscriptionProvider.get());
  }

  public static InstrumentedRealTimeModule_StompEventPropagatorFactory create(
      Provider realTimeListenerListProvider, Provider subscriptionProvider) {
    return new InstrumentedRealTimeModule_StompEventPropagatorFactory(realTimeListenerListProvider, subscriptionProvider);
  }

  public static StompListener stompEventPropagator(List<RealTimeListener> realTimeListenerList,
      Subscription subscription) {
    return (StompListener) Preconditions.checkNotNull(InstrumentedRealTimeModule.stompEventPropagator(realTimeListenerList, subscription));
  }
}
