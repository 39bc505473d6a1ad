/*
 * Lets the injection graph build PairingManager, which needs twelve collaborators: the context,
 * the user data store, a background executor and a UI executor, the app configuration, the media
 * DAO, the InFlight services object, the seat class manager, the paired launch manager, the
 * playback manager, the parental controls manager and the network DAO. Each is held as a provider,
 * and get() passes them all to provideInstance, which resolves every provider once and calls the
 * constructor in exactly that order. create() wraps a set of providers in a new factory, and
 * newPairingManager() builds a manager from ready objects with no providers involved.
 */
package aero.panasonic.companion.connectivity;

import aero.panasonic.companion.concurrent.UiExecutor;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.model.media.dao.MediaDao;
import aero.panasonic.companion.model.network.NetworkDao;
import aero.panasonic.companion.model.playback.PlaybackManager;
import aero.panasonic.companion.model.system.ParentalControlsManager;
import aero.panasonic.companion.userdata.UserDataStore;
import aero.panasonic.companion.userdata.seatclass.SeatClassManager;
import aero.panasonic.inflight.services.InFlight;
import android.content.Context;
import dagger.internal.Factory;
import java.util.concurrent.Executor;
import javax.inject.Provider;

/**
 * Builds a new PairingManager on each get(); whoever holds this factory decides whether to share one.
 */
public final class PairingManager_Factory implements Factory<PairingManager> {
  /**
   * Fields keep providers, not values, so building the factory resolves none of the twelve
   * dependencies; they are resolved only inside provideInstance.
   */
  private final Provider<Context> contextProvider;

  private final Provider<UserDataStore> userDataStoreProvider;

  /**
   * Two executors are injected separately, a plain Executor and a UiExecutor, and they are passed
   * to the constructor in that order.
   */
  private final Provider<Executor> backgroundExecutorProvider;

  private final Provider<UiExecutor> uiExecutorProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<MediaDao> mediaDaoProvider;

  private final Provider<InFlight> inFlightProvider;

  private final Provider<SeatClassManager> seatClassManagerProvider;

  /**
   * PairedLaunchManager is injected as a provider like the others; if the graph supplies a scoped
   * provider, the manager built here shares the same launch record that other users see.
   */
  private final Provider<PairedLaunchManager> pairedLaunchManagerProvider;

  private final Provider<PlaybackManager> playbackManagerProvider;

  private final Provider<ParentalControlsManager> parentalControlsManagerProvider;

  private final Provider<NetworkDao> networkDaoProvider;

  /**
   * Stores the twelve providers in parameter order and makes no calls on them.
   */
  public PairingManager_Factory(Provider<Context> contextProvider, Provider<UserDataStore> userDataStoreProvider, Provider<Executor> backgroundExecutorProvider, Provider<UiExecutor> uiExecutorProvider, Provider<AppConfiguration> appConfigurationProvider, Provider<MediaDao> mediaDaoProvider, Provider<InFlight> inFlightProvider, Provider<SeatClassManager> seatClassManagerProvider, Provider<PairedLaunchManager> pairedLaunchManagerProvider, Provider<PlaybackManager> playbackManagerProvider, Provider<ParentalControlsManager> parentalControlsManagerProvider, Provider<NetworkDao> networkDaoProvider) {
    this.contextProvider = contextProvider;
    this.userDataStoreProvider = userDataStoreProvider;
    this.backgroundExecutorProvider = backgroundExecutorProvider;
    this.uiExecutorProvider = uiExecutorProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.mediaDaoProvider = mediaDaoProvider;
    this.inFlightProvider = inFlightProvider;
    this.seatClassManagerProvider = seatClassManagerProvider;
    this.pairedLaunchManagerProvider = pairedLaunchManagerProvider;
    this.playbackManagerProvider = playbackManagerProvider;
    this.parentalControlsManagerProvider = parentalControlsManagerProvider;
    this.networkDaoProvider = networkDaoProvider;
  }

  @Override
  public PairingManager get() {
    // Delegates with the providers in field order, which matches the parameter order of
    // provideInstance.
    return provideInstance(contextProvider, userDataStoreProvider, backgroundExecutorProvider, uiExecutorProvider, appConfigurationProvider, mediaDaoProvider, inFlightProvider, seatClassManagerProvider, pairedLaunchManagerProvider, playbackManagerProvider, parentalControlsManagerProvider, networkDaoProvider);
  }

  public static PairingManager provideInstance(Provider<Context> contextProvider, Provider<UserDataStore> userDataStoreProvider, Provider<Executor> backgroundExecutorProvider, Provider<UiExecutor> uiExecutorProvider, Provider<AppConfiguration> appConfigurationProvider, Provider<MediaDao> mediaDaoProvider, Provider<InFlight> inFlightProvider, Provider<SeatClassManager> seatClassManagerProvider, Provider<PairedLaunchManager> pairedLaunchManagerProvider, Provider<PlaybackManager> playbackManagerProvider, Provider<ParentalControlsManager> parentalControlsManagerProvider, Provider<NetworkDao> networkDaoProvider) {
    // Arguments are evaluated left to right, so the providers are resolved from context through to
    // networkDao; a provider that throws stops construction before any later provider is asked.
    return new PairingManager(contextProvider.get(), userDataStoreProvider.get(), backgroundExecutorProvider.get(), uiExecutorProvider.get(), appConfigurationProvider.get(), mediaDaoProvider.get(), inFlightProvider.get(), seatClassManagerProvider.get(), pairedLaunchManagerProvider.get(), playbackManagerProvider.get(), parentalControlsManagerProvider.get(), networkDaoProvider.get());
  }

  public static PairingManager_Factory create(Provider<Context> contextProvider, Provider<UserDataStore> userDataStoreProvider, Provider<Executor> backgroundExecutorProvider, Provider<UiExecutor> uiExecutorProvider, Provider<AppConfiguration> appConfigurationProvider, Provider<MediaDao> mediaDaoProvider, Provider<InFlight> inFlightProvider, Provider<SeatClassManager> seatClassManagerProvider, Provider<PairedLaunchManager> pairedLaunchManagerProvider, Provider<PlaybackManager> playbackManagerProvider, Provider<ParentalControlsManager> parentalControlsManagerProvider, Provider<NetworkDao> networkDaoProvider) {
    // Holds the given providers without resolving them, and no instance is shared at this level.
    return new PairingManager_Factory(contextProvider, userDataStoreProvider, backgroundExecutorProvider, uiExecutorProvider, appConfigurationProvider, mediaDaoProvider, inFlightProvider, seatClassManagerProvider, pairedLaunchManagerProvider, playbackManagerProvider, parentalControlsManagerProvider, networkDaoProvider);
  }

  /**
   * Takes all twelve objects ready-made and calls the constructor directly, so no provider is
   * touched.
   */
  public static PairingManager newPairingManager(Context context, UserDataStore userDataStore, Executor backgroundExecutor, UiExecutor uiExecutor, AppConfiguration appConfiguration, MediaDao mediaDao, InFlight inFlight, SeatClassManager seatClassManager, PairedLaunchManager pairedLaunchManager, PlaybackManager playbackManager, ParentalControlsManager parentalControlsManager, NetworkDao networkDao) {
    return new PairingManager(context, userDataStore, backgroundExecutor, uiExecutor, appConfiguration, mediaDao, inFlight, seatClassManager, pairedLaunchManager, playbackManager, parentalControlsManager, networkDao);
  }
}
