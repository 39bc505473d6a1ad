/*
 * Supplies CurrentAndFutureFlightInfoProvider to Dagger from an upcoming-flight provider, a
 * current-flight provider and a NetworkDao. The three Providers are stored when the factory is
 * built, and each is asked for its value once per new instance, in constructor order. create wraps
 * providers in a new factory, and newCurrentAndFutureFlightInfoProvider builds from values that
 * are already resolved.
 */
package aero.panasonic.companion.model.flight;

import aero.panasonic.companion.model.network.NetworkDao;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new CurrentAndFutureFlightInfoProvider on each get(); whoever holds this factory decides whether to share one.
 */
public final class CurrentAndFutureFlightInfoProvider_Factory implements Factory<CurrentAndFutureFlightInfoProvider> {
  /**
   * This provider is called on each build, so each new instance receives whatever it returns at
   * that moment, whether shared or fresh.
   */
  private final Provider<UpcomingFlightInfoProvider> upcomingFlightInfoProviderProvider;

  private final Provider<CurrentFlightInfoProvider> currentFlightInfoProviderProvider;

  private final Provider<NetworkDao> networkDaoProvider;

  public CurrentAndFutureFlightInfoProvider_Factory(Provider<UpcomingFlightInfoProvider> upcomingFlightInfoProviderProvider, Provider<CurrentFlightInfoProvider> currentFlightInfoProviderProvider, Provider<NetworkDao> networkDaoProvider) {
    this.upcomingFlightInfoProviderProvider = upcomingFlightInfoProviderProvider;
    this.currentFlightInfoProviderProvider = currentFlightInfoProviderProvider;
    this.networkDaoProvider = networkDaoProvider;
  }

  @Override
  public CurrentAndFutureFlightInfoProvider get() {
    return provideInstance(upcomingFlightInfoProviderProvider, currentFlightInfoProviderProvider, networkDaoProvider);
  }

  public static CurrentAndFutureFlightInfoProvider provideInstance(Provider<UpcomingFlightInfoProvider> upcomingFlightInfoProviderProvider, Provider<CurrentFlightInfoProvider> currentFlightInfoProviderProvider, Provider<NetworkDao> networkDaoProvider) {
    // Dependencies are resolved in the order upcoming, current, then network, matching the
    // constructor parameters; a provider that throws stops construction.
    return new CurrentAndFutureFlightInfoProvider(upcomingFlightInfoProviderProvider.get(), currentFlightInfoProviderProvider.get(), networkDaoProvider.get());
  }

  public static CurrentAndFutureFlightInfoProvider_Factory create(Provider<UpcomingFlightInfoProvider> upcomingFlightInfoProviderProvider, Provider<CurrentFlightInfoProvider> currentFlightInfoProviderProvider, Provider<NetworkDao> networkDaoProvider) {
    return new CurrentAndFutureFlightInfoProvider_Factory(upcomingFlightInfoProviderProvider, currentFlightInfoProviderProvider, networkDaoProvider);
  }

  /**
   * Takes resolved objects directly, so no Provider is consulted.
   */
  public static CurrentAndFutureFlightInfoProvider newCurrentAndFutureFlightInfoProvider(UpcomingFlightInfoProvider upcomingFlightInfoProvider, CurrentFlightInfoProvider currentFlightInfoProvider, NetworkDao networkDao) {
    return new CurrentAndFutureFlightInfoProvider(upcomingFlightInfoProvider, currentFlightInfoProvider, networkDao);
  }
}
