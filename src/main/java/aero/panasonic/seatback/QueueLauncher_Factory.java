/*
 * Supplies QueueLauncher objects for the Dagger graph. The four Providers given to the constructor
 * or to create are stored. Each get or provideInstance call asks every one of them for a value and
 * hands the four values to a new QueueLauncher. newQueueLauncher skips the Providers and takes
 * values that are already built. Whether callers end up sharing one QueueLauncher is decided
 * outside this class.
 */
package aero.panasonic.seatback;

import aero.panasonic.companion.concurrent.UiExecutor;
import aero.panasonic.companion.view.player.MediaPlayerControlListener;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new QueueLauncher on each get(); whoever holds this factory decides whether to share one.
 */
public final class QueueLauncher_Factory implements Factory<QueueLauncher> {
  /**
   * Queried anew on every get, so what each QueueLauncher receives follows the scoping of these
   * providers.
   */
  private final Provider<UiExecutor> uiExecutorProvider;

  private final Provider<AudioQueueLauncherFactory> audioQueueLauncherFactoryProvider;

  private final Provider<VideoQueueLauncher> videoQueueLauncherProvider;

  private final Provider<MediaPlayerControlListener> mediaPlayerControlListenerProvider;

  public QueueLauncher_Factory(Provider<UiExecutor> uiExecutorProvider, Provider<AudioQueueLauncherFactory> audioQueueLauncherFactoryProvider, Provider<VideoQueueLauncher> videoQueueLauncherProvider, Provider<MediaPlayerControlListener> mediaPlayerControlListenerProvider) {
    this.uiExecutorProvider = uiExecutorProvider;
    this.audioQueueLauncherFactoryProvider = audioQueueLauncherFactoryProvider;
    this.videoQueueLauncherProvider = videoQueueLauncherProvider;
    this.mediaPlayerControlListenerProvider = mediaPlayerControlListenerProvider;
  }

  @Override
  public QueueLauncher get() {
    return provideInstance(uiExecutorProvider, audioQueueLauncherFactoryProvider, videoQueueLauncherProvider, mediaPlayerControlListenerProvider);
  }

  public static QueueLauncher provideInstance(Provider<UiExecutor> uiExecutorProvider, Provider<AudioQueueLauncherFactory> audioQueueLauncherFactoryProvider, Provider<VideoQueueLauncher> videoQueueLauncherProvider, Provider<MediaPlayerControlListener> mediaPlayerControlListenerProvider) {
    // The arguments must keep the constructor's order: UI executor, audio launcher factory, video
    // launcher, control listener. The video launcher also becomes the new object's initial current
    // launcher.
    return new QueueLauncher(uiExecutorProvider.get(), audioQueueLauncherFactoryProvider.get(), videoQueueLauncherProvider.get(), mediaPlayerControlListenerProvider.get());
  }

  public static QueueLauncher_Factory create(Provider<UiExecutor> uiExecutorProvider, Provider<AudioQueueLauncherFactory> audioQueueLauncherFactoryProvider, Provider<VideoQueueLauncher> videoQueueLauncherProvider, Provider<MediaPlayerControlListener> mediaPlayerControlListenerProvider) {
    // Only stores the Providers; nothing is resolved until get is called.
    return new QueueLauncher_Factory(uiExecutorProvider, audioQueueLauncherFactoryProvider, videoQueueLauncherProvider, mediaPlayerControlListenerProvider);
  }

  public static QueueLauncher newQueueLauncher(UiExecutor uiExecutor, AudioQueueLauncherFactory audioQueueLauncherFactory, VideoQueueLauncher videoQueueLauncher, MediaPlayerControlListener mediaPlayerControlListener) {
    return new QueueLauncher(uiExecutor, audioQueueLauncherFactory, videoQueueLauncher, mediaPlayerControlListener);
  }
}
