/*
 * Supplies VideoPlaylistManager objects through Dagger's Factory interface from eight providers,
 * one per constructor parameter. get() defers to provideInstance, which resolves them in the
 * constructor's order (user data store, playback manager, background executor, media DAO, pairing
 * manager, configuration, item factory, UI executor) and builds the manager.
 * newVideoPlaylistManager does the same from resolved values.
 */
package aero.panasonic.companion.model.playlist;

import aero.panasonic.companion.concurrent.UiExecutor;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.connectivity.PairingManager;
import aero.panasonic.companion.model.media.dao.MediaDao;
import aero.panasonic.companion.model.playback.PlaybackManager;
import aero.panasonic.companion.userdata.UserDataStore;
import dagger.internal.Factory;
import java.util.concurrent.Executor;
import javax.inject.Provider;

/**
 * Builds a new VideoPlaylistManager on each get(); whoever holds this factory decides whether to share one.
 */
public final class VideoPlaylistManager_Factory implements Factory<VideoPlaylistManager> {
  /**
   * Supplies the store from which the manager reads its saved URIs at construction, and to which
   * it writes the whole set on each change.
   */
  private final Provider<UserDataStore> userDataStoreProvider;

  private final Provider<PlaybackManager> playbackManagerProvider;

  private final Provider<Executor> backgroundExecutorProvider;

  /**
   * Supplies the MediaDao used to fetch details for the playlist's URIs.
   */
  private final Provider<MediaDao> mediaDaoProvider;

  private final Provider<PairingManager> pairingManagerProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  /**
   * Supplies the PlaylistItemFactory the manager uses in loadItems to turn fetched media into
   * playlist rows.
   */
  private final Provider<PlaylistItemFactory> playlistItemFactoryProvider;

  /**
   * Supplies the executor on which the manager posts add callbacks.
   */
  private final Provider<UiExecutor> uiExecutorProvider;

  public VideoPlaylistManager_Factory(Provider<UserDataStore> userDataStoreProvider, Provider<PlaybackManager> playbackManagerProvider, Provider<Executor> backgroundExecutorProvider, Provider<MediaDao> mediaDaoProvider, Provider<PairingManager> pairingManagerProvider, Provider<AppConfiguration> appConfigurationProvider, Provider<PlaylistItemFactory> playlistItemFactoryProvider, Provider<UiExecutor> uiExecutorProvider) {
    this.userDataStoreProvider = userDataStoreProvider;
    this.playbackManagerProvider = playbackManagerProvider;
    this.backgroundExecutorProvider = backgroundExecutorProvider;
    this.mediaDaoProvider = mediaDaoProvider;
    this.pairingManagerProvider = pairingManagerProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.playlistItemFactoryProvider = playlistItemFactoryProvider;
    this.uiExecutorProvider = uiExecutorProvider;
  }

  /**
   * Every call resolves all eight providers again rather than reusing earlier results.
   */
  @Override
  public VideoPlaylistManager get() {
    return provideInstance(userDataStoreProvider, playbackManagerProvider, backgroundExecutorProvider, mediaDaoProvider, pairingManagerProvider, appConfigurationProvider, playlistItemFactoryProvider, uiExecutorProvider);
  }

  public static VideoPlaylistManager provideInstance(Provider<UserDataStore> userDataStoreProvider, Provider<PlaybackManager> playbackManagerProvider, Provider<Executor> backgroundExecutorProvider, Provider<MediaDao> mediaDaoProvider, Provider<PairingManager> pairingManagerProvider, Provider<AppConfiguration> appConfigurationProvider, Provider<PlaylistItemFactory> playlistItemFactoryProvider, Provider<UiExecutor> uiExecutorProvider) {
    return new VideoPlaylistManager(userDataStoreProvider.get(), playbackManagerProvider.get(), backgroundExecutorProvider.get(), mediaDaoProvider.get(), pairingManagerProvider.get(), appConfigurationProvider.get(), playlistItemFactoryProvider.get(), uiExecutorProvider.get());
  }

  /**
   * Holds the eight providers unresolved; no store read happens until get().
   */
  public static VideoPlaylistManager_Factory create(Provider<UserDataStore> userDataStoreProvider, Provider<PlaybackManager> playbackManagerProvider, Provider<Executor> backgroundExecutorProvider, Provider<MediaDao> mediaDaoProvider, Provider<PairingManager> pairingManagerProvider, Provider<AppConfiguration> appConfigurationProvider, Provider<PlaylistItemFactory> playlistItemFactoryProvider, Provider<UiExecutor> uiExecutorProvider) {
    return new VideoPlaylistManager_Factory(userDataStoreProvider, playbackManagerProvider, backgroundExecutorProvider, mediaDaoProvider, pairingManagerProvider, appConfigurationProvider, playlistItemFactoryProvider, uiExecutorProvider);
  }

  /**
   * Skips the providers, but the constructor still reads the stored URIs at once.
   */
  public static VideoPlaylistManager newVideoPlaylistManager(UserDataStore userDataStore, PlaybackManager playbackManager, Executor backgroundExecutor, MediaDao mediaDao, PairingManager pairingManager, AppConfiguration appConfiguration, PlaylistItemFactory playlistItemFactory, UiExecutor uiExecutor) {
    return new VideoPlaylistManager(userDataStore, playbackManager, backgroundExecutor, mediaDao, pairingManager, appConfiguration, playlistItemFactory, uiExecutor);
  }
}
