/*
 * Builds the LayoutInflater.Factory for Dagger from twenty-one collaborators covering typefaces,
 * Picasso image loading, favorites, playback and playlists, two executors, navigation intents,
 * weather and category images, strings and network data. Every collaborator is held as a Provider
 * and resolved only when get runs. get passes the module and all providers to provideInstance,
 * which resolves each in parameter order and forwards the instances to
 * proxyProvideLayoutInflatorFactory. That method calls AppModule.provideLayoutInflatorFactory and
 * throws NullPointerException on a null result, so a null from the module fails at injection.
 */
package aero.panasonic.companion.di;

import aero.panasonic.companion.concurrent.UiExecutor;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.domain.favorites.AddFavorite;
import aero.panasonic.companion.domain.favorites.IsFavorite;
import aero.panasonic.companion.domain.favorites.RemoveFavorite;
import aero.panasonic.companion.model.favorites.FavoritesManager;
import aero.panasonic.companion.model.media.CategoryImageResProvider;
import aero.panasonic.companion.model.media.ImageHelper;
import aero.panasonic.companion.model.network.NetworkDao;
import aero.panasonic.companion.model.playback.PlaybackManager;
import aero.panasonic.companion.model.playlist.VideoPlaylistManager;
import aero.panasonic.companion.model.weather.WeatherImageProvider;
import aero.panasonic.companion.view.config.FavoritesConfiguration;
import aero.panasonic.companion.view.entertainment.MediaItemPresenter1;
import aero.panasonic.companion.view.entertainment.MediaLauncherFactory;
import aero.panasonic.companion.view.stringresolver.StringResolver;
import aero.panasonic.companion.view.widget.navdrawer.TargetScreenIntentInflator;
import aero.panasonic.seatback.QueueLauncher;
import android.view.LayoutInflater;
import com.squareup.picasso.Picasso;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.mercury.android.typefaced.TypefaceManager;
import java.util.concurrent.Executor;
import javax.inject.Provider;

/**
 * Delegates to AppModule.provideLayoutInflatorFactory; scoping (DoubleCheck) is applied by the component.
 */
public final class AppModule_ProvideLayoutInflatorFactoryFactory implements Factory<LayoutInflater.Factory> {
  /**
   * Module that performs the construction; this class only gathers its twenty-one arguments.
   */
  private final AppModule module;

  private final Provider<TypefaceManager> typefaceManagerProvider;

  private final Provider<Picasso> picassoProvider;

  /**
   * Favorites reach the module both through this manager and through the separate AddFavorite,
   * RemoveFavorite and IsFavorite providers below; the module receives all four.
   */
  private final Provider<FavoritesManager> favoritesManagerProvider;

  private final Provider<FavoritesConfiguration> favoritesConfigurationProvider;

  /**
   * Imported from the seatback package rather than the companion packages that supply most other
   * collaborators.
   */
  private final Provider<QueueLauncher> queueLauncherProvider;

  /**
   * AppConfiguration is also a dependency of the home view, image metadata and flight tracker
   * bindings in this package, so changes to its binding affect all of them.
   */
  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<MediaLauncherFactory> mediaLauncherFactoryProvider;

  private final Provider<VideoPlaylistManager> videoPlaylistManagerProvider;

  private final Provider<PlaybackManager> playbackManagerProvider;

  /**
   * Bound by the plain Executor type, unlike the foreground executor which has its own UiExecutor
   * type; whichever Executor binding the component supplies is what the module receives as
   * backgroundExecutor.
   */
  private final Provider<Executor> backgroundExecutorProvider;

  private final Provider<UiExecutor> foregroundExecutorProvider;

  private final Provider<TargetScreenIntentInflator> targetScreenIntentInflatorProvider;

  private final Provider<WeatherImageProvider> weatherImageProviderProvider;

  private final Provider<ImageHelper> imageHelperProvider;

  private final Provider<CategoryImageResProvider> categoryImageResProviderProvider;

  /**
   * NetworkDao is shared with the flight tracker binding in this package; both receive whatever
   * the NetworkDao provider returns.
   */
  private final Provider<NetworkDao> networkDaoProvider;

  private final Provider<MediaItemPresenter1> mediaItemPresenter1Provider;

  private final Provider<StringResolver> stringResolverProvider;

  /**
   * The three favorites use cases are the last arguments, so they are resolved only after every
   * other provider has succeeded.
   */
  private final Provider<AddFavorite> addFavoriteProvider;

  private final Provider<RemoveFavorite> removeFavoriteProvider;

  private final Provider<IsFavorite> isFavoriteProvider;

  /**
   * Only stores the references; no provider's get is called here, so construction is just
   * twenty-two field assignments.
   */
  public AppModule_ProvideLayoutInflatorFactoryFactory(AppModule module, Provider<TypefaceManager> typefaceManagerProvider, Provider<Picasso> picassoProvider, Provider<FavoritesManager> favoritesManagerProvider, Provider<FavoritesConfiguration> favoritesConfigurationProvider, Provider<QueueLauncher> queueLauncherProvider, Provider<AppConfiguration> appConfigurationProvider, Provider<MediaLauncherFactory> mediaLauncherFactoryProvider, Provider<VideoPlaylistManager> videoPlaylistManagerProvider, Provider<PlaybackManager> playbackManagerProvider, Provider<Executor> backgroundExecutorProvider, Provider<UiExecutor> foregroundExecutorProvider, Provider<TargetScreenIntentInflator> targetScreenIntentInflatorProvider, Provider<WeatherImageProvider> weatherImageProviderProvider, Provider<ImageHelper> imageHelperProvider, Provider<CategoryImageResProvider> categoryImageResProviderProvider, Provider<NetworkDao> networkDaoProvider, Provider<MediaItemPresenter1> mediaItemPresenter1Provider, Provider<StringResolver> stringResolverProvider, Provider<AddFavorite> addFavoriteProvider, Provider<RemoveFavorite> removeFavoriteProvider, Provider<IsFavorite> isFavoriteProvider) {
    this.module = module;
    this.typefaceManagerProvider = typefaceManagerProvider;
    this.picassoProvider = picassoProvider;
    this.favoritesManagerProvider = favoritesManagerProvider;
    this.favoritesConfigurationProvider = favoritesConfigurationProvider;
    this.queueLauncherProvider = queueLauncherProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.mediaLauncherFactoryProvider = mediaLauncherFactoryProvider;
    this.videoPlaylistManagerProvider = videoPlaylistManagerProvider;
    this.playbackManagerProvider = playbackManagerProvider;
    this.backgroundExecutorProvider = backgroundExecutorProvider;
    this.foregroundExecutorProvider = foregroundExecutorProvider;
    this.targetScreenIntentInflatorProvider = targetScreenIntentInflatorProvider;
    this.weatherImageProviderProvider = weatherImageProviderProvider;
    this.imageHelperProvider = imageHelperProvider;
    this.categoryImageResProviderProvider = categoryImageResProviderProvider;
    this.networkDaoProvider = networkDaoProvider;
    this.mediaItemPresenter1Provider = mediaItemPresenter1Provider;
    this.stringResolverProvider = stringResolverProvider;
    this.addFavoriteProvider = addFavoriteProvider;
    this.removeFavoriteProvider = removeFavoriteProvider;
    this.isFavoriteProvider = isFavoriteProvider;
  }

  @Override
  public LayoutInflater.Factory get() {
    // No instance is cached here; each call resolves all twenty-one providers and runs the module
    // method again.
    return provideInstance(module, typefaceManagerProvider, picassoProvider, favoritesManagerProvider, favoritesConfigurationProvider, queueLauncherProvider, appConfigurationProvider, mediaLauncherFactoryProvider, videoPlaylistManagerProvider, playbackManagerProvider, backgroundExecutorProvider, foregroundExecutorProvider, targetScreenIntentInflatorProvider, weatherImageProviderProvider, imageHelperProvider, categoryImageResProviderProvider, networkDaoProvider, mediaItemPresenter1Provider, stringResolverProvider, addFavoriteProvider, removeFavoriteProvider, isFavoriteProvider);
  }

  public static LayoutInflater.Factory provideInstance(AppModule module, Provider<TypefaceManager> typefaceManagerProvider, Provider<Picasso> picassoProvider, Provider<FavoritesManager> favoritesManagerProvider, Provider<FavoritesConfiguration> favoritesConfigurationProvider, Provider<QueueLauncher> queueLauncherProvider, Provider<AppConfiguration> appConfigurationProvider, Provider<MediaLauncherFactory> mediaLauncherFactoryProvider, Provider<VideoPlaylistManager> videoPlaylistManagerProvider, Provider<PlaybackManager> playbackManagerProvider, Provider<Executor> backgroundExecutorProvider, Provider<UiExecutor> foregroundExecutorProvider, Provider<TargetScreenIntentInflator> targetScreenIntentInflatorProvider, Provider<WeatherImageProvider> weatherImageProviderProvider, Provider<ImageHelper> imageHelperProvider, Provider<CategoryImageResProvider> categoryImageResProviderProvider, Provider<NetworkDao> networkDaoProvider, Provider<MediaItemPresenter1> mediaItemPresenter1Provider, Provider<StringResolver> stringResolverProvider, Provider<AddFavorite> addFavoriteProvider, Provider<RemoveFavorite> removeFavoriteProvider, Provider<IsFavorite> isFavoriteProvider) {
    // Java evaluates these arguments left to right, so typefaceManagerProvider is asked first and
    // isFavoriteProvider last. If any provider throws, the later ones are never asked and the
    // module method is not called; a failure in the weather image provider, for example, surfaces
    // before the string resolver or favorites use cases are built.
    return proxyProvideLayoutInflatorFactory(module, typefaceManagerProvider.get(), picassoProvider.get(), favoritesManagerProvider.get(), favoritesConfigurationProvider.get(), queueLauncherProvider.get(), appConfigurationProvider.get(), mediaLauncherFactoryProvider.get(), videoPlaylistManagerProvider.get(), playbackManagerProvider.get(), backgroundExecutorProvider.get(), foregroundExecutorProvider.get(), targetScreenIntentInflatorProvider.get(), weatherImageProviderProvider.get(), imageHelperProvider.get(), categoryImageResProviderProvider.get(), networkDaoProvider.get(), mediaItemPresenter1Provider.get(), stringResolverProvider.get(), addFavoriteProvider.get(), removeFavoriteProvider.get(), isFavoriteProvider.get());
  }

  /**
   * Every parameter has a distinct type, so a mismatched order between these lists fails to
   * compile rather than silently swapping dependencies; adding a dependency means editing the
   * constructor, create, get, provideInstance and the proxy method together.
   */
  public static AppModule_ProvideLayoutInflatorFactoryFactory create(AppModule module, Provider<TypefaceManager> typefaceManagerProvider, Provider<Picasso> picassoProvider, Provider<FavoritesManager> favoritesManagerProvider, Provider<FavoritesConfiguration> favoritesConfigurationProvider, Provider<QueueLauncher> queueLauncherProvider, Provider<AppConfiguration> appConfigurationProvider, Provider<MediaLauncherFactory> mediaLauncherFactoryProvider, Provider<VideoPlaylistManager> videoPlaylistManagerProvider, Provider<PlaybackManager> playbackManagerProvider, Provider<Executor> backgroundExecutorProvider, Provider<UiExecutor> foregroundExecutorProvider, Provider<TargetScreenIntentInflator> targetScreenIntentInflatorProvider, Provider<WeatherImageProvider> weatherImageProviderProvider, Provider<ImageHelper> imageHelperProvider, Provider<CategoryImageResProvider> categoryImageResProviderProvider, Provider<NetworkDao> networkDaoProvider, Provider<MediaItemPresenter1> mediaItemPresenter1Provider, Provider<StringResolver> stringResolverProvider, Provider<AddFavorite> addFavoriteProvider, Provider<RemoveFavorite> removeFavoriteProvider, Provider<IsFavorite> isFavoriteProvider) {
    return new AppModule_ProvideLayoutInflatorFactoryFactory(module, typefaceManagerProvider, picassoProvider, favoritesManagerProvider, favoritesConfigurationProvider, queueLauncherProvider, appConfigurationProvider, mediaLauncherFactoryProvider, videoPlaylistManagerProvider, playbackManagerProvider, backgroundExecutorProvider, foregroundExecutorProvider, targetScreenIntentInflatorProvider, weatherImageProviderProvider, imageHelperProvider, categoryImageResProviderProvider, networkDaoProvider, mediaItemPresenter1Provider, stringResolverProvider, addFavoriteProvider, removeFavoriteProvider, isFavoriteProvider);
  }

  /**
   * Accepts already-resolved instances, so a caller holding the collaborators can reach the module
   * method without Providers; the null check still applies, and the argument order must match
   * AppModule.provideLayoutInflatorFactory.
   */
  public static LayoutInflater.Factory proxyProvideLayoutInflatorFactory(AppModule instance, TypefaceManager typefaceManager, Picasso picasso, FavoritesManager favoritesManager, FavoritesConfiguration favoritesConfiguration, QueueLauncher queueLauncher, AppConfiguration appConfiguration, MediaLauncherFactory mediaLauncherFactory, VideoPlaylistManager videoPlaylistManager, PlaybackManager playbackManager, Executor backgroundExecutor, UiExecutor foregroundExecutor, TargetScreenIntentInflator targetScreenIntentInflator, WeatherImageProvider weatherImageProvider, ImageHelper imageHelper, CategoryImageResProvider categoryImageResProvider, NetworkDao networkDao, MediaItemPresenter1 mediaItemPresenter1, StringResolver stringResolver, AddFavorite addFavorite, RemoveFavorite removeFavorite, IsFavorite isFavorite) {
    // Throws NullPointerException with the fixed message when the module returns null, so callers
    // of get never receive a null LayoutInflater.Factory.
    return Preconditions.checkNotNull(
        instance.provideLayoutInflatorFactory(typefaceManager, picasso, favoritesManager, favoritesConfiguration, queueLauncher, appConfiguration, mediaLauncherFactory, videoPlaylistManager, playbackManager, backgroundExecutor, foregroundExecutor, targetScreenIntentInflator, weatherImageProvider, imageHelper, categoryImageResProvider, networkDao, mediaItemPresenter1, stringResolver, addFavorite, removeFavorite, isFavorite), "Cannot return null from a non-@Nullable @Provides method");
  }
}
