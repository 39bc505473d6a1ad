/*
 * Supplies a Picasso instance that the module produces from the Application and an OkHttpClient.
 * get() forwards both stored providers to provideInstance, which resolves them and calls
 * proxyProvidePicasso; that method null-checks the module's result. Nothing is kept here, so each
 * get() resolves both providers again.
 */
package aero.panasonic.companion.di;

import android.app.Application;
import com.squareup.picasso.Picasso;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * Delegates to AppModule.providePicasso; scoping (DoubleCheck) is applied by the component.
 */
public final class AppModule_ProvidePicassoFactory implements Factory<Picasso> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public AppModule_ProvidePicassoFactory(AppModule module, Provider<Application> applicationProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Picasso get() {
    return provideInstance(module, applicationProvider, okHttpClientProvider);
  }

  public static Picasso provideInstance(AppModule module, Provider<Application> applicationProvider, Provider<OkHttpClient> okHttpClientProvider) {
    // Java evaluates arguments left to right, so the Application provider is resolved before the
    // OkHttpClient provider; if either throws, the module is not called.
    return proxyProvidePicasso(module, applicationProvider.get(), okHttpClientProvider.get());
  }

  public static AppModule_ProvidePicassoFactory create(AppModule module, Provider<Application> applicationProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new AppModule_ProvidePicassoFactory(module, applicationProvider, okHttpClientProvider);
  }

  /**
   * Fails with NullPointerException carrying the fixed message if providePicasso returns null.
   */
  public static Picasso proxyProvidePicasso(AppModule instance, Application application, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(
        instance.providePicasso(application, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
