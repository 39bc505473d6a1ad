/*
 * Builds ValnoviaStompService objects from three injected providers that supply a Json instance, a
 * StompClient and an EnvironmentConfig. create only stores the providers in a new factory. get
 * resolves them on each call and hands the results to newInstance. newInstance calls the service
 * constructor directly, so code that already holds the three objects can bypass the providers.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.network.services;

import kotlinx.serialization.json.Json;

import javax.inject.Provider;

import au.com.calretec.qstreaming.base.common.config.EnvironmentConfig;

import org.hildan.krossbow.stomp.StompClient;

public final class ValnoviaStompService_Factory implements Provider {
  private final Provider jsonProvider;

  private final Provider stompClientProvider;

  private final Provider environmentConfigProvider;

  public ValnoviaStompService_Factory(Provider jsonProvider,
      Provider stompClientProvider,
      Provider environmentConfigProvider) {
    this.jsonProvider = jsonProvider;
    this.stompClientProvider = stompClientProvider;
    this.environmentConfigProvider = environmentConfigProvider;
  }

  @Override
  public ValnoviaStompService get() {
    // Each call re-resolves all three providers and casts what they return. A provider that yields
    // the wrong type throws ClassCastException here, not in ValnoviaStompService.
    return newInstance((Json) jsonProvider.get(), (StompClient) stompClientProvider.get(),
        (EnvironmentConfig) environmentConfigProvider.get());
  }

  public static ValnoviaStompService_Factory create(Provider jsonProvider,
      Provider stompClientProvider,
      Provider environmentConfigProvider) {
    // The arguments must keep the constructor's order. The fields are raw Provider types, so
    // swapping two providers still compiles and only fails later at the casts in get.
    return new ValnoviaStompService_Factory(jsonProvider, stompClientProvider, environmentConfigProvider);
  }

  public static ValnoviaStompService newInstance(Json json, StompClient stompClient,
      EnvironmentConfig environmentConfig) {
    return new ValnoviaStompService(json, stompClient, environmentConfig);
  }
}
