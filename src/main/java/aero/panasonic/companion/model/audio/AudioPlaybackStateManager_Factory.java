package aero.panasonic.companion.model.audio;

import dagger.internal.Factory;

/**
 * Builds a new AudioPlaybackStateManager on each get(); whoever holds this factory decides whether to share one.
 */
public final class AudioPlaybackStateManager_Factory implements Factory<AudioPlaybackStateManager> {
  private static final AudioPlaybackStateManager_Factory INSTANCE = new AudioPlaybackStateManager_Factory();

  @Override
  public AudioPlaybackStateManager get() {
    return provideInstance();
  }

  public static AudioPlaybackStateManager provideInstance() {
    return new AudioPlaybackStateManager();
  }

  public static AudioPlaybackStateManager_Factory create() {
    return INSTANCE;
  }

  public static AudioPlaybackStateManager newAudioPlaybackStateManager() {
    return new AudioPlaybackStateManager();
  }
}
