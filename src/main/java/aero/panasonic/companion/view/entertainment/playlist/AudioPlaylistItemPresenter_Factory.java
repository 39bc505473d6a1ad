/*
 * Supplies AudioPlaylistItemPresenter objects through Dagger's Factory interface. It keeps five
 * javax.inject Providers and resolves them only when a presenter is requested. Calling get goes to
 * the static provideInstance, which calls each provider's get() in constructor order and builds a
 * new presenter on every call. create builds this factory from providers, while
 * newAudioPlaylistItemPresenter builds a presenter directly from values that are already resolved.
 */
package aero.panasonic.companion.view.entertainment.playlist;

import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.connectivity.PairedPlaybackManager;
import aero.panasonic.companion.connectivity.PairingManager;
import aero.panasonic.companion.model.audio.AudioPlaybackStateManager;
import aero.panasonic.companion.model.playlist.AudioPlaylistManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AudioPlaylistItemPresenter_Factory implements Factory<AudioPlaylistItemPresenter> {
  /**
   * The providers are kept unresolved, so a dependency is looked up each time a presenter is built
   * rather than once when this factory is created.
   */
  private final Provider<AudioPlaybackStateManager> audioPlaybackStateManagerProvider;

  private final Provider<PairingManager> pairingManagerProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<PairedPlaybackManager> pairedPlaybackManagerProvider;

  private final Provider<AudioPlaylistManager> audioPlaylistManagerProvider;

  /**
   * Only stores the providers and calls none of them. The static create method is equivalent.
   */
  public AudioPlaylistItemPresenter_Factory(
      Provider<AudioPlaybackStateManager> audioPlaybackStateManagerProvider,
      Provider<PairingManager> pairingManagerProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<PairedPlaybackManager> pairedPlaybackManagerProvider,
      Provider<AudioPlaylistManager> audioPlaylistManagerProvider) {
    this.audioPlaybackStateManagerProvider = audioPlaybackStateManagerProvider;
    this.pairingManagerProvider = pairingManagerProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.pairedPlaybackManagerProvider = pairedPlaybackManagerProvider;
    this.audioPlaylistManagerProvider = audioPlaylistManagerProvider;
  }

  /**
   * Delegates to the static provideInstance so that building from providers happens in one place.
   */
  @Override
  public AudioPlaylistItemPresenter get() {
    return provideInstance(
        audioPlaybackStateManagerProvider,
        pairingManagerProvider,
        appConfigurationProvider,
        pairedPlaybackManagerProvider,
        audioPlaylistManagerProvider);
  }

  /**
   * The arguments are evaluated left to right, so the playback state manager is resolved first and
   * the playlist manager last. A provider that throws stops construction before the later ones
   * run. Each call returns a new presenter.
   */
  public static AudioPlaylistItemPresenter provideInstance(
      Provider<AudioPlaybackStateManager> audioPlaybackStateManagerProvider,
      Provider<PairingManager> pairingManagerProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<PairedPlaybackManager> pairedPlaybackManagerProvider,
      Provider<AudioPlaylistManager> audioPlaylistManagerProvider) {
    return new AudioPlaylistItemPresenter(
        audioPlaybackStateManagerProvider.get(),
        pairingManagerProvider.get(),
        appConfigurationProvider.get(),
        pairedPlaybackManagerProvider.get(),
        audioPlaylistManagerProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. The providers are stored as given, without
   * null checks.
   */
  public static AudioPlaylistItemPresenter_Factory create(
      Provider<AudioPlaybackStateManager> audioPlaybackStateManagerProvider,
      Provider<PairingManager> pairingManagerProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<PairedPlaybackManager> pairedPlaybackManagerProvider,
      Provider<AudioPlaylistManager> audioPlaylistManagerProvider) {
    return new AudioPlaylistItemPresenter_Factory(
        audioPlaybackStateManagerProvider,
        pairingManagerProvider,
        appConfigurationProvider,
        pairedPlaybackManagerProvider,
        audioPlaylistManagerProvider);
  }

  /**
   * Builds a presenter from resolved instances, bypassing the providers, and passes each argument
   * to the constructor in the same order.
   */
  public static AudioPlaylistItemPresenter newAudioPlaylistItemPresenter(
      AudioPlaybackStateManager audioPlaybackStateManager, PairingManager pairingManager,
      AppConfiguration appConfiguration, PairedPlaybackManager pairedPlaybackManager,
      AudioPlaylistManager audioPlaylistManager) {
    return new AudioPlaylistItemPresenter(
        audioPlaybackStateManager,
        pairingManager,
        appConfiguration,
        pairedPlaybackManager,
        audioPlaylistManager);
  }
}
