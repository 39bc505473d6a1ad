/*
 * Builds FavoritesListPresenter objects for Dagger from a GetFavoritesForCategory and a
 * StringResolver. get() hands the stored providers to provideInstance, which reads one value from
 * each and calls the presenter's constructor. newFavoritesListPresenter does the same with values
 * already in hand.
 */
package aero.panasonic.companion.view.favorites.v2;

import aero.panasonic.companion.domain.favorites.GetFavoritesForCategory;
import aero.panasonic.companion.view.stringresolver.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoritesListPresenter_Factory implements Factory<FavoritesListPresenter> {
  private final Provider<GetFavoritesForCategory> getFavoritesForCategoryProvider;

  private final Provider<StringResolver> stringResolverProvider;

  public FavoritesListPresenter_Factory(
      Provider<GetFavoritesForCategory> getFavoritesForCategoryProvider,
      Provider<StringResolver> stringResolverProvider) {
    this.getFavoritesForCategoryProvider = getFavoritesForCategoryProvider;
    this.stringResolverProvider = stringResolverProvider;
  }

  /**
   * Nothing is cached here, so each call constructs a new presenter; any sharing comes from
   * scoping outside this class.
   */
  @Override
  public FavoritesListPresenter get() {
    return provideInstance(getFavoritesForCategoryProvider, stringResolverProvider);
  }

  public static FavoritesListPresenter provideInstance(
      Provider<GetFavoritesForCategory> getFavoritesForCategoryProvider,
      Provider<StringResolver> stringResolverProvider) {
    return new FavoritesListPresenter(getFavoritesForCategoryProvider.get(), stringResolverProvider.get());
  }

  public static FavoritesListPresenter_Factory create(
      Provider<GetFavoritesForCategory> getFavoritesForCategoryProvider,
      Provider<StringResolver> stringResolverProvider) {
    return new FavoritesListPresenter_Factory(getFavoritesForCategoryProvider, stringResolverProvider);
  }

  /**
   * The arguments follow the constructor's order: the use case first, the resolver second.
   */
  public static FavoritesListPresenter newFavoritesListPresenter(
      GetFavoritesForCategory getFavoritesForCategory, StringResolver stringResolver) {
    return new FavoritesListPresenter(getFavoritesForCategory, stringResolver);
  }
}
