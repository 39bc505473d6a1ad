/*
 * Supplies an OkHttpClient from ValnoviaDIModule, rejecting a null result with checkNotNull, which
 * throws NullPointerException.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ValnoviaDIModule_ProvideOkHttpClientFactory implements Provider {
  @Override
  public OkHttpClient get() {
    return provideOkHttpClient();
  }

  public static ValnoviaDIModule_ProvideOkHttpClientFactory create() {
    // Always returns the same factory object, since the factory holds no state.
    return InstanceHolder.INSTANCE;
  }

  public static OkHttpClient provideOkHttpClient() {
    return (OkHttpClient) Preconditions.checkNotNull(ValnoviaDIModule.INSTANCE.provideOkHttpClient());
  }

  /**
   * Built lazily by the JVM's class initialisation, which runs only once.
   */
  private static final class InstanceHolder {
    static final ValnoviaDIModule_ProvideOkHttpClientFactory INSTANCE = new ValnoviaDIModule_ProvideOkHttpClientFactory();
  }
}
