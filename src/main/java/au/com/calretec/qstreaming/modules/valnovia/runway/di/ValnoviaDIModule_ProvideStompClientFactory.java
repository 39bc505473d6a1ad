/*
 * Wraps ValnoviaDIModule.provideStompClient as a provider whose only input is an OkHttpClient, and
 * rejects a null result from the module.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import okhttp3.OkHttpClient;

import org.hildan.krossbow.stomp.StompClient;

/**
 * Each get() reads okHttpClientProvider and asks ValnoviaDIModule for a new StompClient, and nothing is kept
 * here.
 */
public final class ValnoviaDIModule_ProvideStompClientFactory implements Provider {
  private final Provider okHttpClientProvider;

  public ValnoviaDIModule_ProvideStompClientFactory(
      Provider okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public StompClient get() {
    // The OkHttpClient provider is queried on every call, so whether clients share one
    // OkHttpClient depends on that provider.
    return provideStompClient((OkHttpClient) okHttpClientProvider.get());
  }

  public static ValnoviaDIModule_ProvideStompClientFactory create(
      Provider okHttpClientProvider) {
    return new ValnoviaDIModule_ProvideStompClientFactory(okHttpClientProvider);
  }

  public static StompClient provideStompClient(OkHttpClient okHttpClient) {
    // A null StompClient from the module ends in a NullPointerException from checkNotNull.
    return (StompClient) Preconditions.checkNotNull(ValnoviaDIModule.INSTANCE.provideStompClient(okHttpClient));
  }
}
