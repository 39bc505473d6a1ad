/*
 * Supplies a StompClient to the injection graph. get() pulls five inputs from their providers and
 * hands them to the static InstrumentedRealTimeModule.stompClient method, then rejects a null
 * result. Unlike RealTimeModule_StompClientFactory, it also passes a mock-mode flag and a
 * SubscriptionIdProvider.
 */
package com.valnovia.android.entertainment.di.module;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import okhttp3.OkHttpClient;

import com.valnovia.android.stomp.StompClient;
import com.valnovia.android.stomp.StompListener;
import com.valnovia.android.stomp.internal.SubscriptionIdProvider;

import javax.inject.Provider;

public final class InstrumentedRealTimeModule_StompClientFactory implements Provider {
  /**
   * get() unboxes this provider's Boolean into the mockMode argument, so a null value throws
   * NullPointerException before the module is reached.
   */
  private final Provider mockModeProvider;

  private final Provider okHttpClientProvider;

  private final Provider stompListenerProvider;

  private final Provider hostNameProvider;

  private final Provider subscriptionIdProvider;

  public InstrumentedRealTimeModule_StompClientFactory(Provider mockModeProvider,
      Provider okHttpClientProvider, Provider stompListenerProvider,
      Provider hostNameProvider, Provider subscriptionIdProvider) {
    this.mockModeProvider = mockModeProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.stompListenerProvider = stompListenerProvider;
    this.hostNameProvider = hostNameProvider;
    this.subscriptionIdProvider = subscriptionIdProvider;
  }

  @Override
  public StompClient get() {
    // The providers are raw, so each value is cast to its parameter type and a provider of the
    // wrong type fails here with ClassCastException. The string from hostNameProvider becomes the
    // wsServerUrl argument.
    return stompClient((Boolean) mockModeProvider.get(), (OkHttpClient) okHttpClientProvider.get(), (StompListener) stompListenerProvider.get(), (String) hostNameProvider.get(), (SubscriptionIdProvider) subscriptionIdProvider.get());
  }

  public static InstrumentedRealTimeModule_StompClientFactory create(
      Provider mockModeProvider, Provider okHttpClientProvider,
      Provider stompListenerProvider, Provider hostNameProvider,
      Provider subscriptionIdProvider) {
    return new InstrumentedRealTimeModule_StompClientFactory(mockModeProvider, okHttpClientProvider, stompListenerProvider, hostNameProvider, subscriptionIdProvider);
  }

  public static StompClient stompClient(boolean mockMode, OkHttpClient okHttpClient,
      StompListener stompListener, String wsServerUrl, SubscriptionIdProvider idProvider) {
    // checkNotNull throws NullPointerException if the module returns null, so a caller of this
    // method only ever receives a non-null client.
    return (StompClient) Preconditions.checkNotNull(InstrumentedRealTimeModule.stompClient(mockMode, okHttpClient, stompListener, wsServerUrl, idProvider));
  }
}
