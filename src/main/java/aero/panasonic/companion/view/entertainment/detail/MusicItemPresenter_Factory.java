/*
 * Dagger factory that builds MusicItemPresenter from five providers. get calls provideInstance,
 * which pulls one value from each provider per call. So each get yields a new presenter whose
 * dependencies are whatever the providers return at that moment. create wraps a set of providers,
 * and newMusicItemPresenter skips providers for values already at hand.
 */
package aero.panasonic.companion.view.entertainment.detail;

import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.connectivity.PairingManager;
import aero.panasonic.companion.model.audio.AudioManager;
import aero.panasonic.companion.model.playlist.AudioPlaylistManager;
import aero.panasonic.companion.view.entertainment.playlist.RemoveItemFromPlayer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MusicItemPresenter_Factory implements Factory<MusicItemPresenter> {
  /**
   * One provider per constructor parameter, kept unresolved so nothing is fetched until get runs.
   */
  private final Provider<AudioPlaylistManager> audioPlaylistManagerProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<PairingManager> pairingManagerProvider;

  private final Provider<AudioManager> audioManagerProvider;

  private final Provider<RemoveItemFromPlayer> removeItemFromPlayerProvider;

  public MusicItemPresenter_Factory(
      Provider<AudioPlaylistManager> audioPlaylistManagerProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<PairingManager> pairingManagerProvider,
      Provider<AudioManager> audioManagerProvider,
      Provider<RemoveItemFromPlayer> removeItemFromPlayerProvider) {
    this.audioPlaylistManagerProvider = audioPlaylistManagerProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.pairingManagerProvider = pairingManagerProvider;
    this.audioManagerProvider = audioManagerProvider;
    this.removeItemFromPlayerProvider = removeItemFromPlayerProvider;
  }

  @Override
  public MusicItemPresenter get() {
    // Delegates to the static method, so instance and static creation share one path.
    return provideInstance(
        audioPlaylistManagerProvider,
        appConfigurationProvider,
        pairingManagerProvider,
        audioManagerProvider,
        removeItemFromPlayerProvider);
  }

  public static MusicItemPresenter provideInstance(
      Provider<AudioPlaylistManager> audioPlaylistManagerProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<PairingManager> pairingManagerProvider,
      Provider<AudioManager> audioManagerProvider,
      Provider<RemoveItemFromPlayer> removeItemFromPlayerProvider) {
    // Argument order must match the MusicItemPresenter constructor; all five types differ, so a
    // swap fails to compile, but a new constructor parameter needs changes in each method here.
    return new MusicItemPresenter(
        audioPlaylistManagerProvider.get(),
        appConfigurationProvider.get(),
        pairingManagerProvider.get(),
        audioManagerProvider.get(),
        removeItemFromPlayerProvider.get());
  }

  /**
   * Stores the providers in a new factory without calling any of them.
   */
  public static MusicItemPresenter_Factory create(
      Provider<AudioPlaylistManager> audioPlaylistManagerProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<PairingManager> pairingManagerProvider,
      Provider<AudioManager> audioManagerProvider,
      Provider<RemoveItemFromPlayer> removeItemFromPlayerProvider) {
    return new MusicItemPresenter_Factory(
        audioPlaylistManagerProvider,
        appConfigurationProvider,
        pairingManagerProvider,
        audioManagerProvider,
        removeItemFromPlayerProvider);
  }

  /**
   * Builds a presenter straight from resolved values, with no provider lookups.
   */
  public static MusicItemPresenter newMusicItemPresenter(
      AudioPlaylistManager audioPlaylistManager,
      AppConfiguration appConfiguration,
      PairingManager pairingManager,
      AudioManager audioManager,
      RemoveItemFromPlayer removeItemFromPlayer) {
    return new MusicItemPresenter(
        audioPlaylistManager,
        appConfiguration,
        pairingManager,
        audioManager,
        removeItemFromPlayer);
  }
}
