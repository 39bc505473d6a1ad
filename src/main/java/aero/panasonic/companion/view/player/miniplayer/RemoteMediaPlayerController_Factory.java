/*
 * Builds RemoteMediaPlayerController instances for dependency injection from eight providers.
 * These cover pairing, paired playback, media data, live TV metadata, network data, connectivity
 * and two executors. create captures the providers once; each get hands them to the static
 * provideInstance, which resolves every provider in constructor order and calls the controller's
 * constructor. newRemoteMediaPlayerController accepts ready instances instead. Every get makes a
 * new controller, and whether collaborators are shared is decided by the providers passed in.
 */
package aero.panasonic.companion.view.player.miniplayer;

import aero.panasonic.companion.concurrent.UiExecutor;
import aero.panasonic.companion.connectivity.IFEConnectivityHelper;
import aero.panasonic.companion.connectivity.PairedPlaybackManager;
import aero.panasonic.companion.connectivity.PairingManager;
import aero.panasonic.companion.model.media.dao.MediaDao;
import aero.panasonic.companion.model.media.livetv.ExtvMetadataProvider;
import aero.panasonic.companion.model.network.NetworkDao;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class RemoteMediaPlayerController_Factory implements Factory<RemoteMediaPlayerController> {
  private final Provider<PairingManager> pairingManagerProvider;

  private final Provider<PairedPlaybackManager> pairedPlaybackManagerProvider;

  private final Provider<MediaDao> mediaDaoProvider;

  /**
   * Provider for a plain java.util.concurrent.Executor, the only one of the eight typed by a
   * library interface rather than an application class, so the binding behind it alone decides
   * which executor the controller receives.
   */
  private final Provider<Executor> backgroundExecutorProvider;

  /**
   * Typed as UiExecutor, distinct from the Executor above, so the two executor arguments cannot be
   * exchanged by type.
   */
  private final Provider<UiExecutor> uiExecutorProvider;

  /**
   * The field name lacks the Provider suffix of its neighbours, but it still holds a Provider,
   * resolved only inside provideInstance.
   */
  private final Provider<ExtvMetadataProvider> extvMetadataProvider;

  private final Provider<NetworkDao> networkDaoProvider;

  private final Provider<IFEConnectivityHelper> ifeConnectivityHelperProvider;

  /**
   * Stores the providers without calling any, so no collaborator is built until get runs.
   */
  public RemoteMediaPlayerController_Factory(Provider<PairingManager> pairingManagerProvider,
      Provider<PairedPlaybackManager> pairedPlaybackManagerProvider,
      Provider<MediaDao> mediaDaoProvider, Provider<Executor> backgroundExecutorProvider,
      Provider<UiExecutor> uiExecutorProvider, Provider<ExtvMetadataProvider> extvMetadataProvider,
      Provider<NetworkDao> networkDaoProvider,
      Provider<IFEConnectivityHelper> ifeConnectivityHelperProvider) {
    this.pairingManagerProvider = pairingManagerProvider;
    this.pairedPlaybackManagerProvider = pairedPlaybackManagerProvider;
    this.mediaDaoProvider = mediaDaoProvider;
    this.backgroundExecutorProvider = backgroundExecutorProvider;
    this.uiExecutorProvider = uiExecutorProvider;
    this.extvMetadataProvider = extvMetadataProvider;
    this.networkDaoProvider = networkDaoProvider;
    this.ifeConnectivityHelperProvider = ifeConnectivityHelperProvider;
  }

  @Override
  public RemoteMediaPlayerController get() {
    return provideInstance(pairingManagerProvider, pairedPlaybackManagerProvider, mediaDaoProvider, backgroundExecutorProvider, uiExecutorProvider, extvMetadataProvider, networkDaoProvider, ifeConnectivityHelperProvider);
  }

  /**
   * Resolves the providers left to right, once each, so eight objects are requested per
   * controller; if any provider throws, the earlier ones have already been resolved and no
   * controller is returned.
   */
  public static RemoteMediaPlayerController provideInstance(
      Provider<PairingManager> pairingManagerProvider,
      Provider<PairedPlaybackManager> pairedPlaybackManagerProvider,
      Provider<MediaDao> mediaDaoProvider, Provider<Executor> backgroundExecutorProvider,
      Provider<UiExecutor> uiExecutorProvider, Provider<ExtvMetadataProvider> extvMetadataProvider,
      Provider<NetworkDao> networkDaoProvider,
      Provider<IFEConnectivityHelper> ifeConnectivityHelperProvider) {
    return new RemoteMediaPlayerController(pairingManagerProvider.get(), pairedPlaybackManagerProvider.get(), mediaDaoProvider.get(), backgroundExecutorProvider.get(), uiExecutorProvider.get(), extvMetadataProvider.get(), networkDaoProvider.get(), ifeConnectivityHelperProvider.get());
  }

  public static RemoteMediaPlayerController_Factory create(
      Provider<PairingManager> pairingManagerProvider,
      Provider<PairedPlaybackManager> pairedPlaybackManagerProvider,
      Provider<MediaDao> mediaDaoProvider, Provider<Executor> backgroundExecutorProvider,
      Provider<UiExecutor> uiExecutorProvider, Provider<ExtvMetadataProvider> extvMetadataProvider,
      Provider<NetworkDao> networkDaoProvider,
      Provider<IFEConnectivityHelper> ifeConnectivityHelperProvider) {
    return new RemoteMediaPlayerController_Factory(pairingManagerProvider, pairedPlaybackManagerProvider, mediaDaoProvider, backgroundExecutorProvider, uiExecutorProvider, extvMetadataProvider, networkDaoProvider, ifeConnectivityHelperProvider);
  }

  /**
   * Bypasses the providers for callers that already hold all eight collaborators, so nothing is
   * resolved here.
   */
  public static RemoteMediaPlayerController newRemoteMediaPlayerController(
      PairingManager pairingManager, PairedPlaybackManager pairedPlaybackManager, MediaDao mediaDao,
      Executor backgroundExecutor, UiExecutor uiExecutor,
      ExtvMetadataProvider extvMetadataProvider, NetworkDao networkDao,
      IFEConnectivityHelper ifeConnectivityHelper) {
    return new RemoteMediaPlayerController(pairingManager, pairedPlaybackManager, mediaDao, backgroundExecutor, uiExecutor, extvMetadataProvider, networkDao, ifeConnectivityHelper);
  }
}
