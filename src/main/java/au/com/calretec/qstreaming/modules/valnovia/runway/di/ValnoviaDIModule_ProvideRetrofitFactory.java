/*
 * Puts ValnoviaDIModule.provideRetrofit in provider form. get() resolves a Json, an OkHttpClient
 * and an EnvironmentConfig from the stored providers and passes them to the static
 * provideRetrofit, which forwards them to the module and rejects a null result.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.di;

import kotlinx.serialization.json.Json;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import okhttp3.OkHttpClient;

import au.com.calretec.qstreaming.base.common.config.EnvironmentConfig;

import retrofit2.Retrofit;

/**
 * Each get() asks ValnoviaDIModule for a new Retrofit, and this class caches none.
 */
public final class ValnoviaDIModule_ProvideRetrofitFactory implements Provider {
  private final Provider jsonProvider;

  private final Provider okHttpClientProvider;

  private final Provider environmentConfigProvider;

  public ValnoviaDIModule_ProvideRetrofitFactory(Provider jsonProvider,
      Provider okHttpClientProvider,
      Provider environmentConfigProvider) {
    this.jsonProvider = jsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.environmentConfigProvider = environmentConfigProvider;
  }

  @Override
  public Retrofit get() {
    // The three providers are queried once each, left to right: Json, then OkHttpClient, then
    // EnvironmentConfig. A value of the wrong type throws ClassCastException.
    return provideRetrofit((Json) jsonProvider.get(), (OkHttpClient) okHttpClientProvider.get(), (EnvironmentConfig) environmentConfigProvider.get());
  }

  public static ValnoviaDIModule_ProvideRetrofitFactory create(Provider jsonProvider,
      Provider okHttpClientProvider,
      Provider environmentConfigProvider) {
    return new ValnoviaDIModule_ProvideRetrofitFactory(jsonProvider, okHttpClientProvider, environmentConfigProvider);
  }

  public static Retrofit provideRetrofit(Json json, OkHttpClient okHttpClient,
      EnvironmentConfig environmentConfig) {
    // checkNotNull throws NullPointerException when the module returns null, so callers never
    // receive a null Retrofit.
    return (Retrofit) Preconditions.checkNotNull(ValnoviaDIModule.INSTANCE.provideRetrofit(json, okHttpClient, environmentConfig));
  }
}
