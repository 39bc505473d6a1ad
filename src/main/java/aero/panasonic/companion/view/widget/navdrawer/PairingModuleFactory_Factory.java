/*
 * A Dagger Factory for PairingModuleFactory that holds seven providers, one for each constructor
 * argument. get() forwards to the static provideInstance, which asks every provider for its value
 * at that moment and passes the values to the constructor in order. create only stores the
 * providers it is given. newPairingModuleFactory builds straight from values already at hand.
 */
package aero.panasonic.companion.view.widget.navdrawer;

import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.connectivity.PairStateManager;
import aero.panasonic.companion.connectivity.PairingManager;
import aero.panasonic.companion.model.flight.FlightInfoProvider;
import aero.panasonic.companion.model.network.NetworkDao;
import aero.panasonic.companion.model.seatback.messages.outgoing.MediaPlayerControlIntentBroadcaster;
import android.net.wifi.WifiManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new PairingModuleFactory on each get(); whoever holds this factory decides whether to share one.
 */
public final class PairingModuleFactory_Factory implements Factory<PairingModuleFactory> {
  /**
   * The providers are kept unread until get(). A scoped binding may hand back the same object each
   * time, and an unscoped one a new object.
   */
  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<PairingManager> pairingManagerProvider;

  private final Provider<PairStateManager> pairStateManagerProvider;

  private final Provider<WifiManager> wifiManagerProvider;

  private final Provider<MediaPlayerControlIntentBroadcaster> mediaPlayerControlIntentBroadcasterProvider;

  private final Provider<FlightInfoProvider> flightInfoProviderProvider;

  private final Provider<NetworkDao> networkDaoProvider;

  /**
   * Only stores the seven providers and reads none, so building the factory creates none of the
   * objects it will later supply.
   */
  public PairingModuleFactory_Factory(Provider<AppConfiguration> appConfigurationProvider, Provider<PairingManager> pairingManagerProvider, Provider<PairStateManager> pairStateManagerProvider, Provider<WifiManager> wifiManagerProvider, Provider<MediaPlayerControlIntentBroadcaster> mediaPlayerControlIntentBroadcasterProvider, Provider<FlightInfoProvider> flightInfoProviderProvider, Provider<NetworkDao> networkDaoProvider) {
    this.appConfigurationProvider = appConfigurationProvider;
    this.pairingManagerProvider = pairingManagerProvider;
    this.pairStateManagerProvider = pairStateManagerProvider;
    this.wifiManagerProvider = wifiManagerProvider;
    this.mediaPlayerControlIntentBroadcasterProvider = mediaPlayerControlIntentBroadcasterProvider;
    this.flightInfoProviderProvider = flightInfoProviderProvider;
    this.networkDaoProvider = networkDaoProvider;
  }

  @Override
  public PairingModuleFactory get() {
    // Passes the providers themselves, not their values, so the values are read afresh on every
    // call.
    return provideInstance(appConfigurationProvider, pairingManagerProvider, pairStateManagerProvider, wifiManagerProvider, mediaPlayerControlIntentBroadcasterProvider, flightInfoProviderProvider, networkDaoProvider);
  }

  public static PairingModuleFactory provideInstance(Provider<AppConfiguration> appConfigurationProvider, Provider<PairingManager> pairingManagerProvider, Provider<PairStateManager> pairStateManagerProvider, Provider<WifiManager> wifiManagerProvider, Provider<MediaPlayerControlIntentBroadcaster> mediaPlayerControlIntentBroadcasterProvider, Provider<FlightInfoProvider> flightInfoProviderProvider, Provider<NetworkDao> networkDaoProvider) {
    // The seven get() calls are evaluated left to right in constructor order. If one throws, the
    // later providers are not asked and no PairingModuleFactory is built.
    return new PairingModuleFactory(appConfigurationProvider.get(), pairingManagerProvider.get(), pairStateManagerProvider.get(), wifiManagerProvider.get(), mediaPlayerControlIntentBroadcasterProvider.get(), flightInfoProviderProvider.get(), networkDaoProvider.get());
  }

  public static PairingModuleFactory_Factory create(Provider<AppConfiguration> appConfigurationProvider, Provider<PairingManager> pairingManagerProvider, Provider<PairStateManager> pairStateManagerProvider, Provider<WifiManager> wifiManagerProvider, Provider<MediaPlayerControlIntentBroadcaster> mediaPlayerControlIntentBroadcasterProvider, Provider<FlightInfoProvider> flightInfoProviderProvider, Provider<NetworkDao> networkDaoProvider) {
    // TargetScreenIntentInflator_Factory, which takes no arguments, returns one shared instance
    // from create. This create instead makes a new factory on each call, because each call may
    // bring different providers.
    return new PairingModuleFactory_Factory(appConfigurationProvider, pairingManagerProvider, pairStateManagerProvider, wifiManagerProvider, mediaPlayerControlIntentBroadcasterProvider, flightInfoProviderProvider, networkDaoProvider);
  }

  public static PairingModuleFactory newPairingModuleFactory(AppConfiguration appConfiguration, PairingManager pairingManager, PairStateManager pairStateManager, WifiManager wifiManager, MediaPlayerControlIntentBroadcaster mediaPlayerControlIntentBroadcaster, FlightInfoProvider flightInfoProvider, NetworkDao networkDao) {
    // Takes the seven values in the constructor's order and touches no provider.
    return new PairingModuleFactory(appConfiguration, pairingManager, pairStateManager, wifiManager, mediaPlayerControlIntentBroadcaster, flightInfoProvider, networkDao);
  }
}
