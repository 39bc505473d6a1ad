/*
 * Builds AddFavoritesLocal objects from a FavoritesDao and a Jackson ObjectMapper taken from their
 * providers. Each get() resolves both providers and calls the constructor, returning a new
 * instance every time.
 */
package aero.panasonic.companion.domain.favorites;

import aero.panasonic.companion.model.favorites.v2.FavoritesDao;
import com.fasterxml.jackson.databind.ObjectMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new AddFavoritesLocal on each get(); whoever holds this factory decides whether to share one.
 */
public final class AddFavoritesLocal_Factory implements Factory<AddFavoritesLocal> {
  private final Provider<FavoritesDao> favoritesDaoProvider;

  /**
   * The ObjectMapper is only passed on here; how AddFavoritesLocal uses it is up to that class.
   */
  private final Provider<ObjectMapper> mapperProvider;

  public AddFavoritesLocal_Factory(Provider<FavoritesDao> favoritesDaoProvider, Provider<ObjectMapper> mapperProvider) {
    this.favoritesDaoProvider = favoritesDaoProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public AddFavoritesLocal get() {
    return provideInstance(favoritesDaoProvider, mapperProvider);
  }

  public static AddFavoritesLocal provideInstance(Provider<FavoritesDao> favoritesDaoProvider, Provider<ObjectMapper> mapperProvider) {
    // The dao is resolved before the mapper; a failure in the dao provider means the mapper
    // provider is not asked.
    return new AddFavoritesLocal(favoritesDaoProvider.get(), mapperProvider.get());
  }

  public static AddFavoritesLocal_Factory create(Provider<FavoritesDao> favoritesDaoProvider, Provider<ObjectMapper> mapperProvider) {
    return new AddFavoritesLocal_Factory(favoritesDaoProvider, mapperProvider);
  }

  public static AddFavoritesLocal newAddFavoritesLocal(FavoritesDao favoritesDao, ObjectMapper mapper) {
    // Builds directly from instances the caller already holds, without going through providers.
    return new AddFavoritesLocal(favoritesDao, mapper);
  }
}
