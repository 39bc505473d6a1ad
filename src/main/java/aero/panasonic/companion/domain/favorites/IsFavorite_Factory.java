/*
 * Supplies IsFavorite objects built from a FavoritesDao, an ObjectMapper, a
 * ShouldFavoriteTvEpisodes and a MediaDao. The four providers are stored at construction and read
 * only when get() runs, through the static provideInstance, which takes one value from each and
 * passes them in the constructor's order. create returns a fresh factory over the given providers,
 * and newIsFavorite bypasses providers for callers that hold the four values.
 */
package aero.panasonic.companion.domain.favorites;

import aero.panasonic.companion.model.favorites.v2.FavoritesDao;
import aero.panasonic.companion.model.media.dao.MediaDao;
import com.fasterxml.jackson.databind.ObjectMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new IsFavorite on each get(); whoever holds this factory decides whether to share one.
 */
public final class IsFavorite_Factory implements Factory<IsFavorite> {
  private final Provider<FavoritesDao> favoritesDaoProvider;

  private final Provider<ObjectMapper> mapperProvider;

  /**
   * Each get() asks this provider again, so unless it is scoped, every IsFavorite gets its own
   * ShouldFavoriteTvEpisodes.
   */
  private final Provider<ShouldFavoriteTvEpisodes> shouldFavoriteTvEpisodesProvider;

  private final Provider<MediaDao> mediaDaoProvider;

  public IsFavorite_Factory(Provider<FavoritesDao> favoritesDaoProvider, Provider<ObjectMapper> mapperProvider, Provider<ShouldFavoriteTvEpisodes> shouldFavoriteTvEpisodesProvider, Provider<MediaDao> mediaDaoProvider) {
    this.favoritesDaoProvider = favoritesDaoProvider;
    this.mapperProvider = mapperProvider;
    this.shouldFavoriteTvEpisodesProvider = shouldFavoriteTvEpisodesProvider;
    this.mediaDaoProvider = mediaDaoProvider;
  }

  @Override
  public IsFavorite get() {
    return provideInstance(favoritesDaoProvider, mapperProvider, shouldFavoriteTvEpisodesProvider, mediaDaoProvider);
  }

  public static IsFavorite provideInstance(Provider<FavoritesDao> favoritesDaoProvider, Provider<ObjectMapper> mapperProvider, Provider<ShouldFavoriteTvEpisodes> shouldFavoriteTvEpisodesProvider, Provider<MediaDao> mediaDaoProvider) {
    // Arguments run left to right: DAO, mapper, episode check, media DAO. A provider that throws
    // stops the build before the later providers are asked.
    return new IsFavorite(favoritesDaoProvider.get(), mapperProvider.get(), shouldFavoriteTvEpisodesProvider.get(), mediaDaoProvider.get());
  }

  public static IsFavorite_Factory create(Provider<FavoritesDao> favoritesDaoProvider, Provider<ObjectMapper> mapperProvider, Provider<ShouldFavoriteTvEpisodes> shouldFavoriteTvEpisodesProvider, Provider<MediaDao> mediaDaoProvider) {
    return new IsFavorite_Factory(favoritesDaoProvider, mapperProvider, shouldFavoriteTvEpisodesProvider, mediaDaoProvider);
  }

  public static IsFavorite newIsFavorite(FavoritesDao favoritesDao, ObjectMapper mapper, ShouldFavoriteTvEpisodes shouldFavoriteTvEpisodes, MediaDao mediaDao) {
    return new IsFavorite(favoritesDao, mapper, shouldFavoriteTvEpisodes, mediaDao);
  }
}
