/*
 * Dagger factory that creates VideoQueueLauncher from a Context provider. Both get() and
 * newVideoQueueLauncher construct a new instance on every call; keeping a single instance is left
 * to the component's scoping.
 */
package aero.panasonic.seatback;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoQueueLauncher_Factory implements Factory<VideoQueueLauncher> {
  private final Provider<Context> contextProvider;

  public VideoQueueLauncher_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public VideoQueueLauncher get() {
    return provideInstance(contextProvider);
  }

  public static VideoQueueLauncher provideInstance(Provider<Context> contextProvider) {
    // The Context is resolved on each call, so the launcher receives whatever instance the
    // provider currently supplies.
    return new VideoQueueLauncher(contextProvider.get());
  }

  public static VideoQueueLauncher_Factory create(Provider<Context> contextProvider) {
    return new VideoQueueLauncher_Factory(contextProvider);
  }

  /**
   * Bypasses the provider for callers that already hold a Context.
   */
  public static VideoQueueLauncher newVideoQueueLauncher(Context context) {
    return new VideoQueueLauncher(context);
  }
}
