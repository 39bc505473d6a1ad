/*
 * Builds AnnouncementDelegateFactory objects for Dagger from seven providers, one for each
 * constructor argument. An instance made by create holds the providers, and each get() passes them
 * to the static provideInstance. provideInstance calls get() on every provider once, in
 * constructor order, and hands the results to the AnnouncementDelegateFactory constructor.
 * newAnnouncementDelegateFactory takes values that are already resolved and skips the providers.
 */
package aero.panasonic.companion.view.announcement;

import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.connectivity.NetworkConnectivityReceiver;
import aero.panasonic.companion.connectivity.PairingManager;
import aero.panasonic.companion.model.flight.CurrentFlightInfoProvider;
import aero.panasonic.companion.model.network.TailNumberNetworkDao;
import aero.panasonic.companion.userdata.UserDataStore;
import aero.panasonic.inflight.services.InFlight;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnnouncementDelegateFactory_Factory implements Factory<AnnouncementDelegateFactory> {
  /**
   * Each field holds a provider, not a value, so nothing is resolved until get() runs, and every
   * get() asks each provider again.
   */
  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<InFlight> inFlightProvider;

  private final Provider<PairingManager> pairingManagerProvider;

  private final Provider<CurrentFlightInfoProvider> currentFlightInfoProvider;

  private final Provider<UserDataStore> userDataStoreProvider;

  private final Provider<TailNumberNetworkDao> networkDaoProvider;

  private final Provider<NetworkConnectivityReceiver> connectivityReceiverProvider;

  /**
   * Only stores the providers and calls none of them, so building this factory cannot fail because
   * a dependency cannot be resolved.
   */
  public AnnouncementDelegateFactory_Factory(
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<InFlight> inFlightProvider,
      Provider<PairingManager> pairingManagerProvider,
      Provider<CurrentFlightInfoProvider> currentFlightInfoProvider,
      Provider<UserDataStore> userDataStoreProvider,
      Provider<TailNumberNetworkDao> networkDaoProvider,
      Provider<NetworkConnectivityReceiver> connectivityReceiverProvider) {
    this.appConfigurationProvider = appConfigurationProvider;
    this.inFlightProvider = inFlightProvider;
    this.pairingManagerProvider = pairingManagerProvider;
    this.currentFlightInfoProvider = currentFlightInfoProvider;
    this.userDataStoreProvider = userDataStoreProvider;
    this.networkDaoProvider = networkDaoProvider;
    this.connectivityReceiverProvider = connectivityReceiverProvider;
  }

  @Override
  public AnnouncementDelegateFactory get() {
    // get() sends its own providers through provideInstance, so instance and static callers share
    // one construction path.
    return provideInstance(
        appConfigurationProvider,
        inFlightProvider,
        pairingManagerProvider,
        currentFlightInfoProvider,
        userDataStoreProvider,
        networkDaoProvider,
        connectivityReceiverProvider);
  }

  public static AnnouncementDelegateFactory provideInstance(
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<InFlight> inFlightProvider,
      Provider<PairingManager> pairingManagerProvider,
      Provider<CurrentFlightInfoProvider> currentFlightInfoProvider,
      Provider<UserDataStore> userDataStoreProvider,
      Provider<TailNumberNetworkDao> networkDaoProvider,
      Provider<NetworkConnectivityReceiver> connectivityReceiverProvider) {
    // Each provider is read exactly once per call, in the constructor's parameter order. Whether
    // the same object comes back on later calls depends on how that provider is bound. If any
    // provider throws, no AnnouncementDelegateFactory is built.
    return new AnnouncementDelegateFactory(
        appConfigurationProvider.get(),
        inFlightProvider.get(),
        pairingManagerProvider.get(),
        currentFlightInfoProvider.get(),
        userDataStoreProvider.get(),
        networkDaoProvider.get(),
        connectivityReceiverProvider.get());
  }

  /**
   * Wraps the seven providers without resolving them. The result can be kept and asked for any
   * number of AnnouncementDelegateFactory instances through get().
   */
  public static AnnouncementDelegateFactory_Factory create(
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<InFlight> inFlightProvider,
      Provider<PairingManager> pairingManagerProvider,
      Provider<CurrentFlightInfoProvider> currentFlightInfoProvider,
      Provider<UserDataStore> userDataStoreProvider,
      Provider<TailNumberNetworkDao> networkDaoProvider,
      Provider<NetworkConnectivityReceiver> connectivityReceiverProvider) {
    return new AnnouncementDelegateFactory_Factory(
        appConfigurationProvider,
        inFlightProvider,
        pairingManagerProvider,
        currentFlightInfoProvider,
        userDataStoreProvider,
        networkDaoProvider,
        connectivityReceiverProvider);
  }

  /**
   * Builds the factory from values the caller already holds. No provider is involved, so each
   * argument goes to the constructor as given, in the same order provideInstance uses.
   */
  public static AnnouncementDelegateFactory newAnnouncementDelegateFactory(
      AppConfiguration appConfiguration,
      InFlight inFlight,
      PairingManager pairingManager,
      CurrentFlightInfoProvider currentFlightInfoProvider,
      UserDataStore userDataStore,
      TailNumberNetworkDao networkDao,
      NetworkConnectivityReceiver connectivityReceiver) {
    return new AnnouncementDelegateFactory(
        appConfiguration,
        inFlight,
        pairingManager,
        currentFlightInfoProvider,
        userDataStore,
        networkDao,
        connectivityReceiver);
  }
}
