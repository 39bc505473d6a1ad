package au.com.calretec.qstreaming.modules.valnovia.runway.network.services;

import U9.b_2;

import W8.d_2;

import au.com.calretec.qstreaming.base.common.config.EnvironmentConfig;

import ta.k_2;

public final class ValnoviaStompService_Factory implements d_2 {
  private final d_2 jsonProvider;

  private final d_2 stompClientProvider;

  private final d_2 environmentConfigProvider;

  public ValnoviaStompService_Factory(d_2 jsonProvider,
      d_2 stompClientProvider,
      d_2 environmentConfigProvider) {
    this.jsonProvider = jsonProvider;
    this.stompClientProvider = stompClientProvider;
    this.environmentConfigProvider = environmentConfigProvider;
  }

  @Override
  public ValnoviaStompService get() {
    // Each call re-resolves all three providers and casts what they return. A provider that yields
    // the wrong type throws ClassCastException here, not in ValnoviaStompService.
    return newInstance((b_2) jsonProvider.get(), (k_2) stompClientProvider.get(),
        (EnvironmentConfig) environmentConfigProvider.get());
  }

  public static ValnoviaStompService_Factory create(d_2 jsonProvider,
      d_2 stompClientProvider,
      d_2 environmentConfigProvider) {
    return new ValnoviaStompService_Factory(jsonProvider, stompClientProvider, environmentConfigProvider);
  }

  /**
   * Builds the service from values that are already resolved, without using the providers.
   */
  public static ValnoviaStompService newInstance(b_2 json, k_2 stompClient,
      EnvironmentConfig environmentConfig) {
    return new ValnoviaStompService(json, stompClient, environmentConfig);
  }
}
