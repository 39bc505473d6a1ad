package au.com.calretec.qstreaming.modules.valnovia.runway.di;

import W8.c_2;
import W8.d_2;

import Z9.z_2;

import ta.k_2;

/**
 * Each get() reads okHttpClientProvider and asks ValnoviaDIModule for a new k_2, and nothing is kept
 * here.
 */
public final class ValnoviaDIModule_ProvideStompClientFactory implements d_2 {
  private final d_2 okHttpClientProvider;

  public ValnoviaDIModule_ProvideStompClientFactory(
      d_2 okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public k_2 get() {
    // A wrongly typed provider fails here with ClassCastException.
    return provideStompClient((z_2) okHttpClientProvider.get());
  }

  public static ValnoviaDIModule_ProvideStompClientFactory create(
      d_2 okHttpClientProvider) {
    return new ValnoviaDIModule_ProvideStompClientFactory(okHttpClientProvider);
  }

  public static k_2 provideStompClient(z_2 okHttpClient) {
    return (k_2) c_2.c(ValnoviaDIModule.INSTANCE.provideStompClient(okHttpClient));
  }
}
