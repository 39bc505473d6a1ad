/*
 * Builds the RequestQueue by taking a Context and an OkHttpClient from their providers and passing
 * them to NetworkServicesModule.provideRequestQueue. A null result is turned into a
 * NullPointerException rather than handed on. The static create method wraps the module and both
 * providers.
 */
package au.com.calretec.qstreaming.di.modules;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.squareup.okhttp.OkHttpClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkServicesModule_ProvideRequestQueueFactory implements Factory<RequestQueue> {
  private final NetworkServicesModule module;

  private final Provider<Context> applicationContextProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkServicesModule_ProvideRequestQueueFactory(
      NetworkServicesModule module,
      Provider<Context> applicationContextProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public RequestQueue get() {
    // Both providers are asked again on every get call, so whether the context or client is reused
    // depends on those providers, not on this factory.
    RequestQueue result =
        module.provideRequestQueue(
            applicationContextProvider.get(), okHttpClientProvider.get());
    // Enforces the non-null contract of the provider method, so a null queue fails here at lookup
    // instead of later at first use.
    if (result == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<RequestQueue> create(
      NetworkServicesModule module,
      Provider<Context> applicationContextProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkServicesModule_ProvideRequestQueueFactory(module, applicationContextProvider, okHttpClientProvider);
  }
}
