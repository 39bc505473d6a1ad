/*
 * Builds the OkHttpClient from a cache and an interceptor list, fetched from its two providers,
 * and delegates to InstrumentedOkModule.okHttpClient.
 */
package com.valnovia.android.entertainment.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import java.util.List;

import javax.inject.Provider;

public final class InstrumentedOkModule_OkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider cacheProvider;

  private final Provider interceptorsProvider;

  public InstrumentedOkModule_OkHttpClientFactory(Provider cacheProvider, Provider interceptorsProvider) {
    this.cacheProvider = cacheProvider;
    this.interceptorsProvider = interceptorsProvider;
  }

  @Override
  public OkHttpClient get() {
    // The cache value is null when there is no cache directory; the cast passes null through, and
    // the module method then skips the cache.
    return okHttpClient((Cache) cacheProvider.get(), (List<Interceptor>) interceptorsProvider.get());
  }

  public static InstrumentedOkModule_OkHttpClientFactory create(Provider cacheProvider, Provider interceptorsProvider) {
    return new InstrumentedOkModule_OkHttpClientFactory(cacheProvider, interceptorsProvider);
  }

  public static OkHttpClient okHttpClient(Cache cache, List<Interceptor> interceptors) {
    // Only the built client is null-checked; a null cache argument is allowed.
    return Preconditions.checkNotNullFromProvides(InstrumentedOkModule.okHttpClient(cache, interceptors));
  }
}
