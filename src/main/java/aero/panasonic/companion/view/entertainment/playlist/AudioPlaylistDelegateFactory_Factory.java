/*
 * Builds AudioPlaylistDelegateFactory objects for Dagger by holding one javax.inject Provider for
 * each of its eight constructor dependencies and resolving them only when an instance is
 * requested. The static create method wraps the providers into this factory. Calling get hands
 * them to provideInstance, which calls get() on every provider and constructs a new delegate
 * factory. newAudioPlaylistDelegateFactory skips providers and takes values that are already
 * resolved. Nothing is cached here, so every get call yields a fresh object, and whether its
 * dependencies are shared depends on the providers supplied.
 */
package aero.panasonic.companion.view.entertainment.playlist;

import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.model.audio.AudioManager;
import aero.panasonic.companion.model.network.NetworkDao;
import aero.panasonic.companion.model.playlist.AudioPlaylistManager;
import aero.panasonic.companion.view.entertainment.MediaLauncherFactory;
import aero.panasonic.companion.view.player.MediaPlayerProviderFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AudioPlaylistDelegateFactory_Factory implements Factory<AudioPlaylistDelegateFactory> {
  /**
   * Each field holds a provider, not a value, so a dependency is not fetched when this factory is
   * built, only when get or provideInstance runs.
   */
  private final Provider<AudioPlaylistPresenter> presenterProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<AudioPlaylistManager> audioPlaylistManagerProvider;

  private final Provider<MediaLauncherFactory> mediaLauncherFactoryProvider;

  private final Provider<MediaPlayerProviderFactory> mediaPlayerProviderFactoryProvider;

  private final Provider<AudioManager> audioManagerProvider;

  private final Provider<NetworkDao> networkDaoProvider;

  private final Provider<RemoveItemFromPlayer> removeItemFromPlayerProvider;

  /**
   * Only stores the eight providers and calls none of them, so building the factory cannot fail
   * because a dependency is unavailable. The static create method does the same thing.
   */
  public AudioPlaylistDelegateFactory_Factory(Provider<AudioPlaylistPresenter> presenterProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<AudioPlaylistManager> audioPlaylistManagerProvider,
      Provider<MediaLauncherFactory> mediaLauncherFactoryProvider,
      Provider<MediaPlayerProviderFactory> mediaPlayerProviderFactoryProvider,
      Provider<AudioManager> audioManagerProvider, Provider<NetworkDao> networkDaoProvider,
      Provider<RemoveItemFromPlayer> removeItemFromPlayerProvider) {
    this.presenterProvider = presenterProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.audioPlaylistManagerProvider = audioPlaylistManagerProvider;
    this.mediaLauncherFactoryProvider = mediaLauncherFactoryProvider;
    this.mediaPlayerProviderFactoryProvider = mediaPlayerProviderFactoryProvider;
    this.audioManagerProvider = audioManagerProvider;
    this.networkDaoProvider = networkDaoProvider;
    this.removeItemFromPlayerProvider = removeItemFromPlayerProvider;
  }

  /**
   * Delegates to the static provideInstance so that building from providers happens in one place,
   * shared with callers that hold providers but no factory object.
   */
  @Override
  public AudioPlaylistDelegateFactory get() {
    return provideInstance(
        presenterProvider,
        appConfigurationProvider,
        audioPlaylistManagerProvider,
        mediaLauncherFactoryProvider,
        mediaPlayerProviderFactoryProvider,
        audioManagerProvider,
        networkDaoProvider,
        removeItemFromPlayerProvider);
  }

  /**
   * Java evaluates the constructor arguments left to right, so the providers are resolved in
   * parameter order, starting with the presenter. If one provider throws, the later providers are
   * never called and no delegate factory is built. Each call constructs a new
   * AudioPlaylistDelegateFactory.
   */
  public static AudioPlaylistDelegateFactory provideInstance(
      Provider<AudioPlaylistPresenter> presenterProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<AudioPlaylistManager> audioPlaylistManagerProvider,
      Provider<MediaLauncherFactory> mediaLauncherFactoryProvider,
      Provider<MediaPlayerProviderFactory> mediaPlayerProviderFactoryProvider,
      Provider<AudioManager> audioManagerProvider, Provider<NetworkDao> networkDaoProvider,
      Provider<RemoveItemFromPlayer> removeItemFromPlayerProvider) {
    return new AudioPlaylistDelegateFactory(
        presenterProvider.get(),
        appConfigurationProvider.get(),
        audioPlaylistManagerProvider.get(),
        mediaLauncherFactoryProvider.get(),
        mediaPlayerProviderFactoryProvider.get(),
        audioManagerProvider.get(),
        networkDaoProvider.get(),
        removeItemFromPlayerProvider.get());
  }

  /**
   * Static entry point that is equivalent to the constructor. The providers are kept as given and
   * are not checked for null here.
   */
  public static AudioPlaylistDelegateFactory_Factory create(
      Provider<AudioPlaylistPresenter> presenterProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<AudioPlaylistManager> audioPlaylistManagerProvider,
      Provider<MediaLauncherFactory> mediaLauncherFactoryProvider,
      Provider<MediaPlayerProviderFactory> mediaPlayerProviderFactoryProvider,
      Provider<AudioManager> audioManagerProvider, Provider<NetworkDao> networkDaoProvider,
      Provider<RemoveItemFromPlayer> removeItemFromPlayerProvider) {
    return new AudioPlaylistDelegateFactory_Factory(
        presenterProvider,
        appConfigurationProvider,
        audioPlaylistManagerProvider,
        mediaLauncherFactoryProvider,
        mediaPlayerProviderFactoryProvider,
        audioManagerProvider,
        networkDaoProvider,
        removeItemFromPlayerProvider);
  }

  /**
   * Builds a delegate factory from resolved instances with no provider involved, passing each
   * argument straight to the constructor in the same order.
   */
  public static AudioPlaylistDelegateFactory newAudioPlaylistDelegateFactory(
      AudioPlaylistPresenter presenter, AppConfiguration appConfiguration,
      AudioPlaylistManager audioPlaylistManager, MediaLauncherFactory mediaLauncherFactory,
      MediaPlayerProviderFactory mediaPlayerProviderFactory, AudioManager audioManager,
      NetworkDao networkDao, RemoveItemFromPlayer removeItemFromPlayer) {
    return new AudioPlaylistDelegateFactory(
        presenter,
        appConfiguration,
        audioPlaylistManager,
        mediaLauncherFactory,
        mediaPlayerProviderFactory,
        audioManager,
        networkDao,
        removeItemFromPlayer);
  }
}
