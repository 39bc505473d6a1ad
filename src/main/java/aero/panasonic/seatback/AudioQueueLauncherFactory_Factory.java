/*
 * Supplies AudioQueueLauncherFactory objects for the Dagger graph. get and provideInstance ask the
 * held Provider for an AudioManager at call time and pass it to the constructor. create wraps a
 * Provider in a new factory, and newAudioQueueLauncherFactory takes the AudioManager directly.
 */
package aero.panasonic.seatback;

import aero.panasonic.companion.model.audio.AudioManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new AudioQueueLauncherFactory on each get(); whoever holds this factory decides whether to share one.
 */
public final class AudioQueueLauncherFactory_Factory implements Factory<AudioQueueLauncherFactory> {
  private final Provider<AudioManager> audioManagerProvider;

  public AudioQueueLauncherFactory_Factory(Provider<AudioManager> audioManagerProvider) {
    this.audioManagerProvider = audioManagerProvider;
  }

  @Override
  public AudioQueueLauncherFactory get() {
    return provideInstance(audioManagerProvider);
  }

  public static AudioQueueLauncherFactory provideInstance(Provider<AudioManager> audioManagerProvider) {
    // The Provider is queried on every call, so which AudioManager each instance receives follows
    // that provider's own scoping.
    return new AudioQueueLauncherFactory(audioManagerProvider.get());
  }

  public static AudioQueueLauncherFactory_Factory create(Provider<AudioManager> audioManagerProvider) {
    return new AudioQueueLauncherFactory_Factory(audioManagerProvider);
  }

  public static AudioQueueLauncherFactory newAudioQueueLauncherFactory(AudioManager audioManager) {
    return new AudioQueueLauncherFactory(audioManager);
  }
}
