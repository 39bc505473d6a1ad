/*
 * Yields a FavoritesDao by resolving the FavoritesDatabase binding and asking
 * AppModule.providesFavoritesDao to derive the DAO from it. Control runs from get to
 * provideInstance, which resolves the database. It then reaches the proxy method, which calls the
 * module and enforces a non-null result.
 */
package aero.panasonic.companion.di;

import aero.panasonic.companion.model.favorites.v2.FavoritesDao;
import aero.panasonic.companion.model.favorites.v2.FavoritesDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Delegates to AppModule.providesFavoritesDao; scoping (DoubleCheck) is applied by the component.
 */
public final class AppModule_ProvidesFavoritesDaoFactory implements Factory<FavoritesDao> {
  private final AppModule module;

  /**
   * The database is requested from this Provider on every get, so whether one database is shared
   * depends on how the component binds it.
   */
  private final Provider<FavoritesDatabase> databaseProvider;

  public AppModule_ProvidesFavoritesDaoFactory(AppModule module, Provider<FavoritesDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public FavoritesDao get() {
    return provideInstance(module, databaseProvider);
  }

  public static FavoritesDao provideInstance(AppModule module, Provider<FavoritesDatabase> databaseProvider) {
    return proxyProvidesFavoritesDao(module, databaseProvider.get());
  }

  public static AppModule_ProvidesFavoritesDaoFactory create(AppModule module, Provider<FavoritesDatabase> databaseProvider) {
    return new AppModule_ProvidesFavoritesDaoFactory(module, databaseProvider);
  }

  /**
   * A null DAO from the module raises NullPointerException here.
   */
  public static FavoritesDao proxyProvidesFavoritesDao(AppModule instance, FavoritesDatabase database) {
    return Preconditions.checkNotNull(
        instance.providesFavoritesDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
