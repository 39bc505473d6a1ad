/*
 * Builds FavoritesPresenter objects for Dagger from five dependencies: the favorites
 * configuration, the app configuration, the SyncFavorites and GetAllFavorites use cases, and an
 * IsPaired check. The instance method get() passes the stored providers to provideInstance.
 * provideInstance reads each provider once, in constructor order, and builds the presenter.
 * newFavoritesPresenter is the path for callers that already have the five values.
 */
package aero.panasonic.companion.view.favorites.v2;

import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.domain.favorites.GetAllFavorites;
import aero.panasonic.companion.domain.favorites.SyncFavorites;
import aero.panasonic.companion.domain.pairing.IsPaired;
import aero.panasonic.companion.view.config.FavoritesConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoritesPresenter_Factory implements Factory<FavoritesPresenter> {
  private final Provider<FavoritesConfiguration> favoritesConfigurationProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<SyncFavorites> syncFavoritesProvider;

  private final Provider<IsPaired> isPairedProvider;

  private final Provider<GetAllFavorites> getAllFavoritesProvider;

  /**
   * Only stores the providers; no dependency is requested until get() runs.
   */
  public FavoritesPresenter_Factory(
      Provider<FavoritesConfiguration> favoritesConfigurationProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<SyncFavorites> syncFavoritesProvider, Provider<IsPaired> isPairedProvider,
      Provider<GetAllFavorites> getAllFavoritesProvider) {
    this.favoritesConfigurationProvider = favoritesConfigurationProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.syncFavoritesProvider = syncFavoritesProvider;
    this.isPairedProvider = isPairedProvider;
    this.getAllFavoritesProvider = getAllFavoritesProvider;
  }

  /**
   * Nothing is cached here, so every call returns a newly constructed presenter.
   */
  @Override
  public FavoritesPresenter get() {
    return provideInstance(favoritesConfigurationProvider, appConfigurationProvider, syncFavoritesProvider, isPairedProvider, getAllFavoritesProvider);
  }

  /**
   * The providers are read left to right as the constructor arguments are evaluated. If one
   * throws, the ones after it are never asked and no presenter is built.
   */
  public static FavoritesPresenter provideInstance(
      Provider<FavoritesConfiguration> favoritesConfigurationProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<SyncFavorites> syncFavoritesProvider, Provider<IsPaired> isPairedProvider,
      Provider<GetAllFavorites> getAllFavoritesProvider) {
    return new FavoritesPresenter(favoritesConfigurationProvider.get(), appConfigurationProvider.get(), syncFavoritesProvider.get(), isPairedProvider.get(), getAllFavoritesProvider.get());
  }

  /**
   * Static counterpart of the constructor; like it, it fetches nothing.
   */
  public static FavoritesPresenter_Factory create(
      Provider<FavoritesConfiguration> favoritesConfigurationProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<SyncFavorites> syncFavoritesProvider, Provider<IsPaired> isPairedProvider,
      Provider<GetAllFavorites> getAllFavoritesProvider) {
    return new FavoritesPresenter_Factory(favoritesConfigurationProvider, appConfigurationProvider, syncFavoritesProvider, isPairedProvider, getAllFavoritesProvider);
  }

  /**
   * Takes the five values in the constructor's own order: the two configuration objects first,
   * then SyncFavorites, IsPaired and GetAllFavorites.
   */
  public static FavoritesPresenter newFavoritesPresenter(
      FavoritesConfiguration favoritesConfiguration, AppConfiguration appConfiguration,
      SyncFavorites syncFavorites, IsPaired isPaired, GetAllFavorites getAllFavorites) {
    return new FavoritesPresenter(favoritesConfiguration, appConfiguration, syncFavorites, isPaired, getAllFavorites);
  }
}
