/*
 * Supplies an AirlineRoutesProvider that the module produces from an AirlineRoutesProviderV1.
 * get() resolves the V1 provider via provideInstance and hands the value to
 * proxyProvidesAirlineRoutesProvider, which null-checks what the module returns.
 */
package aero.panasonic.companion.di;

import aero.panasonic.companion.model.flight.AirlineRoutesProvider;
import aero.panasonic.companion.model.flight.AirlineRoutesProviderV1;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Delegates to AppModule.providesAirlineRoutesProvider; scoping (DoubleCheck) is applied by the component.
 */
public final class AppModule_ProvidesAirlineRoutesProviderFactory implements Factory<AirlineRoutesProvider> {
  private final AppModule module;

  /**
   * Supplies the V1 input on each get(); the module decides what is returned from it.
   */
  private final Provider<AirlineRoutesProviderV1> providerProvider;

  public AppModule_ProvidesAirlineRoutesProviderFactory(AppModule module, Provider<AirlineRoutesProviderV1> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public AirlineRoutesProvider get() {
    return provideInstance(module, providerProvider);
  }

  public static AirlineRoutesProvider provideInstance(AppModule module, Provider<AirlineRoutesProviderV1> providerProvider) {
    // The V1 value is fetched before the module is called, so a failure in its provider stops the
    // chain there.
    return proxyProvidesAirlineRoutesProvider(module, providerProvider.get());
  }

  public static AppModule_ProvidesAirlineRoutesProviderFactory create(AppModule module, Provider<AirlineRoutesProviderV1> providerProvider) {
    return new AppModule_ProvidesAirlineRoutesProviderFactory(module, providerProvider);
  }

  /**
   * Module exceptions propagate; a null result throws NullPointerException with the fixed message.
   */
  public static AirlineRoutesProvider proxyProvidesAirlineRoutesProvider(AppModule instance, AirlineRoutesProviderV1 provider) {
    return Preconditions.checkNotNull(
        instance.providesAirlineRoutesProvider(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
