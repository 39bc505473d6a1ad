package au.com.calretec.qstreaming.modules.valnovia.runway.di;

import U9.b_2;

import W8.c_2;
import W8.d_2;

import Z9.z_2;

import au.com.calretec.qstreaming.base.common.config.EnvironmentConfig;

import retrofit2.Retrofit;

/**
 * Each get() asks ValnoviaDIModule for a new Retrofit, and this class caches none.
 */
public final class ValnoviaDIModule_ProvideRetrofitFactory implements d_2 {
  private final d_2 jsonProvider;

  private final d_2 okHttpClientProvider;

  private final d_2 environmentConfigProvider;

  public ValnoviaDIModule_ProvideRetrofitFactory(d_2 jsonProvider,
      d_2 okHttpClientProvider,
      d_2 environmentConfigProvider) {
    this.jsonProvider = jsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.environmentConfigProvider = environmentConfigProvider;
  }

  @Override
  public Retrofit get() {
    // All three providers are read on each call, in parameter order. A wrongly typed provider
    // fails here with ClassCastException.
    return provideRetrofit((b_2) jsonProvider.get(), (z_2) okHttpClientProvider.get(), (EnvironmentConfig) environmentConfigProvider.get());
  }

  public static ValnoviaDIModule_ProvideRetrofitFactory create(d_2 jsonProvider,
      d_2 okHttpClientProvider,
      d_2 environmentConfigProvider) {
    return new ValnoviaDIModule_ProvideRetrofitFactory(jsonProvider, okHttpClientProvider, environmentConfigProvider);
  }

  public static Retrofit provideRetrofit(b_2 json, z_2 okHttpClient,
      EnvironmentConfig environmentConfig) {
    return (Retrofit) c_2.c(ValnoviaDIModule.INSTANCE.provideRetrofit(json, okHttpClient, environmentConfig));
  }
}
