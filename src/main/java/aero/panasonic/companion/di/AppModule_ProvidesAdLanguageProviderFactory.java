/*
 * Supplies the AdvertisingLanguageProvider that the module produces from the app configuration.
 * get() hands the stored configuration provider to provideInstance, which resolves it and calls
 * proxyProvidesAdLanguageProvider, where a null result is turned into a NullPointerException. The
 * configuration is resolved on every get(), not captured at construction.
 */
package aero.panasonic.companion.di;

import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.model.advertising.AdvertisingLanguageProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Delegates to AppModule.providesAdLanguageProvider; scoping (DoubleCheck) is applied by the component.
 */
public final class AppModule_ProvidesAdLanguageProviderFactory implements Factory<AdvertisingLanguageProvider> {
  private final AppModule module;

  private final Provider<AppConfiguration> appConfigurationProvider;

  /**
   * Stores both references only; no provider is resolved until get() runs, so construction has no
   * effect on them.
   */
  public AppModule_ProvidesAdLanguageProviderFactory(AppModule module, Provider<AppConfiguration> appConfigurationProvider) {
    this.module = module;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public AdvertisingLanguageProvider get() {
    return provideInstance(module, appConfigurationProvider);
  }

  public static AdvertisingLanguageProvider provideInstance(AppModule module, Provider<AppConfiguration> appConfigurationProvider) {
    // If the configuration provider throws, the module method is never reached.
    return proxyProvidesAdLanguageProvider(module, appConfigurationProvider.get());
  }

  public static AppModule_ProvidesAdLanguageProviderFactory create(AppModule module, Provider<AppConfiguration> appConfigurationProvider) {
    return new AppModule_ProvidesAdLanguageProviderFactory(module, appConfigurationProvider);
  }

  public static AdvertisingLanguageProvider proxyProvidesAdLanguageProvider(AppModule instance, AppConfiguration appConfiguration) {
    return Preconditions.checkNotNull(
        instance.providesAdLanguageProvider(appConfiguration), "Cannot return null from a non-@Nullable @Provides method");
  }
}
