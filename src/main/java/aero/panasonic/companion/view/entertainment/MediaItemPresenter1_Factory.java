/*
 * Lets Dagger build MediaItemPresenter1 from eight providers. get() and the static provideInstance
 * share one path that resolves every provider and calls the presenter's constructor. create wraps
 * the providers in a new factory, and newMediaItemPresenter1 builds a presenter straight from
 * values already in hand.
 */
package aero.panasonic.companion.view.entertainment;

import aero.panasonic.companion.concurrent.UiExecutor;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.domain.favorites.AddFavorite;
import aero.panasonic.companion.domain.favorites.IsFavorite;
import aero.panasonic.companion.domain.favorites.RemoveFavorite;
import aero.panasonic.companion.model.playback.PlaybackManager;
import aero.panasonic.companion.view.config.FavoritesConfiguration;
import dagger.internal.Factory;
import java.util.concurrent.Executor;
import javax.inject.Provider;

/**
 * Builds a new MediaItemPresenter1 on each get(); whoever holds this factory decides whether to share one.
 */
public final class MediaItemPresenter1_Factory implements Factory<MediaItemPresenter1> {
  /**
   * Every provider field is read only on get(), so the configuration, playback and favorites
   * objects are fetched afresh for each presenter built. Whether they turn out to be shared
   * instances depends on their bindings.
   */
  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<FavoritesConfiguration> favoritesConfigurationProvider;

  private final Provider<PlaybackManager> playbackManagerProvider;

  /**
   * Supplies the plain Executor, which is a separate binding from the UiExecutor provider below.
   */
  private final Provider<Executor> backgroundExecutorProvider;

  private final Provider<UiExecutor> uiExecutorProvider;

  /**
   * The three favorites providers feed the add, remove and is-favorite use cases, one provider
   * each.
   */
  private final Provider<AddFavorite> addFavoriteProvider;

  private final Provider<RemoveFavorite> removeFavoriteProvider;

  private final Provider<IsFavorite> isFavoriteProvider;

  /**
   * Stores the providers without resolving them.
   */
  public MediaItemPresenter1_Factory(Provider<AppConfiguration> appConfigurationProvider, Provider<FavoritesConfiguration> favoritesConfigurationProvider, Provider<PlaybackManager> playbackManagerProvider, Provider<Executor> backgroundExecutorProvider, Provider<UiExecutor> uiExecutorProvider, Provider<AddFavorite> addFavoriteProvider, Provider<RemoveFavorite> removeFavoriteProvider, Provider<IsFavorite> isFavoriteProvider) {
    this.appConfigurationProvider = appConfigurationProvider;
    this.favoritesConfigurationProvider = favoritesConfigurationProvider;
    this.playbackManagerProvider = playbackManagerProvider;
    this.backgroundExecutorProvider = backgroundExecutorProvider;
    this.uiExecutorProvider = uiExecutorProvider;
    this.addFavoriteProvider = addFavoriteProvider;
    this.removeFavoriteProvider = removeFavoriteProvider;
    this.isFavoriteProvider = isFavoriteProvider;
  }

  @Override
  public MediaItemPresenter1 get() {
    // Delegates to provideInstance so that both entry points build the same way.
    return provideInstance(appConfigurationProvider, favoritesConfigurationProvider, playbackManagerProvider, backgroundExecutorProvider, uiExecutorProvider, addFavoriteProvider, removeFavoriteProvider, isFavoriteProvider);
  }

  public static MediaItemPresenter1 provideInstance(Provider<AppConfiguration> appConfigurationProvider, Provider<FavoritesConfiguration> favoritesConfigurationProvider, Provider<PlaybackManager> playbackManagerProvider, Provider<Executor> backgroundExecutorProvider, Provider<UiExecutor> uiExecutorProvider, Provider<AddFavorite> addFavoriteProvider, Provider<RemoveFavorite> removeFavoriteProvider, Provider<IsFavorite> isFavoriteProvider) {
    // Resolves the eight providers once each, in parameter order. Every parameter has a distinct
    // type, so an argument placed in the wrong slot fails to compile.
    return new MediaItemPresenter1(appConfigurationProvider.get(), favoritesConfigurationProvider.get(), playbackManagerProvider.get(), backgroundExecutorProvider.get(), uiExecutorProvider.get(), addFavoriteProvider.get(), removeFavoriteProvider.get(), isFavoriteProvider.get());
  }

  public static MediaItemPresenter1_Factory create(Provider<AppConfiguration> appConfigurationProvider, Provider<FavoritesConfiguration> favoritesConfigurationProvider, Provider<PlaybackManager> playbackManagerProvider, Provider<Executor> backgroundExecutorProvider, Provider<UiExecutor> uiExecutorProvider, Provider<AddFavorite> addFavoriteProvider, Provider<RemoveFavorite> removeFavoriteProvider, Provider<IsFavorite> isFavoriteProvider) {
    // Does the same as the constructor, as a static call.
    return new MediaItemPresenter1_Factory(appConfigurationProvider, favoritesConfigurationProvider, playbackManagerProvider, backgroundExecutorProvider, uiExecutorProvider, addFavoriteProvider, removeFavoriteProvider, isFavoriteProvider);
  }

  public static MediaItemPresenter1 newMediaItemPresenter1(AppConfiguration appConfiguration, FavoritesConfiguration favoritesConfiguration, PlaybackManager playbackManager, Executor backgroundExecutor, UiExecutor uiExecutor, AddFavorite addFavorite, RemoveFavorite removeFavorite, IsFavorite isFavorite) {
    // Bypasses the providers; the caller supplies each dependency already built.
    return new MediaItemPresenter1(appConfiguration, favoritesConfiguration, playbackManager, backgroundExecutor, uiExecutor, addFavorite, removeFavorite, isFavorite);
  }
}
