/*
 * Lets the Dagger graph build IFEConnectivityHelper from five providers: the context, the network
 * DAO, the connectivity receiver, the app configuration and the current flight info. get()
 * delegates to provideInstance, which asks each provider for a value and passes the values, in
 * that order, to the helper's constructor. create() wraps a set of providers in a factory, and
 * newIFEConnectivityHelper() builds a helper from ready values without any provider.
 */
package aero.panasonic.companion.connectivity;

import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.model.flight.CurrentFlightInfoProvider;
import aero.panasonic.companion.model.network.NetworkDao;
import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new IFEConnectivityHelper on each get(); whoever holds this factory decides whether to share one.
 */
public final class IFEConnectivityHelper_Factory implements Factory<IFEConnectivityHelper> {
  /**
   * Providers are stored, not resolved, so building the factory fetches none of the dependencies
   * until get() runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<NetworkDao> networkDaoProvider;

  private final Provider<NetworkConnectivityReceiver> networkConnectivityReceiverProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<CurrentFlightInfoProvider> currentFlightInfoProviderProvider;

  public IFEConnectivityHelper_Factory(Provider<Context> contextProvider, Provider<NetworkDao> networkDaoProvider, Provider<NetworkConnectivityReceiver> networkConnectivityReceiverProvider, Provider<AppConfiguration> appConfigurationProvider, Provider<CurrentFlightInfoProvider> currentFlightInfoProviderProvider) {
    this.contextProvider = contextProvider;
    this.networkDaoProvider = networkDaoProvider;
    this.networkConnectivityReceiverProvider = networkConnectivityReceiverProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.currentFlightInfoProviderProvider = currentFlightInfoProviderProvider;
  }

  @Override
  public IFEConnectivityHelper get() {
    // Each call resolves all five providers again, so a scoped provider yields a shared value and
    // an unscoped one yields a fresh value for each helper.
    return provideInstance(contextProvider, networkDaoProvider, networkConnectivityReceiverProvider, appConfigurationProvider, currentFlightInfoProviderProvider);
  }

  public static IFEConnectivityHelper provideInstance(Provider<Context> contextProvider, Provider<NetworkDao> networkDaoProvider, Provider<NetworkConnectivityReceiver> networkConnectivityReceiverProvider, Provider<AppConfiguration> appConfigurationProvider, Provider<CurrentFlightInfoProvider> currentFlightInfoProviderProvider) {
    // The argument order must match the helper's constructor: context, NetworkDao, receiver,
    // AppConfiguration, CurrentFlightInfoProvider. Java evaluates the provider calls left to
    // right.
    return new IFEConnectivityHelper(contextProvider.get(), networkDaoProvider.get(), networkConnectivityReceiverProvider.get(), appConfigurationProvider.get(), currentFlightInfoProviderProvider.get());
  }

  /**
   * Returns a new factory on each call, unlike the dependency-free factories, which reuse one
   * static instance.
   */
  public static IFEConnectivityHelper_Factory create(Provider<Context> contextProvider, Provider<NetworkDao> networkDaoProvider, Provider<NetworkConnectivityReceiver> networkConnectivityReceiverProvider, Provider<AppConfiguration> appConfigurationProvider, Provider<CurrentFlightInfoProvider> currentFlightInfoProviderProvider) {
    return new IFEConnectivityHelper_Factory(contextProvider, networkDaoProvider, networkConnectivityReceiverProvider, appConfigurationProvider, currentFlightInfoProviderProvider);
  }

  /**
   * Skips the providers: callers pass already-built instances, and no provider is consulted.
   */
  public static IFEConnectivityHelper newIFEConnectivityHelper(Context context, NetworkDao networkDao, NetworkConnectivityReceiver networkConnectivityReceiver, AppConfiguration appConfiguration, CurrentFlightInfoProvider currentFlightInfoProvider) {
    return new IFEConnectivityHelper(context, networkDao, networkConnectivityReceiver, appConfiguration, currentFlightInfoProvider);
  }
}
