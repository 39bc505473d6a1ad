/*
 * Adapts ApiModule.onboardApiClient to a Factory: each get() pulls an OkHttpClient, a Gson and a
 * host name from its three raw providers, casts them to those types and hands them to the module
 * method. A null result stops the call with an exception, so no consumer ever receives a null
 * client.
 */
package com.valnovia.android.entertainment.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import com.google.gson.Gson;
import com.valnovia.android.entertainment.onboard.client.OnboardApiClient;

import javax.inject.Provider;

public final class ApiModule_OnboardApiClientFactory implements Factory<OnboardApiClient> {
  private final Provider okHttpClientProvider;

  private final Provider gsonProvider;

  private final Provider hostNameProvider;

  public ApiModule_OnboardApiClientFactory(Provider okHttpClientProvider, Provider gsonProvider, Provider hostNameProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
    this.hostNameProvider = hostNameProvider;
  }

  @Override
  public OnboardApiClient get() {
    // This class keeps no result, so each get() calls all three providers and runs the client
    // builder again.
    return onboardApiClient((OkHttpClient) okHttpClientProvider.get(), (Gson) gsonProvider.get(), (String) hostNameProvider.get());
  }

  /**
   * Static entry point that only wraps the three providers; it builds nothing until get() is
   * called.
   */
  public static ApiModule_OnboardApiClientFactory create(Provider okHttpClientProvider, Provider gsonProvider, Provider hostNameProvider) {
    return new ApiModule_OnboardApiClientFactory(okHttpClientProvider, gsonProvider, hostNameProvider);
  }

  public static OnboardApiClient onboardApiClient(OkHttpClient okHttpClient, Gson gson, String hostName) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null,
    // instead of handing null on.
    return Preconditions.checkNotNullFromProvides(ApiModule.onboardApiClient(okHttpClient, gson, hostName));
  }
}
