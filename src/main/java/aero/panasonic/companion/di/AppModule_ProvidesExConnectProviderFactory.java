/*
 * Supplies a SatelliteConnectivityProvider that the module's providesExConnectProvider produces
 * from a SatelliteConnectivityProviderV1. get() resolves the V1 provider through provideInstance
 * and passes the value to proxyProvidesExConnectProvider, which throws NullPointerException if the
 * module returns null.
 */
package aero.panasonic.companion.di;

import aero.panasonic.companion.model.flight.SatelliteConnectivityProvider;
import aero.panasonic.companion.model.flight.SatelliteConnectivityProviderV1;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Delegates to AppModule.providesExConnectProvider; scoping (DoubleCheck) is applied by the component.
 */
public final class AppModule_ProvidesExConnectProviderFactory implements Factory<SatelliteConnectivityProvider> {
  private final AppModule module;

  /**
   * Source of the V1 argument, resolved on every get() and never kept here.
   */
  private final Provider<SatelliteConnectivityProviderV1> providerProvider;

  public AppModule_ProvidesExConnectProviderFactory(AppModule module, Provider<SatelliteConnectivityProviderV1> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public SatelliteConnectivityProvider get() {
    return provideInstance(module, providerProvider);
  }

  public static SatelliteConnectivityProvider provideInstance(AppModule module, Provider<SatelliteConnectivityProviderV1> providerProvider) {
    // If the V1 provider throws, the module is never called.
    return proxyProvidesExConnectProvider(module, providerProvider.get());
  }

  public static AppModule_ProvidesExConnectProviderFactory create(AppModule module, Provider<SatelliteConnectivityProviderV1> providerProvider) {
    return new AppModule_ProvidesExConnectProviderFactory(module, providerProvider);
  }

  /**
   * Other exceptions from the module propagate to the caller of get().
   */
  public static SatelliteConnectivityProvider proxyProvidesExConnectProvider(AppModule instance, SatelliteConnectivityProviderV1 provider) {
    return Preconditions.checkNotNull(
        instance.providesExConnectProvider(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
