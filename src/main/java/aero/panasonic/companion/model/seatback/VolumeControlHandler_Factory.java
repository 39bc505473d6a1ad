/*
 * Supplies VolumeControlHandler instances through Dagger. create() wraps three providers, get()
 * routes them through provideInstance(), and newVolumeControlHandler() builds one from objects the
 * caller already holds.
 */
package aero.panasonic.companion.model.seatback;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new VolumeControlHandler on each get(); whoever holds this factory decides whether to share one.
 */
public final class VolumeControlHandler_Factory implements Factory<VolumeControlHandler> {
  /**
   * Providers are held, not their values, so nothing is resolved until get() is called.
   */
  private final Provider<AudioManager> audioManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Handler> handlerProvider;

  public VolumeControlHandler_Factory(Provider<AudioManager> audioManagerProvider, Provider<Context> contextProvider, Provider<Handler> handlerProvider) {
    this.audioManagerProvider = audioManagerProvider;
    this.contextProvider = contextProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public VolumeControlHandler get() {
    return provideInstance(audioManagerProvider, contextProvider, handlerProvider);
  }

  public static VolumeControlHandler provideInstance(Provider<AudioManager> audioManagerProvider, Provider<Context> contextProvider, Provider<Handler> handlerProvider) {
    // Each call asks every provider once, in constructor order: audio manager, context, handler. A
    // provider that returns a fresh object each time gives each handler its own.
    return new VolumeControlHandler(audioManagerProvider.get(), contextProvider.get(), handlerProvider.get());
  }

  public static VolumeControlHandler_Factory create(Provider<AudioManager> audioManagerProvider, Provider<Context> contextProvider, Provider<Handler> handlerProvider) {
    return new VolumeControlHandler_Factory(audioManagerProvider, contextProvider, handlerProvider);
  }

  public static VolumeControlHandler newVolumeControlHandler(AudioManager audioManager, Context context, Handler handler) {
    // Skips the providers entirely, so the arguments are passed through as given.
    return new VolumeControlHandler(audioManager, context, handler);
  }
}
