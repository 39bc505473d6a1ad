/*
 * Supplies AudioManager objects from a background Executor, a UiExecutor, a MediaDao and an
 * AudioPlaybackStateManager. get() sends the four stored providers through provideInstance, which
 * asks each once, in constructor order, and builds the manager. create wraps providers, and
 * newAudioManager takes ready values.
 */
package aero.panasonic.companion.model.audio;

import aero.panasonic.companion.concurrent.UiExecutor;
import aero.panasonic.companion.model.media.dao.MediaDao;
import dagger.internal.Factory;
import java.util.concurrent.Executor;
import javax.inject.Provider;

/**
 * Builds a new AudioManager on each get(); whoever holds this factory decides whether to share one.
 */
public final class AudioManager_Factory implements Factory<AudioManager> {
  private final Provider<Executor> backgroundExecutorProvider;

  private final Provider<UiExecutor> uiExecutorProvider;

  private final Provider<MediaDao> mediaDaoProvider;

  /**
   * AudioManager answers currentMediaUri, getPlaybackState and isCurrentMediaList from this
   * object, so it has to be the instance that playback updates are written into. A new
   * AudioPlaybackStateManager reports Stopped, a null URI and an empty queue.
   */
  private final Provider<AudioPlaybackStateManager> audioPlaybackStateManagerProvider;

  /**
   * Stores the providers; none is called until get().
   */
  public AudioManager_Factory(Provider<Executor> backgroundExecutorProvider, Provider<UiExecutor> uiExecutorProvider, Provider<MediaDao> mediaDaoProvider, Provider<AudioPlaybackStateManager> audioPlaybackStateManagerProvider) {
    this.backgroundExecutorProvider = backgroundExecutorProvider;
    this.uiExecutorProvider = uiExecutorProvider;
    this.mediaDaoProvider = mediaDaoProvider;
    this.audioPlaybackStateManagerProvider = audioPlaybackStateManagerProvider;
  }

  @Override
  public AudioManager get() {
    return provideInstance(backgroundExecutorProvider, uiExecutorProvider, mediaDaoProvider, audioPlaybackStateManagerProvider);
  }

  public static AudioManager provideInstance(Provider<Executor> backgroundExecutorProvider, Provider<UiExecutor> uiExecutorProvider, Provider<MediaDao> mediaDaoProvider, Provider<AudioPlaybackStateManager> audioPlaybackStateManagerProvider) {
    // Four get() calls ask each provider four times. The managers share one
    // AudioPlaybackStateManager only if that provider returns the same object.
    return new AudioManager(backgroundExecutorProvider.get(), uiExecutorProvider.get(), mediaDaoProvider.get(), audioPlaybackStateManagerProvider.get());
  }

  public static AudioManager_Factory create(Provider<Executor> backgroundExecutorProvider, Provider<UiExecutor> uiExecutorProvider, Provider<MediaDao> mediaDaoProvider, Provider<AudioPlaybackStateManager> audioPlaybackStateManagerProvider) {
    return new AudioManager_Factory(backgroundExecutorProvider, uiExecutorProvider, mediaDaoProvider, audioPlaybackStateManagerProvider);
  }

  public static AudioManager newAudioManager(Executor backgroundExecutor, UiExecutor uiExecutor, MediaDao mediaDao, AudioPlaybackStateManager audioPlaybackStateManager) {
    return new AudioManager(backgroundExecutor, uiExecutor, mediaDao, audioPlaybackStateManager);
  }
}
