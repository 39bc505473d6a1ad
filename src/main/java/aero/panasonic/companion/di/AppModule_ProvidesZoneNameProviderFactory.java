/*
 * Supplies a ZoneNameProvider by passing the AppConfiguration from its provider to the module's
 * providesZoneNameProvider. get() resolves the configuration in provideInstance, then the proxy
 * method calls the module and checks the result for null. Every get() calls the module again and
 * keeps no result.
 */
package aero.panasonic.companion.di;

import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.model.advertising.ZoneNameProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Delegates to AppModule.providesZoneNameProvider; scoping (DoubleCheck) is applied by the component.
 */
public final class AppModule_ProvidesZoneNameProviderFactory implements Factory<ZoneNameProvider> {
  private final AppModule module;

  private final Provider<AppConfiguration> appConfigurationProvider;

  public AppModule_ProvidesZoneNameProviderFactory(AppModule module, Provider<AppConfiguration> appConfigurationProvider) {
    this.module = module;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public ZoneNameProvider get() {
    return provideInstance(module, appConfigurationProvider);
  }

  public static ZoneNameProvider provideInstance(AppModule module, Provider<AppConfiguration> appConfigurationProvider) {
    // The configuration is resolved on each call; if its provider throws, the module is not
    // reached.
    return proxyProvidesZoneNameProvider(module, appConfigurationProvider.get());
  }

  public static AppModule_ProvidesZoneNameProviderFactory create(AppModule module, Provider<AppConfiguration> appConfigurationProvider) {
    // Stores its arguments only; nothing is resolved until get().
    return new AppModule_ProvidesZoneNameProviderFactory(module, appConfigurationProvider);
  }

  public static ZoneNameProvider proxyProvidesZoneNameProvider(AppModule instance, AppConfiguration appConfiguration) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.providesZoneNameProvider(appConfiguration), "Cannot return null from a non-@Nullable @Provides method");
  }
}
