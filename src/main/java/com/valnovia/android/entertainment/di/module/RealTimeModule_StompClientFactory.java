/*
 * Supplies the production StompClient. get() reads an OkHttpClient, a StompListener and a host
 * string from three providers and passes them to RealTimeModule.stompClient, which builds the
 * client with that string as its server URL. It mirrors the instrumented variant, minus the
 * mock-mode flag and SubscriptionIdProvider.
 */
package com.valnovia.android.entertainment.di.module;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import okhttp3.OkHttpClient;

import com.valnovia.android.stomp.StompClient;
import com.valnovia.android.stomp.StompListener;

import javax.inject.Provider;

public final class RealTimeModule_StompClientFactory implements Provider {
  private final Provider okHttpClientProvider;

  private final Provider stompListenerProvider;

  private final Provider hostNameProvider;

  public RealTimeModule_StompClientFactory(Provider okHttpClientProvider,
      Provider stompListenerProvider, Provider hostNameProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.stompListenerProvider = stompListenerProvider;
    this.hostNameProvider = hostNameProvider;
  }

  @Override
  public StompClient get() {
    // Each call reads all three providers again, and a provider of the wrong type fails here with
    // ClassCastException before any client is built.
    return stompClient((OkHttpClient) okHttpClientProvider.get(), (StompListener) stompListenerProvider.get(), (String) hostNameProvider.get());
  }

  public static RealTimeModule_StompClientFactory create(Provider okHttpClientProvider,
      Provider stompListenerProvider, Provider hostNameProvider) {
    return new RealTimeModule_StompClientFactory(okHttpClientProvider, stompListenerProvider, hostNameProvider);
  }

  public static StompClient stompClient(OkHttpClient okHttpClient,
      StompListener stompListener, String wsServerUrl) {
    return (StompClient) Preconditions.checkNotNull(RealTimeModule.stompClient(okHttpClient, stompListener, wsServerUrl));
  }
}
