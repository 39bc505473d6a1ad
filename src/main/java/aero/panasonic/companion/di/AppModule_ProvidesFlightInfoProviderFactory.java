/*
 * Supplies the FlightInfoProvider binding by giving AppModule.providesFlightInfoProvider the
 * AppConfiguration plus two candidates, a CurrentAndFutureFlightInfoProvider and a
 * CurrentOnlyFlightInfoProvider. All three dependencies are resolved before the module method
 * runs. Both candidate providers are therefore obtained on each get, even though the module
 * returns a single FlightInfoProvider. The result then goes through the same null check as the
 * other AppModule factories.
 */
package aero.panasonic.companion.di;

import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.model.flight.CurrentAndFutureFlightInfoProvider;
import aero.panasonic.companion.model.flight.CurrentOnlyFlightInfoProvider;
import aero.panasonic.companion.model.flight.FlightInfoProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Delegates to AppModule.providesFlightInfoProvider; scoping (DoubleCheck) is applied by the component.
 */
public final class AppModule_ProvidesFlightInfoProviderFactory implements Factory<FlightInfoProvider> {
  private final AppModule module;

  private final Provider<AppConfiguration> appConfigurationProvider;

  /**
   * Both concrete providers are kept as Provider handles and are resolved together on every get,
   * not only the one the module returns.
   */
  private final Provider<CurrentAndFutureFlightInfoProvider> currentAndFutureProvider;

  private final Provider<CurrentOnlyFlightInfoProvider> currentOnlyProvider;

  public AppModule_ProvidesFlightInfoProviderFactory(AppModule module, Provider<AppConfiguration> appConfigurationProvider, Provider<CurrentAndFutureFlightInfoProvider> currentAndFutureProvider, Provider<CurrentOnlyFlightInfoProvider> currentOnlyProvider) {
    this.module = module;
    this.appConfigurationProvider = appConfigurationProvider;
    this.currentAndFutureProvider = currentAndFutureProvider;
    this.currentOnlyProvider = currentOnlyProvider;
  }

  @Override
  public FlightInfoProvider get() {
    return provideInstance(module, appConfigurationProvider, currentAndFutureProvider, currentOnlyProvider);
  }

  public static FlightInfoProvider provideInstance(AppModule module, Provider<AppConfiguration> appConfigurationProvider, Provider<CurrentAndFutureFlightInfoProvider> currentAndFutureProvider, Provider<CurrentOnlyFlightInfoProvider> currentOnlyProvider) {
    // Java evaluates arguments left to right, so resolution goes in this order: the configuration,
    // the current-and-future provider, then the current-only one. An exception from any of them
    // stops the module method from running.
    return proxyProvidesFlightInfoProvider(module, appConfigurationProvider.get(), currentAndFutureProvider.get(), currentOnlyProvider.get());
  }

  /**
   * Static entry point for wiring. It takes the three Provider handles in the same order as the
   * constructor.
   */
  public static AppModule_ProvidesFlightInfoProviderFactory create(AppModule module, Provider<AppConfiguration> appConfigurationProvider, Provider<CurrentAndFutureFlightInfoProvider> currentAndFutureProvider, Provider<CurrentOnlyFlightInfoProvider> currentOnlyProvider) {
    return new AppModule_ProvidesFlightInfoProviderFactory(module, appConfigurationProvider, currentAndFutureProvider, currentOnlyProvider);
  }

  /**
   * Takes already-resolved objects, so a caller that holds them skips the Provider step. A null
   * return throws NullPointerException.
   */
  public static FlightInfoProvider proxyProvidesFlightInfoProvider(AppModule instance, AppConfiguration appConfiguration, CurrentAndFutureFlightInfoProvider currentAndFuture, CurrentOnlyFlightInfoProvider currentOnly) {
    return Preconditions.checkNotNull(
        instance.providesFlightInfoProvider(appConfiguration, currentAndFuture, currentOnly), "Cannot return null from a non-@Nullable @Provides method");
  }
}
