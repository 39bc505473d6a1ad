package com.valnovia.android.entertainment.di.module;

import factory.NullChecks;
import factory.Provider;

import client.SemanticsPropertyReceiver;

import com.valnovia.android.stomp.StompClient;
import com.valnovia.android.stomp.StompListener;

import provider.InstanceProvider;

/**
 * Builds the client through RealTimeModule.stompClient without mock mode. The string from
 * hostNameProvider is passed as wsServerUrl.
 */
public final class RealTimeModule_StompClientFactory implements Provider {
  private final InstanceProvider okHttpClientProvider;

  private final InstanceProvider stompListenerProvider;

  private final InstanceProvider hostNameProvider;

  public RealTimeModule_StompClientFactory(InstanceProvider okHttpClientProvider,
      InstanceProvider stompListenerProvider, InstanceProvider hostNameProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.stompListenerProvider = stompListenerProvider;
    this.hostNameProvider = hostNameProvider;
  }

  @Override
  public StompClient get() {
    // Each provider is read on every get(), so a new client is built per call. A provider of the
    // wrong type throws ClassCastException here.
    return stompClient((SemanticsPropertyReceiver) okHttpClientProvider.get(), (StompListener) stompListenerProvider.get(), (String) hostNameProvider.get());
  }

  public static RealTimeModule_StompClientFactory create(InstanceProvider okHttpClientProvider,
      InstanceProvider stompListenerProvider, InstanceProvider hostNameProvider) {
    return new RealTimeModule_StompClientFactory(okHttpClientProvider, stompListenerProvider, hostNameProvider);
  }

  public static StompClient stompClient(SemanticsPropertyReceiver okHttpClient,
      StompListener stompListener, String wsServerUrl) {
    return (StompClient) NullChecks.requireNonNull(RealTimeModule.stompClient(okHttpClient, stompListener, wsServerUrl));
  }
}
