/*
 * Supplies a SubscriptionIdProvider by calling the instance method subscriptionIdProvider() on the
 * InstrumentedRealTimeModule object given at creation. Unlike the factories for static module
 * methods, it needs a module instance up front.
 */
package com.valnovia.android.entertainment.di.module;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import com.valnovia.android.stomp.internal.SubscriptionIdProvider;

public final class InstrumentedRealTimeModule_SubscriptionIdProviderFactory implements Provider {
  private final InstrumentedRealTimeModule module;

  public InstrumentedRealTimeModule_SubscriptionIdProviderFactory(
      InstrumentedRealTimeModule module) {
    this.module = module;
  }

  @Override
  public SubscriptionIdProvider get() {
    return subscriptionIdProvider(module);
  }

  public static InstrumentedRealTimeModule_SubscriptionIdProviderFactory create(
      InstrumentedRealTimeModule module) {
    return new InstrumentedRealTimeModule_SubscriptionIdProviderFactory(module);
  }

  public static SubscriptionIdProvider subscriptionIdProvider(InstrumentedRealTimeModule instance) {
    // A null module instance fails with NullPointerException at this call, and a null result fails
    // in checkNotNull.
    return (SubscriptionIdProvider) Preconditions.checkNotNull(instance.subscriptionIdProvider());
  }
}
