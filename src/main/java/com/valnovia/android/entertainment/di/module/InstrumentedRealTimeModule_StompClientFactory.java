package com.valnovia.android.entertainment.di.module;

import factory.NullChecks;
import factory.Provider;

import client.SemanticsPropertyReceiver;

import com.valnovia.android.stomp.StompClient;
import com.valnovia.android.stomp.StompListener;
import com.valnovia.android.stomp.internal.SubscriptionIdProvider;

import provider.InstanceProvider;

/**
 * Supplies the StompClient from InstrumentedRealTimeModule.stompClient, which also takes a
 * mockMode flag and a SubscriptionIdProvider. Nothing is cached: every get() reads all five
 * providers and calls the module again.
 */
public final class InstrumentedRealTimeModule_StompClientFactory implements Provider {
  private final InstanceProvider mockModeProvider;

  private final InstanceProvider okHttpClientProvider;

  private final InstanceProvider stompListenerProvider;

  private final InstanceProvider hostNameProvider;

  private final InstanceProvider subscriptionIdProvider;

  public InstrumentedRealTimeModule_StompClientFactory(InstanceProvider mockModeProvider,
      InstanceProvider okHttpClientProvider, InstanceProvider stompListenerProvider,
      InstanceProvider hostNameProvider, InstanceProvider subscriptionIdProvider) {
    this.mockModeProvider = mockModeProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.stompListenerProvider = stompListenerProvider;
    this.hostNameProvider = hostNameProvider;
    this.subscriptionIdProvider = subscriptionIdProvider;
  }

  @Override
  public StompClient get() {
    // If mockModeProvider yields null, unboxing into the boolean parameter throws
    // NullPointerException, and a provider of the wrong type throws ClassCastException. The
    // hostNameProvider value is passed on as wsServerUrl.
    return stompClient((Boolean) mockModeProvider.get(), (SemanticsPropertyReceiver) okHttpClientProvider.get(), (StompListener) stompListenerProvider.get(), (String) hostNameProvider.get(), (SubscriptionIdProvider) subscriptionIdProvider.get());
  }

  public static InstrumentedRealTimeModule_StompClientFactory create(
      InstanceProvider mockModeProvider, InstanceProvider okHttpClientProvider,
      InstanceProvider stompListenerProvider, InstanceProvider hostNameProvider,
      InstanceProvider subscriptionIdProvider) {
    return new InstrumentedRealTimeModule_StompClientFactory(mockModeProvider, okHttpClientProvider, stompListenerProvider, hostNameProvider, subscriptionIdProvider);
  }

  public static StompClient stompClient(boolean mockMode, SemanticsPropertyReceiver okHttpClient,
      StompListener stompListener, String wsServerUrl, SubscriptionIdProvider idProvider) {
    return (StompClient) NullChecks.requireNonNull(InstrumentedRealTimeModule.stompClient(mockMode, okHttpClient, stompListener, wsServerUrl, idProvider));
  }
}
