/*
 * Supplies CurrentFlightInfoProvider to Dagger from a Context, the InFlight object, a
 * CityNameProvider and a UserDataStore. It stores one Provider per dependency and resolves all
 * four, in constructor order, each time get or provideInstance builds an instance. create wraps
 * providers in a new factory, and newCurrentFlightInfoProvider builds from values that are already
 * resolved.
 */
package aero.panasonic.companion.model.flight;

import aero.panasonic.companion.userdata.UserDataStore;
import aero.panasonic.inflight.services.InFlight;
import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new CurrentFlightInfoProvider on each get(); whoever holds this factory decides whether to share one.
 */
public final class CurrentFlightInfoProvider_Factory implements Factory<CurrentFlightInfoProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<InFlight> inFlightProvider;

  /**
   * The factory does not cache the result, so whether instances share one CityNameProvider depends
   * on this provider.
   */
  private final Provider<CityNameProvider> cityNameProviderProvider;

  private final Provider<UserDataStore> userDataStoreProvider;

  public CurrentFlightInfoProvider_Factory(Provider<Context> contextProvider, Provider<InFlight> inFlightProvider, Provider<CityNameProvider> cityNameProviderProvider, Provider<UserDataStore> userDataStoreProvider) {
    this.contextProvider = contextProvider;
    this.inFlightProvider = inFlightProvider;
    this.cityNameProviderProvider = cityNameProviderProvider;
    this.userDataStoreProvider = userDataStoreProvider;
  }

  @Override
  public CurrentFlightInfoProvider get() {
    return provideInstance(contextProvider, inFlightProvider, cityNameProviderProvider, userDataStoreProvider);
  }

  public static CurrentFlightInfoProvider provideInstance(Provider<Context> contextProvider, Provider<InFlight> inFlightProvider, Provider<CityNameProvider> cityNameProviderProvider, Provider<UserDataStore> userDataStoreProvider) {
    // Each provider is called once per instance, left to right, and an exception from one stops
    // construction.
    return new CurrentFlightInfoProvider(contextProvider.get(), inFlightProvider.get(), cityNameProviderProvider.get(), userDataStoreProvider.get());
  }

  public static CurrentFlightInfoProvider_Factory create(Provider<Context> contextProvider, Provider<InFlight> inFlightProvider, Provider<CityNameProvider> cityNameProviderProvider, Provider<UserDataStore> userDataStoreProvider) {
    return new CurrentFlightInfoProvider_Factory(contextProvider, inFlightProvider, cityNameProviderProvider, userDataStoreProvider);
  }

  /**
   * Skips the providers and uses the given objects as they are.
   */
  public static CurrentFlightInfoProvider newCurrentFlightInfoProvider(Context context, InFlight inFlight, CityNameProvider cityNameProvider, UserDataStore userDataStore) {
    return new CurrentFlightInfoProvider(context, inFlight, cityNameProvider, userDataStore);
  }
}
