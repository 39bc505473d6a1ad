/*
 * Dagger factory for the OkHttpClient: each get() calls provideOkHttpClient on the module it was
 * created with and returns the result, throwing NullPointerException instead of passing on null.
 * create() is the static entry point that builds the factory.
 */
package au.com.calretec.qstreaming.di.modules;

import com.squareup.okhttp.OkHttpClient;

import dagger.internal.Factory;

public final class NetworkServicesModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkServicesModule module;

  public NetworkServicesModule_ProvideOkHttpClientFactory(NetworkServicesModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    OkHttpClient result = module.provideOkHttpClient();
    if (result == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<OkHttpClient> create(NetworkServicesModule module) {
    return new NetworkServicesModule_ProvideOkHttpClientFactory(module);
  }
}
