/*
 * Supplies the production StompListener, a VseStompListener built by
 * RealTimeModule.stompEventPropagator from a RealTimeListener list and a Subscription read from
 * two providers. It needs a Subscription first, and its result is the kind of StompListener that
 * RealTimeModule_StompClientFactory reads.
 */
package com.valnovia.android.entertainment.di.module;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import com.valnovia.android.entertainment.event.RealTimeListener;
import com.valnovia.android.stomp.StompListener;
import com.valnovia.android.stomp.Subscription;

import java.util.List;

import javax.inject.Provider;

public final class RealTimeModule_StompEventPropagatorFactory implements Provider {
  private final Provider realTimeListenerListProvider;

  private final Provider subscriptionProvider;

  public RealTimeModule_StompEventPropagatorFactory(
      Provider realTimeListenerListProvider, Provider subscriptionProvider) {
    this.realTimeListenerListProvider = realTimeListenerListProvider;
    this.subscriptionProvider = subscriptionProvider;
  }

  @Override
  public StompListener get() {
    return stompEventPropagator((List) realTimeListenerListProvider.get(), (Subscription) subscriptionProvider.get());
  }

  public static RealTimeModule_StompEventPropagatorFactory create(
      Provider realTimeListenerListProvider, Provider subscriptionProvider) {
    return new RealTimeModule_StompEventPropagatorFactory(realTimeListenerListProvider, subscriptionProvider);
  }

  public static StompListener stompEventPropagator(List<RealTimeListener> realTimeListenerList,
      Subscription subscription) {
    // A null result from the module fails here with NullPointerException instead of being handed
    // to the caller.
    return (StompListener) Preconditions.checkNotNull(RealTimeModule.stompEventPropagator(realTimeListenerList, subscription));
  }
}
