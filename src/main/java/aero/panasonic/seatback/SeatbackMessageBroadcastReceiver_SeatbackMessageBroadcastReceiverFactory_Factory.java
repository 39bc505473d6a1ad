/*
 * Builds a SeatbackMessageBroadcastReceiver.SeatbackMessageBroadcastReceiverFactory for Dagger
 * from twelve dependency providers. The constructor and create() only store the providers. get()
 * delegates to the static provideInstance, which resolves every provider once and passes the
 * results to the receiver factory's constructor. newSeatbackMessageBroadcastReceiverFactory skips
 * providers entirely and takes already built instances. No state is shared beyond the provider
 * references, which never change after construction.
 */
package aero.panasonic.seatback;

import aero.panasonic.companion.concurrent.UiExecutor;
import aero.panasonic.companion.connectivity.SeatbackPairStateManager;
import aero.panasonic.companion.model.audio.AudioManager;
import aero.panasonic.companion.model.favorites.FavoritesManager;
import aero.panasonic.companion.model.media.dao.MediaDao;
import aero.panasonic.companion.model.playlist.AudioPlaylistManager;
import aero.panasonic.companion.model.seatback.messages.outgoing.MediaPlayerControlIntentBroadcaster;
import aero.panasonic.companion.userdata.UserInfoManager;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class SeatbackMessageBroadcastReceiver_SeatbackMessageBroadcastReceiverFactory_Factory implements Factory<SeatbackMessageBroadcastReceiver.SeatbackMessageBroadcastReceiverFactory> {
  /**
   * All twelve provider fields keep the same order as the receiver factory's constructor
   * parameters, and provideInstance relies on that order when it passes arguments by position.
   */
  private final Provider<SeatbackPairStateManager> pairStateManagerProvider;

  private final Provider<MediaRemoteControlBus> mediaRemoteControlBusProvider;

  private final Provider<ObjectMapper> objectMapperProvider;

  private final Provider<MediaDao> mediaDaoProvider;

  /**
   * Declared as a plain Executor, unlike the UiExecutor below, so the component's Executor binding
   * decides what lands in the receiver factory's background slot.
   */
  private final Provider<Executor> backgroundExecutorProvider;

  private final Provider<UiExecutor> foregroundExecutorProvider;

  private final Provider<FavoritesManager> favoritesManagerProvider;

  private final Provider<UserInfoManager> userInfoManagerProvider;

  private final Provider<AudioPlaylistManager> audioPlaylistManagerProvider;

  private final Provider<MediaPlayerControlIntentBroadcaster> mediaControlBroadcasterProvider;

  private final Provider<AudioManager> audioManagerProvider;

  /**
   * Supplies a QueueLauncher interface instance; which concrete launcher arrives here is decided
   * by the component's bindings, not by this class.
   */
  private final Provider<QueueLauncher> mediaQueueLauncherManagerProvider;

  /**
   * Only stores the providers and calls get() on none of them, so no dependency is created or
   * checked until get() runs.
   */
  public SeatbackMessageBroadcastReceiver_SeatbackMessageBroadcastReceiverFactory_Factory(
      Provider<SeatbackPairStateManager> pairStateManagerProvider,
      Provider<MediaRemoteControlBus> mediaRemoteControlBusProvider,
      Provider<ObjectMapper> objectMapperProvider,
      Provider<MediaDao> mediaDaoProvider,
      Provider<Executor> backgroundExecutorProvider,
      Provider<UiExecutor> foregroundExecutorProvider,
      Provider<FavoritesManager> favoritesManagerProvider,
      Provider<UserInfoManager> userInfoManagerProvider,
      Provider<AudioPlaylistManager> audioPlaylistManagerProvider,
      Provider<MediaPlayerControlIntentBroadcaster> mediaControlBroadcasterProvider,
      Provider<AudioManager> audioManagerProvider,
      Provider<QueueLauncher> mediaQueueLauncherManagerProvider) {
    this.pairStateManagerProvider = pairStateManagerProvider;
    this.mediaRemoteControlBusProvider = mediaRemoteControlBusProvider;
    this.objectMapperProvider = objectMapperProvider;
    this.mediaDaoProvider = mediaDaoProvider;
    this.backgroundExecutorProvider = backgroundExecutorProvider;
    this.foregroundExecutorProvider = foregroundExecutorProvider;
    this.favoritesManagerProvider = favoritesManagerProvider;
    this.userInfoManagerProvider = userInfoManagerProvider;
    this.audioPlaylistManagerProvider = audioPlaylistManagerProvider;
    this.mediaControlBroadcasterProvider = mediaControlBroadcasterProvider;
    this.audioManagerProvider = audioManagerProvider;
    this.mediaQueueLauncherManagerProvider = mediaQueueLauncherManagerProvider;
  }

  @Override
  public SeatbackMessageBroadcastReceiver.SeatbackMessageBroadcastReceiverFactory get() {
    // Each call builds a new receiver factory, because provideInstance calls new every time.
    // Whether the twelve dependencies are shared between calls depends on each provider's own
    // scope.
    return provideInstance(
        pairStateManagerProvider,
        mediaRemoteControlBusProvider,
        objectMapperProvider,
        mediaDaoProvider,
        backgroundExecutorProvider,
        foregroundExecutorProvider,
        favoritesManagerProvider,
        userInfoManagerProvider,
        audioPlaylistManagerProvider,
        mediaControlBroadcasterProvider,
        audioManagerProvider,
        mediaQueueLauncherManagerProvider);
  }

  /**
   * Static so generated component code can build the receiver factory without holding an instance
   * of this class. Each provider's get() is called exactly once, in parameter order. If one of
   * them throws, the exception propagates and no receiver factory is constructed.
   */
  public static SeatbackMessageBroadcastReceiver.SeatbackMessageBroadcastReceiverFactory provideInstance(
      Provider<SeatbackPairStateManager> pairStateManagerProvider,
      Provider<MediaRemoteControlBus> mediaRemoteControlBusProvider,
      Provider<ObjectMapper> objectMapperProvider,
      Provider<MediaDao> mediaDaoProvider,
      Provider<Executor> backgroundExecutorProvider,
      Provider<UiExecutor> foregroundExecutorProvider,
      Provider<FavoritesManager> favoritesManagerProvider,
      Provider<UserInfoManager> userInfoManagerProvider,
      Provider<AudioPlaylistManager> audioPlaylistManagerProvider,
      Provider<MediaPlayerControlIntentBroadcaster> mediaControlBroadcasterProvider,
      Provider<AudioManager> audioManagerProvider,
      Provider<QueueLauncher> mediaQueueLauncherManagerProvider) {
    // The arguments are positional and must stay aligned with the constructor signature. Both
    // executors are passed here: the background Executor first, then the UiExecutor.
    return new SeatbackMessageBroadcastReceiver.SeatbackMessageBroadcastReceiverFactory(
        pairStateManagerProvider.get(),
        mediaRemoteControlBusProvider.get(),
        objectMapperProvider.get(),
        mediaDaoProvider.get(),
        backgroundExecutorProvider.get(),
        foregroundExecutorProvider.get(),
        favoritesManagerProvider.get(),
        userInfoManagerProvider.get(),
        audioPlaylistManagerProvider.get(),
        mediaControlBroadcasterProvider.get(),
        audioManagerProvider.get(),
        mediaQueueLauncherManagerProvider.get());
  }

  /**
   * Wraps the given providers without resolving any of them, so it is cheap to call while the
   * component graph is being wired.
   */
  public static SeatbackMessageBroadcastReceiver_SeatbackMessageBroadcastReceiverFactory_Factory create(
      Provider<SeatbackPairStateManager> pairStateManagerProvider,
      Provider<MediaRemoteControlBus> mediaRemoteControlBusProvider,
      Provider<ObjectMapper> objectMapperProvider,
      Provider<MediaDao> mediaDaoProvider,
      Provider<Executor> backgroundExecutorProvider,
      Provider<UiExecutor> foregroundExecutorProvider,
      Provider<FavoritesManager> favoritesManagerProvider,
      Provider<UserInfoManager> userInfoManagerProvider,
      Provider<AudioPlaylistManager> audioPlaylistManagerProvider,
      Provider<MediaPlayerControlIntentBroadcaster> mediaControlBroadcasterProvider,
      Provider<AudioManager> audioManagerProvider,
      Provider<QueueLauncher> mediaQueueLauncherManagerProvider) {
    // The same provider references are stored as given; nothing is copied or resolved.
    return new SeatbackMessageBroadcastReceiver_SeatbackMessageBroadcastReceiverFactory_Factory(
        pairStateManagerProvider,
        mediaRemoteControlBusProvider,
        objectMapperProvider,
        mediaDaoProvider,
        backgroundExecutorProvider,
        foregroundExecutorProvider,
        favoritesManagerProvider,
        userInfoManagerProvider,
        audioPlaylistManagerProvider,
        mediaControlBroadcasterProvider,
        audioManagerProvider,
        mediaQueueLauncherManagerProvider);
  }

  /**
   * Takes ready instances rather than providers, for callers that already hold every dependency,
   * such as a direct construction path.
   */
  public static SeatbackMessageBroadcastReceiver.SeatbackMessageBroadcastReceiverFactory newSeatbackMessageBroadcastReceiverFactory(
      SeatbackPairStateManager pairStateManager,
      MediaRemoteControlBus mediaRemoteControlBus,
      ObjectMapper objectMapper,
      MediaDao mediaDao,
      Executor backgroundExecutor,
      UiExecutor foregroundExecutor,
      FavoritesManager favoritesManager,
      UserInfoManager userInfoManager,
      AudioPlaylistManager audioPlaylistManager,
      MediaPlayerControlIntentBroadcaster mediaControlBroadcaster,
      AudioManager audioManager,
      QueueLauncher mediaQueueLauncherManager) {
    // The argument order matches the provideInstance path, so both routes produce receiver
    // factories configured the same way.
    return new SeatbackMessageBroadcastReceiver.SeatbackMessageBroadcastReceiverFactory(
        pairStateManager,
        mediaRemoteControlBus,
        objectMapper,
        mediaDao,
        backgroundExecutor,
        foregroundExecutor,
        favoritesManager,
        userInfoManager,
        audioPlaylistManager,
        mediaControlBroadcaster,
        audioManager,
        mediaQueueLauncherManager);
  }
}
