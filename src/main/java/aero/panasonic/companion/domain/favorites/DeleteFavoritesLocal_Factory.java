/*
 * Supplies DeleteFavoritesLocal objects made from a FavoritesDao and an ObjectMapper. get() passes
 * the two stored providers to the static provideInstance, which asks each provider for a value and
 * hands both to the constructor. create only wraps providers, and newDeleteFavoritesLocal skips
 * providers and takes ready values.
 */
package aero.panasonic.companion.domain.favorites;

import aero.panasonic.companion.model.favorites.v2.FavoritesDao;
import com.fasterxml.jackson.databind.ObjectMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new DeleteFavoritesLocal on each get(); whoever holds this factory decides whether to share one.
 */
public final class DeleteFavoritesLocal_Factory implements Factory<DeleteFavoritesLocal> {
  private final Provider<FavoritesDao> favoritesDaoProvider;

  private final Provider<ObjectMapper> mapperProvider;

  /**
   * Only stores the providers and calls neither of them, so building the factory never builds a
   * DAO or a mapper.
   */
  public DeleteFavoritesLocal_Factory(Provider<FavoritesDao> favoritesDaoProvider, Provider<ObjectMapper> mapperProvider) {
    this.favoritesDaoProvider = favoritesDaoProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public DeleteFavoritesLocal get() {
    return provideInstance(favoritesDaoProvider, mapperProvider);
  }

  public static DeleteFavoritesLocal provideInstance(Provider<FavoritesDao> favoritesDaoProvider, Provider<ObjectMapper> mapperProvider) {
    // Java evaluates arguments left to right, so the DAO provider is asked before the mapper
    // provider.
    return new DeleteFavoritesLocal(favoritesDaoProvider.get(), mapperProvider.get());
  }

  public static DeleteFavoritesLocal_Factory create(Provider<FavoritesDao> favoritesDaoProvider, Provider<ObjectMapper> mapperProvider) {
    return new DeleteFavoritesLocal_Factory(favoritesDaoProvider, mapperProvider);
  }

  public static DeleteFavoritesLocal newDeleteFavoritesLocal(FavoritesDao favoritesDao, ObjectMapper mapper) {
    return new DeleteFavoritesLocal(favoritesDao, mapper);
  }
}
