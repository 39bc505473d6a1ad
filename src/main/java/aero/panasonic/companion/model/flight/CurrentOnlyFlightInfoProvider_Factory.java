/*
 * Supplies CurrentOnlyFlightInfoProvider to Dagger from a CurrentFlightInfoProvider and a
 * NetworkDao. Both providers are stored unresolved and asked for values only when get or
 * provideInstance builds an instance. create wraps providers in a new factory, and
 * newCurrentOnlyFlightInfoProvider builds from resolved values.
 */
package aero.panasonic.companion.model.flight;

import aero.panasonic.companion.model.network.NetworkDao;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new CurrentOnlyFlightInfoProvider on each get(); whoever holds this factory decides whether to share one.
 */
public final class CurrentOnlyFlightInfoProvider_Factory implements Factory<CurrentOnlyFlightInfoProvider> {
  private final Provider<CurrentFlightInfoProvider> currentFlightInfoProviderProvider;

  private final Provider<NetworkDao> networkDaoProvider;

  public CurrentOnlyFlightInfoProvider_Factory(Provider<CurrentFlightInfoProvider> currentFlightInfoProviderProvider, Provider<NetworkDao> networkDaoProvider) {
    this.currentFlightInfoProviderProvider = currentFlightInfoProviderProvider;
    this.networkDaoProvider = networkDaoProvider;
  }

  @Override
  public CurrentOnlyFlightInfoProvider get() {
    return provideInstance(currentFlightInfoProviderProvider, networkDaoProvider);
  }

  public static CurrentOnlyFlightInfoProvider provideInstance(Provider<CurrentFlightInfoProvider> currentFlightInfoProviderProvider, Provider<NetworkDao> networkDaoProvider) {
    // The current-flight provider is resolved before the NetworkDao; the factory keeps neither
    // value, so the next get asks both providers again.
    return new CurrentOnlyFlightInfoProvider(currentFlightInfoProviderProvider.get(), networkDaoProvider.get());
  }

  public static CurrentOnlyFlightInfoProvider_Factory create(Provider<CurrentFlightInfoProvider> currentFlightInfoProviderProvider, Provider<NetworkDao> networkDaoProvider) {
    return new CurrentOnlyFlightInfoProvider_Factory(currentFlightInfoProviderProvider, networkDaoProvider);
  }

  /**
   * No Provider is consulted here, because the caller supplies both dependencies.
   */
  public static CurrentOnlyFlightInfoProvider newCurrentOnlyFlightInfoProvider(CurrentFlightInfoProvider currentFlightInfoProvider, NetworkDao networkDao) {
    return new CurrentOnlyFlightInfoProvider(currentFlightInfoProvider, networkDao);
  }
}
