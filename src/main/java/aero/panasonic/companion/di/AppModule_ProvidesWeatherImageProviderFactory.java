/*
 * Supplies a WeatherImageProvider by passing the AppConfiguration from its provider to the
 * module's providesWeatherImageProvider. get() resolves the configuration in provideInstance and
 * then lets the proxy method call the module and refuse a null result. No instance is kept, so
 * each get() goes through the module again.
 */
package aero.panasonic.companion.di;

import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.model.weather.WeatherImageProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Delegates to AppModule.providesWeatherImageProvider; scoping (DoubleCheck) is applied by the component.
 */
public final class AppModule_ProvidesWeatherImageProviderFactory implements Factory<WeatherImageProvider> {
  private final AppModule module;

  private final Provider<AppConfiguration> appConfigurationProvider;

  public AppModule_ProvidesWeatherImageProviderFactory(AppModule module, Provider<AppConfiguration> appConfigurationProvider) {
    this.module = module;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public WeatherImageProvider get() {
    return provideInstance(module, appConfigurationProvider);
  }

  public static WeatherImageProvider provideInstance(AppModule module, Provider<AppConfiguration> appConfigurationProvider) {
    // The provider is asked once per call, so the module always receives the AppConfiguration
    // current at that moment.
    return proxyProvidesWeatherImageProvider(module, appConfigurationProvider.get());
  }

  public static AppModule_ProvidesWeatherImageProviderFactory create(AppModule module, Provider<AppConfiguration> appConfigurationProvider) {
    // Static entry point that wires the factory without building anything yet.
    return new AppModule_ProvidesWeatherImageProviderFactory(module, appConfigurationProvider);
  }

  public static WeatherImageProvider proxyProvidesWeatherImageProvider(AppModule instance, AppConfiguration appConfiguration) {
    // A null from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.providesWeatherImageProvider(appConfiguration), "Cannot return null from a non-@Nullable @Provides method");
  }
}
