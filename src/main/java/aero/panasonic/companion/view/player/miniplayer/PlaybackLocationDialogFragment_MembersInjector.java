/*
 * Fills the two injectable fields of a PlaybackLocationDialogFragment after the fragment exists,
 * taking values from javax.inject providers stored at creation. injectMembers resolves the app
 * configuration first and then the media player provider factory. Each value is written through a
 * static helper that can also be called on its own.
 */
package aero.panasonic.companion.view.player.miniplayer;

import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.view.player.MediaPlayerProviderFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlaybackLocationDialogFragment_MembersInjector implements MembersInjector<PlaybackLocationDialogFragment> {
  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<MediaPlayerProviderFactory> mediaPlayerProviderFactoryProvider;

  public PlaybackLocationDialogFragment_MembersInjector(
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<MediaPlayerProviderFactory> mediaPlayerProviderFactoryProvider) {
    this.appConfigurationProvider = appConfigurationProvider;
    this.mediaPlayerProviderFactoryProvider = mediaPlayerProviderFactoryProvider;
  }

  public static MembersInjector<PlaybackLocationDialogFragment> create(
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<MediaPlayerProviderFactory> mediaPlayerProviderFactoryProvider) {
    return new PlaybackLocationDialogFragment_MembersInjector(appConfigurationProvider, mediaPlayerProviderFactoryProvider);
  }

  /**
   * Calls each provider once per call, so injecting the same fragment twice replaces both fields
   * with whatever the providers return at that time.
   */
  @Override
  public void injectMembers(PlaybackLocationDialogFragment instance) {
    injectAppConfiguration(instance, appConfigurationProvider.get());
    injectMediaPlayerProviderFactory(instance, mediaPlayerProviderFactoryProvider.get());
  }

  /**
   * Assigns the field directly rather than through a setter, so the fragment's field must stay
   * visible within this package.
   */
  public static void injectAppConfiguration(PlaybackLocationDialogFragment instance,
      AppConfiguration appConfiguration) {
    instance.appConfiguration = appConfiguration;
  }

  public static void injectMediaPlayerProviderFactory(PlaybackLocationDialogFragment instance,
      MediaPlayerProviderFactory mediaPlayerProviderFactory) {
    instance.mediaPlayerProviderFactory = mediaPlayerProviderFactory;
  }
}
