/*
 * Supplies a CityNameProvider that the module produces from a CityNameProviderV1. get() hands the
 * stored V1 provider to provideInstance, which resolves it and calls
 * proxyProvidesCityNameProvider; that method throws NullPointerException if the module returns
 * null.
 */
package aero.panasonic.companion.di;

import aero.panasonic.companion.model.flight.CityNameProvider;
import aero.panasonic.companion.model.flight.CityNameProviderV1;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Delegates to AppModule.providesCityNameProvider; scoping (DoubleCheck) is applied by the component.
 */
public final class AppModule_ProvidesCityNameProviderFactory implements Factory<CityNameProvider> {
  private final AppModule module;

  /**
   * Source of the V1 argument, asked for a value on every get() rather than once at construction.
   */
  private final Provider<CityNameProviderV1> cityNameProviderProvider;

  public AppModule_ProvidesCityNameProviderFactory(AppModule module, Provider<CityNameProviderV1> cityNameProviderProvider) {
    this.module = module;
    this.cityNameProviderProvider = cityNameProviderProvider;
  }

  @Override
  public CityNameProvider get() {
    return provideInstance(module, cityNameProviderProvider);
  }

  public static CityNameProvider provideInstance(AppModule module, Provider<CityNameProviderV1> cityNameProviderProvider) {
    // A failure in the V1 provider stops here, before the module is called.
    return proxyProvidesCityNameProvider(module, cityNameProviderProvider.get());
  }

  public static AppModule_ProvidesCityNameProviderFactory create(AppModule module, Provider<CityNameProviderV1> cityNameProviderProvider) {
    return new AppModule_ProvidesCityNameProviderFactory(module, cityNameProviderProvider);
  }

  /**
   * Exceptions thrown by the module propagate unchanged.
   */
  public static CityNameProvider proxyProvidesCityNameProvider(AppModule instance, CityNameProviderV1 cityNameProvider) {
    return Preconditions.checkNotNull(
        instance.providesCityNameProvider(cityNameProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
