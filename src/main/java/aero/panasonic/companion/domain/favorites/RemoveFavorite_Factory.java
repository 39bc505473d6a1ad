/*
 * Supplies RemoveFavorite objects from a ShouldFavoriteTvEpisodes, a MediaDao and a
 * RemoveFavorites. get() delegates to provideInstance, which pulls one value from each stored
 * provider and passes them to the constructor in that order. create wraps providers without
 * building anything, and newRemoveFavorite builds from values already in hand.
 */
package aero.panasonic.companion.domain.favorites;

import aero.panasonic.companion.model.media.dao.MediaDao;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new RemoveFavorite on each get(); whoever holds this factory decides whether to share one.
 */
public final class RemoveFavorite_Factory implements Factory<RemoveFavorite> {
  private final Provider<ShouldFavoriteTvEpisodes> shouldFavoriteTvEpisodesProvider;

  private final Provider<MediaDao> mediaDaoProvider;

  /**
   * Called anew on every get(). When it is a RemoveFavorites_Factory, that call in turn asks for
   * an IsPaired, both delete objects and a PairingManager.
   */
  private final Provider<RemoveFavorites> removeFavoritesProvider;

  public RemoveFavorite_Factory(Provider<ShouldFavoriteTvEpisodes> shouldFavoriteTvEpisodesProvider, Provider<MediaDao> mediaDaoProvider, Provider<RemoveFavorites> removeFavoritesProvider) {
    this.shouldFavoriteTvEpisodesProvider = shouldFavoriteTvEpisodesProvider;
    this.mediaDaoProvider = mediaDaoProvider;
    this.removeFavoritesProvider = removeFavoritesProvider;
  }

  @Override
  public RemoveFavorite get() {
    return provideInstance(shouldFavoriteTvEpisodesProvider, mediaDaoProvider, removeFavoritesProvider);
  }

  public static RemoveFavorite provideInstance(Provider<ShouldFavoriteTvEpisodes> shouldFavoriteTvEpisodesProvider, Provider<MediaDao> mediaDaoProvider, Provider<RemoveFavorites> removeFavoritesProvider) {
    // Three get() calls make three RemoveFavorite objects and ask each provider three times.
    return new RemoveFavorite(shouldFavoriteTvEpisodesProvider.get(), mediaDaoProvider.get(), removeFavoritesProvider.get());
  }

  public static RemoveFavorite_Factory create(Provider<ShouldFavoriteTvEpisodes> shouldFavoriteTvEpisodesProvider, Provider<MediaDao> mediaDaoProvider, Provider<RemoveFavorites> removeFavoritesProvider) {
    return new RemoveFavorite_Factory(shouldFavoriteTvEpisodesProvider, mediaDaoProvider, removeFavoritesProvider);
  }

  public static RemoveFavorite newRemoveFavorite(ShouldFavoriteTvEpisodes shouldFavoriteTvEpisodes, MediaDao mediaDao, RemoveFavorites removeFavorites) {
    return new RemoveFavorite(shouldFavoriteTvEpisodes, mediaDao, removeFavorites);
  }
}
