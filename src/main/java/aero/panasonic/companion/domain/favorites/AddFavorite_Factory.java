/*
 * Builds AddFavorite objects by calling its constructor with a MediaDao, a
 * ShouldFavoriteTvEpisodes and an AddFavorites taken from their providers. There is no module and
 * no null check here, because a constructor cannot return null. Each get() asks all three
 * providers again and returns a new AddFavorite, so sharing one is up to whoever wraps this
 * factory.
 */
package aero.panasonic.companion.domain.favorites;

import aero.panasonic.companion.model.media.dao.MediaDao;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new AddFavorite on each get(); whoever holds this factory decides whether to share one.
 */
public final class AddFavorite_Factory implements Factory<AddFavorite> {
  private final Provider<MediaDao> mediaDaoProvider;

  private final Provider<ShouldFavoriteTvEpisodes> shouldFavoriteTvEpisodesProvider;

  /**
   * The AddFavorites dependency is whatever this provider returns; this factory neither caches it
   * nor checks it for null.
   */
  private final Provider<AddFavorites> addFavoritesProvider;

  public AddFavorite_Factory(Provider<MediaDao> mediaDaoProvider, Provider<ShouldFavoriteTvEpisodes> shouldFavoriteTvEpisodesProvider, Provider<AddFavorites> addFavoritesProvider) {
    this.mediaDaoProvider = mediaDaoProvider;
    this.shouldFavoriteTvEpisodesProvider = shouldFavoriteTvEpisodesProvider;
    this.addFavoritesProvider = addFavoritesProvider;
  }

  @Override
  public AddFavorite get() {
    return provideInstance(mediaDaoProvider, shouldFavoriteTvEpisodesProvider, addFavoritesProvider);
  }

  public static AddFavorite provideInstance(Provider<MediaDao> mediaDaoProvider, Provider<ShouldFavoriteTvEpisodes> shouldFavoriteTvEpisodesProvider, Provider<AddFavorites> addFavoritesProvider) {
    // Providers are asked in constructor-argument order, dao first; one that throws stops
    // construction before the later ones are asked.
    return new AddFavorite(mediaDaoProvider.get(), shouldFavoriteTvEpisodesProvider.get(), addFavoritesProvider.get());
  }

  public static AddFavorite_Factory create(Provider<MediaDao> mediaDaoProvider, Provider<ShouldFavoriteTvEpisodes> shouldFavoriteTvEpisodesProvider, Provider<AddFavorites> addFavoritesProvider) {
    // Only stores the three providers; nothing is resolved until get().
    return new AddFavorite_Factory(mediaDaoProvider, shouldFavoriteTvEpisodesProvider, addFavoritesProvider);
  }

  public static AddFavorite newAddFavorite(MediaDao mediaDao, ShouldFavoriteTvEpisodes shouldFavoriteTvEpisodes, AddFavorites addFavorites) {
    // For callers that already hold the three dependencies: builds directly and skips the
    // providers entirely.
    return new AddFavorite(mediaDao, shouldFavoriteTvEpisodes, addFavorites);
  }
}
