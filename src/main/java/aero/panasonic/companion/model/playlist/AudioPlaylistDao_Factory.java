/*
 * Supplies AudioPlaylistDao objects through Dagger's Factory interface from providers of a
 * MediaDao, an AudioPlaylistItemUriStore and a PlaylistItemFactory. get() defers to
 * provideInstance, which resolves the three providers in order and passes them to the constructor.
 * AudioPlaylistDao is @Singleton, so sharing one instance rests on how the component scopes it,
 * not on this factory.
 */
package aero.panasonic.companion.model.playlist;

import aero.panasonic.companion.model.media.dao.MediaDao;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new AudioPlaylistDao on each get(); whoever holds this factory decides whether to share one.
 */
public final class AudioPlaylistDao_Factory implements Factory<AudioPlaylistDao> {
  private final Provider<MediaDao> mediaDaoProvider;

  /**
   * Supplies the store through which AudioPlaylistDao reads and writes the ordered URI set.
   */
  private final Provider<AudioPlaylistItemUriStore> uriStoreProvider;

  private final Provider<PlaylistItemFactory> playlistItemFactoryProvider;

  public AudioPlaylistDao_Factory(Provider<MediaDao> mediaDaoProvider, Provider<AudioPlaylistItemUriStore> uriStoreProvider, Provider<PlaylistItemFactory> playlistItemFactoryProvider) {
    this.mediaDaoProvider = mediaDaoProvider;
    this.uriStoreProvider = uriStoreProvider;
    this.playlistItemFactoryProvider = playlistItemFactoryProvider;
  }

  @Override
  public AudioPlaylistDao get() {
    return provideInstance(mediaDaoProvider, uriStoreProvider, playlistItemFactoryProvider);
  }

  /**
   * If any provider's get() throws, the exception propagates and no AudioPlaylistDao is built.
   */
  public static AudioPlaylistDao provideInstance(Provider<MediaDao> mediaDaoProvider, Provider<AudioPlaylistItemUriStore> uriStoreProvider, Provider<PlaylistItemFactory> playlistItemFactoryProvider) {
    return new AudioPlaylistDao(mediaDaoProvider.get(), uriStoreProvider.get(), playlistItemFactoryProvider.get());
  }

  public static AudioPlaylistDao_Factory create(Provider<MediaDao> mediaDaoProvider, Provider<AudioPlaylistItemUriStore> uriStoreProvider, Provider<PlaylistItemFactory> playlistItemFactoryProvider) {
    return new AudioPlaylistDao_Factory(mediaDaoProvider, uriStoreProvider, playlistItemFactoryProvider);
  }

  /**
   * For callers that already hold the three values; skips the providers.
   */
  public static AudioPlaylistDao newAudioPlaylistDao(MediaDao mediaDao, AudioPlaylistItemUriStore uriStore, PlaylistItemFactory playlistItemFactory) {
    return new AudioPlaylistDao(mediaDao, uriStore, playlistItemFactory);
  }
}
