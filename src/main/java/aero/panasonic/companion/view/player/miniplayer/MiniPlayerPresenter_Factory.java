/*
 * Builds MiniPlayerPresenter instances for dependency injection by taking each of its seven
 * collaborators from a javax.inject Provider and passing them to the presenter's constructor. A
 * caller keeps one factory made by create and calls get whenever a presenter is needed. get
 * forwards the stored providers to the static provideInstance, which resolves them in constructor
 * order. newMiniPlayerPresenter skips the providers for callers that already hold the
 * dependencies. Each get call yields a new presenter, while whether the collaborators are shared
 * depends on what the supplied providers return.
 */
package aero.panasonic.companion.view.player.miniplayer;

import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.connectivity.PairingManager;
import aero.panasonic.companion.model.flight.FlightInfoProvider;
import aero.panasonic.companion.model.network.NetworkDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MiniPlayerPresenter_Factory implements Factory<MiniPlayerPresenter> {
  private final Provider<CollapsedMiniPlayerPresenter> collapsedPresenterProvider;

  private final Provider<ExpandedMiniPlayerPresenter> expandedPresenterProvider;

  private final Provider<MediaPlayerController> mediaPlayerControllerProvider;

  private final Provider<PairingManager> pairingManagerProvider;

  private final Provider<NetworkDao> networkDaoProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  /**
   * Holds a provider of FlightInfoProvider, not a FlightInfoProvider itself; its get is deferred
   * until provideInstance runs.
   */
  private final Provider<FlightInfoProvider> flightInfoProvider;

  /**
   * Only stores the providers and calls none of them, so no collaborator is created until get is
   * called.
   */
  public MiniPlayerPresenter_Factory(
      Provider<CollapsedMiniPlayerPresenter> collapsedPresenterProvider,
      Provider<ExpandedMiniPlayerPresenter> expandedPresenterProvider,
      Provider<MediaPlayerController> mediaPlayerControllerProvider,
      Provider<PairingManager> pairingManagerProvider,
      Provider<NetworkDao> networkDaoProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<FlightInfoProvider> flightInfoProvider) {
    this.collapsedPresenterProvider = collapsedPresenterProvider;
    this.expandedPresenterProvider = expandedPresenterProvider;
    this.mediaPlayerControllerProvider = mediaPlayerControllerProvider;
    this.pairingManagerProvider = pairingManagerProvider;
    this.networkDaoProvider = networkDaoProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.flightInfoProvider = flightInfoProvider;
  }

  @Override
  public MiniPlayerPresenter get() {
    return provideInstance(collapsedPresenterProvider, expandedPresenterProvider, mediaPlayerControllerProvider, pairingManagerProvider, networkDaoProvider, appConfigurationProvider, flightInfoProvider);
  }

  /**
   * Calls get on each provider once, left to right, and feeds the results straight into the
   * constructor; if a provider throws, the ones before it have already been resolved and no
   * presenter is returned.
   */
  public static MiniPlayerPresenter provideInstance(
      Provider<CollapsedMiniPlayerPresenter> collapsedPresenterProvider,
      Provider<ExpandedMiniPlayerPresenter> expandedPresenterProvider,
      Provider<MediaPlayerController> mediaPlayerControllerProvider,
      Provider<PairingManager> pairingManagerProvider,
      Provider<NetworkDao> networkDaoProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<FlightInfoProvider> flightInfoProvider) {
    return new MiniPlayerPresenter(collapsedPresenterProvider.get(), expandedPresenterProvider.get(), mediaPlayerControllerProvider.get(), pairingManagerProvider.get(), networkDaoProvider.get(), appConfigurationProvider.get(), flightInfoProvider.get());
  }

  /**
   * Wraps the seven providers in a new factory. Unlike MiniPlayerStateUtil_Factory there is no
   * shared instance, because each factory is bound to its own providers.
   */
  public static MiniPlayerPresenter_Factory create(
      Provider<CollapsedMiniPlayerPresenter> collapsedPresenterProvider,
      Provider<ExpandedMiniPlayerPresenter> expandedPresenterProvider,
      Provider<MediaPlayerController> mediaPlayerControllerProvider,
      Provider<PairingManager> pairingManagerProvider,
      Provider<NetworkDao> networkDaoProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<FlightInfoProvider> flightInfoProvider) {
    return new MiniPlayerPresenter_Factory(collapsedPresenterProvider, expandedPresenterProvider, mediaPlayerControllerProvider, pairingManagerProvider, networkDaoProvider, appConfigurationProvider, flightInfoProvider);
  }

  /**
   * Constructs the presenter directly from resolved instances, so no provider is consulted and the
   * caller decides whether each collaborator is shared.
   */
  public static MiniPlayerPresenter newMiniPlayerPresenter(
      CollapsedMiniPlayerPresenter collapsedPresenter,
      ExpandedMiniPlayerPresenter expandedPresenter,
      MediaPlayerController mediaPlayerController, PairingManager pairingManager,
      NetworkDao networkDao, AppConfiguration appConfiguration,
      FlightInfoProvider flightInfoProvider) {
    return new MiniPlayerPresenter(collapsedPresenter, expandedPresenter, mediaPlayerController, pairingManager, networkDao, appConfiguration, flightInfoProvider);
  }
}
