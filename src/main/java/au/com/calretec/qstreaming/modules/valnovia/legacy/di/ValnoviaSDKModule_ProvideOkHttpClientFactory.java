/*
 * Supplies an OkHttpClient from ValnoviaSDKModule.INSTANCE through a stateless factory. The
 * factory itself is a single shared instance.
 */
package au.com.calretec.qstreaming.modules.valnovia.legacy.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ValnoviaSDKModule_ProvideOkHttpClientFactory implements Provider {
  @Override
  public OkHttpClient get() {
    return provideOkHttpClient();
  }

  public static ValnoviaSDKModule_ProvideOkHttpClientFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OkHttpClient provideOkHttpClient() {
    return Preconditions.checkNotNull(ValnoviaSDKModule.INSTANCE.provideOkHttpClient());
  }

  /**
   * The holder class is initialised by the JVM on first access in create(), so the shared factory
   * is built lazily and once.
   */
  private static final class InstanceHolder {
    static final ValnoviaSDKModule_ProvideOkHttpClientFactory INSTANCE = new ValnoviaSDKModule_ProvideOkHttpClientFactory();
  }
}
