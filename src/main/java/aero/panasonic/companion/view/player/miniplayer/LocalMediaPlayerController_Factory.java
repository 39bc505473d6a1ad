/*
 * Gives Dagger a way to build LocalMediaPlayerController from four dependencies: a context, an
 * audio playback state manager, a volume control handler and a network DAO. get() and
 * provideInstance read each provider once per build, in constructor order, and pass the results
 * on; newLocalMediaPlayerController takes the four values directly for callers that already hold
 * them.
 */
package aero.panasonic.companion.view.player.miniplayer;

import aero.panasonic.companion.model.audio.AudioPlaybackStateManager;
import aero.panasonic.companion.model.network.NetworkDao;
import aero.panasonic.companion.model.seatback.VolumeControlHandler;
import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new LocalMediaPlayerController on each get(); whoever holds this factory decides whether to share one.
 */
public final class LocalMediaPlayerController_Factory implements Factory<LocalMediaPlayerController> {
  /**
   * The Context comes from whatever binding the component holds for it; nothing here chooses
   * between an application and an activity context.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AudioPlaybackStateManager> audioPlaybackStateManagerProvider;

  private final Provider<VolumeControlHandler> volumeControlHandlerProvider;

  private final Provider<NetworkDao> networkDaoProvider;

  public LocalMediaPlayerController_Factory(Provider<Context> contextProvider, Provider<AudioPlaybackStateManager> audioPlaybackStateManagerProvider, Provider<VolumeControlHandler> volumeControlHandlerProvider, Provider<NetworkDao> networkDaoProvider) {
    this.contextProvider = contextProvider;
    this.audioPlaybackStateManagerProvider = audioPlaybackStateManagerProvider;
    this.volumeControlHandlerProvider = volumeControlHandlerProvider;
    this.networkDaoProvider = networkDaoProvider;
  }

  @Override
  public LocalMediaPlayerController get() {
    // Delegates to the static provideInstance, so the instance path and the static path build the
    // controller the same way.
    return provideInstance(contextProvider, audioPlaybackStateManagerProvider, volumeControlHandlerProvider, networkDaoProvider);
  }

  public static LocalMediaPlayerController provideInstance(Provider<Context> contextProvider, Provider<AudioPlaybackStateManager> audioPlaybackStateManagerProvider, Provider<VolumeControlHandler> volumeControlHandlerProvider, Provider<NetworkDao> networkDaoProvider) {
    // Arguments are passed in the constructor's order: context, audio state manager, volume
    // handler, network DAO; a provider that throws leaves no controller built.
    return new LocalMediaPlayerController(contextProvider.get(), audioPlaybackStateManagerProvider.get(), volumeControlHandlerProvider.get(), networkDaoProvider.get());
  }

  /**
   * Only wraps the four providers; nothing is fetched until get().
   */
  public static LocalMediaPlayerController_Factory create(Provider<Context> contextProvider, Provider<AudioPlaybackStateManager> audioPlaybackStateManagerProvider, Provider<VolumeControlHandler> volumeControlHandlerProvider, Provider<NetworkDao> networkDaoProvider) {
    return new LocalMediaPlayerController_Factory(contextProvider, audioPlaybackStateManagerProvider, volumeControlHandlerProvider, networkDaoProvider);
  }

  public static LocalMediaPlayerController newLocalMediaPlayerController(Context context, AudioPlaybackStateManager audioPlaybackStateManager, VolumeControlHandler volumeControlHandler, NetworkDao networkDao) {
    return new LocalMediaPlayerController(context, audioPlaybackStateManager, volumeControlHandler, networkDao);
  }
}
