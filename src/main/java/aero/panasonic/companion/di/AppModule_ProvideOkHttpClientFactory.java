/*
 * Supplies an OkHttpClient that the module produces from a Context. get() resolves the Context
 * provider, then hands the value to proxyProvideOkHttpClient, which null-checks the module's
 * result. Each get() fetches a fresh Context from the provider and calls the module again.
 */
package aero.panasonic.companion.di;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * Delegates to AppModule.provideOkHttpClient; scoping (DoubleCheck) is applied by the component.
 */
public final class AppModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideOkHttpClientFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module, contextProvider);
  }

  public static OkHttpClient provideInstance(AppModule module, Provider<Context> contextProvider) {
    // The Context is pulled from its provider at call time, not at construction, so the provider
    // only needs to be ready when get() runs.
    return proxyProvideOkHttpClient(module, contextProvider.get());
  }

  public static AppModule_ProvideOkHttpClientFactory create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideOkHttpClientFactory(module, contextProvider);
  }

  public static OkHttpClient proxyProvideOkHttpClient(AppModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideOkHttpClient(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
