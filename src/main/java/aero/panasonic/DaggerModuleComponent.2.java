package aero.panasonic;

import aero.panasonic.companion.concurrent.UiExecutor;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.connectivity.PairingManager;
import aero.panasonic.companion.di.AppModule;
import aero.panasonic.companion.di.AppModule_ProvideHomeViewFactory;
import aero.panasonic.companion.domain.favorites.GetFavoritesForCategory;
import aero.panasonic.companion.model.advertising.AdvertisingManager;
import aero.panasonic.companion.model.audio.AudioManager;
import aero.panasonic.companion.model.favorites.FavoritesChanges;
import aero.panasonic.companion.model.favorites.v2.FavoritesDao;
import aero.panasonic.companion.model.flight.FlightInfoProvider;
import aero.panasonic.companion.model.flight.UpcomingFlightManager;
import aero.panasonic.companion.model.media.DefaultFlightParamProvider;
import aero.panasonic.companion.model.media.dao.MediaDao;
import aero.panasonic.companion.model.media.filter.FilterManager;
import aero.panasonic.companion.model.media.filter.FilterOption;
import aero.panasonic.companion.model.media.livetv.ExtvMetadataProvider;
import aero.panasonic.companion.model.media.livetv.ProgramGuideProvider;
import aero.panasonic.companion.model.media.parsing.AbstractMediaFactory;
import aero.panasonic.companion.model.network.NetworkDao;
import aero.panasonic.companion.model.news.parsing.NewsProvider;
import aero.panasonic.companion.model.payperview.PayPerViewProvider;
import aero.panasonic.companion.model.playback.PlaybackManager;
import aero.panasonic.companion.model.playlist.AudioPlaylistManager;
import aero.panasonic.companion.model.playlist.VideoPlaylistManager;
import aero.panasonic.companion.model.search.GetSearchMedia;
import aero.panasonic.companion.model.search.GetSearchMetadata;
import aero.panasonic.companion.model.search.GetSearchResults;
import aero.panasonic.companion.model.shopping.ShoppingBagManager;
import aero.panasonic.companion.userdata.seatclass.SeatClassManager;
import aero.panasonic.companion.view.FeaturedActivity;
import aero.panasonic.companion.view.config.FavoritesConfiguration;
import aero.panasonic.companion.view.config.SearchConfiguration;
import aero.panasonic.companion.view.entertainment.DefaultMediaSubtitleFormatter;
import aero.panasonic.companion.view.entertainment.FeaturedMediaSubtitleFormatter;
import aero.panasonic.companion.view.entertainment.MediaCategoriesDelegateFactory;
import aero.panasonic.companion.view.entertainment.MediaCategoryDelegateFactory;
import aero.panasonic.companion.view.entertainment.MediaItemPresenter1;
import aero.panasonic.companion.view.entertainment.categoryroot.EntertainmentCategoriesDelegateFactory;
import aero.panasonic.companion.view.entertainment.detail.IncludedTitlesPresenter;
import aero.panasonic.companion.view.entertainment.detail.MediaDetailPresenterFactory;
import aero.panasonic.companion.view.entertainment.detail.MusicItemPresenter;
import aero.panasonic.companion.view.entertainment.detail.PaymentFormPresenter;
import aero.panasonic.companion.view.entertainment.detail.TVEpisodeItemPresenter;
import aero.panasonic.companion.view.entertainment.livetv.EPGPresenter;
import aero.panasonic.companion.view.entertainment.livetv.LiveTVDelegateFactory;
import aero.panasonic.companion.view.favorites.v2.FavoritesListPresenter;
import aero.panasonic.companion.view.favorites.v2.FavoritesPresenter;
import aero.panasonic.companion.view.news.NewsPresenter;
import aero.panasonic.companion.view.player.miniplayer.MediaPlayerController;
import aero.panasonic.companion.view.search.SearchItemPresenter;
import aero.panasonic.companion.view.search.SearchPresenter;
import aero.panasonic.companion.view.shopping.CatalogFeaturedItemPresenter;
import aero.panasonic.companion.view.shopping.CatalogItemPresenter;
import aero.panasonic.companion.view.shopping.ShoppingBagHeaderPresenter;
import aero.panasonic.companion.view.shopping.ShoppingBagItemPresenter;
import aero.panasonic.companion.view.shopping.ShoppingBagPresenter;
import aero.panasonic.companion.view.shopping.ShoppingDetailPresenter;
import aero.panasonic.companion.view.stringresolver.StringResolver;
import aero.panasonic.companion.view.widget.navdrawer.TargetScreenIntentInflator;
import aero.panasonic.inflight.services.InFlight;
import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.squareup.picasso.Picasso;
import io.reactivex.Scheduler;

import java.util.List;
import java.util.concurrent.Executor;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Builds each presenter and factory by hand from the provider fields below. Every private getter
 * calls its constructor with new, so each call returns a fresh object and a fresh chain of
 * helpers; callers must not expect identity between two calls.
 */
public final class DaggerModuleComponent implements ModuleComponent {
  /**
   * Every provider field must be assigned before any getter runs, since calling get() on an
   * unassigned field throws NullPointerException. Whether get() returns a shared or a new instance
   * depends on the provider that was stored, not on this class.
   */
  private Provider<Context> provideContextProvider;

  private Provider<InFlight> providesInFlightProvider;

  private Provider<NetworkDao> providesNetworkDaoProvider;

  private Provider<SeatClassManager> seatClassManagerProvider;

  private Provider<UpcomingFlightManager> upcomingFlightManagerProvider;

  private Provider<AppConfiguration> providesAppConfigurationProvider;

  private Provider<DefaultFlightParamProvider> defaultFlightParamProvider;

  private Provider<MediaDao> providesMediaDaoProvider;

  private Provider<List<FilterOption>> providesFilterOptionsProvider;

  private Provider<FilterManager> filterManagerProvider;

  private Provider<ObjectMapper> provideObjectMapperProvider;

  private Provider<List<? extends AbstractMediaFactory>> provideMediaFactoriesProvider;

  private Provider<SearchConfiguration> providesSearchConfigurationProvider;

  private Provider<Scheduler> providesBackgroundSchedulerProvider;

  private Provider<FavoritesDao> providesFavoritesDaoProvider;

  private Provider<StringResolver> stringResolverProvider;

  private Provider<Executor> providesBackgroundExecutorProvider;

  private Provider<UiExecutor> providesForegroundExecutorProvider;

  private Provider<DefaultMediaSubtitleFormatter> provideMediaSubtitleFormatterProvider;

  private Provider<FeaturedMediaSubtitleFormatter> featuredMediaSubtitleFormatterProvider;

  private Provider<FavoritesConfiguration> providesFavoriteConfigurationProvider;

  private Provider<PlaybackManager> playbackManagerProvider;

  private Provider<AdvertisingManager> advertisingManagerProvider;

  private Provider<PairingManager> pairingManagerProvider;

  private Provider<AudioManager> audioManagerProvider;

  private Provider<AudioPlaylistManager> audioPlaylistManagerProvider;

  private Provider<VideoPlaylistManager> videoPlaylistManagerProvider;

  private Provider<PayPerViewProvider> providesPayPerViewProvider;

  private Provider<FlightInfoProvider> providesFlightInfoProvider;

  private Provider<MediaPlayerController> providesMediaPlayerControllerProvider;

  private Provider<TargetScreenIntentInflator> targetScreenIntentInflatorProvider;

  /**
   * Held directly, not through a Provider, because getFeaturedView passes the module itself to the
   * home-view factory method.
   */
  private AppModule appModule;

  private Provider<NewsProvider> newsProvider;

  private Provider<ProgramGuideProvider> programGuideProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Picasso> providePicassoProvider;

  private Provider<ExtvMetadataProvider> providesExtvMetadataProvider;

  private Provider<ShoppingBagManager> providesShoppingBagManagerProvider;

  /**
   * Seven positional constructor arguments; keep this order in step with the GetSearchMetadata
   * constructor, since reordering arguments of distinct types fails to compile but a mismatch here
   * is easy to miss when adding one.
   */
  private GetSearchMetadata getGetSearchMetadata() {
    return new GetSearchMetadata(
        seatClassManagerProvider.get(),
        provideContextProvider.get(),
        providesInFlightProvider.get(),
        providesNetworkDaoProvider.get(),
        upcomingFlightManagerProvider.get(),
        providesAppConfigurationProvider.get(),
        defaultFlightParamProvider.get());
  }

  /**
   * Builds a new GetSearchMetadata on every call instead of reading a provider, so no search
   * metadata instance is shared between GetSearchMedia objects.
   */
  private GetSearchMedia getGetSearchMedia() {
    return new GetSearchMedia(
        getGetSearchMetadata(),
        filterManagerProvider.get(),
        provideMediaFactoriesProvider.get(),
        provideObjectMapperProvider.get());
  }

  /**
   * Wraps a freshly built all-favorites lookup, so two FavoritesChanges from separate calls each
   * hold their own lookup.
   */
  private FavoritesChanges getFavoritesChanges() {
    return new FavoritesChanges(getGetAllFavorites());
  }

  /**
   * One call builds the whole search chain: media, then metadata, plus favorites helpers and the
   * search configuration.
   */
  private GetSearchResults getGetSearchResults() {
    return new GetSearchResults(
        getGetSearchMedia(),
        getIsFavorite(),
        getFavoritesChanges(),
        providesSearchConfigurationProvider.get());
  }

  /**
   * Each call rebuilds the full search chain below it, so a second SearchPresenter shares none of
   * those helpers with the first.
   */
  private SearchPresenter getSearchPresenter() {
    return new SearchPresenter(
        getGetSearchResults(),
        providesBackgroundSchedulerProvider.get(),
        getAddFavorite(),
        getRemoveFavorite());
  }

  /**
   * Reads both favorites storage and media storage; the object mapper comes from the same provider
   * used by GetSearchMedia.
   */
  private GetFavoritesForCategory getGetFavoritesForCategory() {
    return new GetFavoritesForCategory(
        providesFavoritesDaoProvider.get(),
        providesMediaDaoProvider.get(),
        provideObjectMapperProvider.get());
  }

  /**
   * The favorites lookup is rebuilt per presenter; only the string resolver depends on what its
   * provider returns.
   */
  private FavoritesListPresenter getFavoritesListPresenter() {
    return new FavoritesListPresenter(
        getGetFavoritesForCategory(),
        stringResolverProvider.get());
  }

  /**
   * Takes the foreground executor before the background one. MediaCategoriesDelegateFactory and
   * EntertainmentCategoriesDelegateFactory take them in the opposite order, so match each
   * constructor separately when editing.
   */
  private MediaCategoryDelegateFactory getMediaCategoryDelegateFactory() {
    return new MediaCategoryDelegateFactory(
        providesMediaDaoProvider.get(),
        provideMediaSubtitleFormatterProvider.get(),
        featuredMediaSubtitleFormatterProvider.get(),
        providesForegroundExecutorProvider.get(),
        providesBackgroundExecutorProvider.get(),
        providesAppConfigurationProvider.get(),
        providesFavoriteConfigurationProvider.get(),
        playbackManagerProvider.get(),
        getMediaLauncherFactory(),
        getAddFavorite(),
        getRemoveFavorite(),
        getIsFavorite());
  }

  /**
   * Background executor comes first here, unlike MediaCategoryDelegateFactory.
   */
  private MediaCategoriesDelegateFactory getMediaCategoriesDelegateFactory() {
    return new MediaCategoriesDelegateFactory(
        providesBackgroundExecutorProvider.get(),
        providesForegroundExecutorProvider.get(),
        providesMediaDaoProvider.get(),
        providePicassoProvider.get(),
        providesAppConfigurationProvider.get(),
        advertisingManagerProvider.get(),
        providesNetworkDaoProvider.get());
  }

  /**
   * Same favorites and launcher helpers as MediaCategoryDelegateFactory, but the live TV metadata
   * provider replaces the media DAO and there is no featured subtitle formatter.
   */
  private LiveTVDelegateFactory getLiveTVDelegateFactory() {
    return new LiveTVDelegateFactory(
        providesExtvMetadataProvider.get(),
        providesForegroundExecutorProvider.get(),
        providesBackgroundExecutorProvider.get(),
        provideMediaSubtitleFormatterProvider.get(),
        providesAppConfigurationProvider.get(),
        providesFavoriteConfigurationProvider.get(),
        playbackManagerProvider.get(),
        getMediaLauncherFactory(),
        getAddFavorite(),
        getRemoveFavorite(),
        getIsFavorite());
  }

  /**
   * Eighteen positional arguments; the favorites helpers are passed in the order is, can, add,
   * remove, which differs from the add, remove, is order used by the other factories here.
   */
  private MediaDetailPresenterFactory getMediaDetailPresenterFactory() {
    return new MediaDetailPresenterFactory(
        providesMediaDaoProvider.get(),
        providesForegroundExecutorProvider.get(),
        providesBackgroundExecutorProvider.get(),
        pairingManagerProvider.get(),
        audioManagerProvider.get(),
        playbackManagerProvider.get(),
        audioPlaylistManagerProvider.get(),
        videoPlaylistManagerProvider.get(),
        providesFavoriteConfigurationProvider.get(),
        providesAppConfigurationProvider.get(),
        providesPayPerViewProvider.get(),
        providesFlightInfoProvider.get(),
        providesNetworkDaoProvider.get(),
        getIsFavorite(),
        getCanFavorite(),
        getAddFavorite(),
        getRemoveFavorite(),
        providesMediaPlayerControllerProvider.get());
  }

  /**
   * Uses the audio playlist and audio manager only; no favorites helpers are passed.
   */
  private MusicItemPresenter getMusicItemPresenter() {
    return new MusicItemPresenter(
        audioPlaylistManagerProvider.get(),
        providesAppConfigurationProvider.get(),
        pairingManagerProvider.get(),
        audioManagerProvider.get(),
        getRemoveItemFromPlayer());
  }

  private TVEpisodeItemPresenter getTVEpisodeItemPresenter() {
    return new TVEpisodeItemPresenter(
        providesAppConfigurationProvider.get(),
        videoPlaylistManagerProvider.get(),
        pairingManagerProvider.get(),
        playbackManagerProvider.get(),
        getIsFavorite(),
        getAddFavorite(),
        getRemoveFavorite());
  }

  private IncludedTitlesPresenter getIncludedTitlesPresenter() {
    return new IncludedTitlesPresenter(providesMediaDaoProvider.get(),
        providesBackgroundExecutorProvider.get(),
        providesForegroundExecutorProvider.get());
  }

  private PaymentFormPresenter getPaymentFormPresenter() {
    return new PaymentFormPresenter(providesPayPerViewProvider.get(),
        providesAppConfigurationProvider.get());
  }

  /**
   * The all-favorites lookup here is a separate instance from the one inside any FavoritesChanges
   * built by getFavoritesChanges.
   */
  private FavoritesPresenter getFavoritesPresenter() {
    return new FavoritesPresenter(
        providesFavoriteConfigurationProvider.get(),
        providesAppConfigurationProvider.get(),
        getSyncFavorites(),
        getIsPaired(),
        getGetAllFavorites());
  }

  /**
   * All six shopping presenters take only the bag manager; whether they see the same bag depends
   * on what that one provider returns.
   */
  private ShoppingBagHeaderPresenter getShoppingBagHeaderPresenter() {
    return new ShoppingBagHeaderPresenter(providesShoppingBagManagerProvider.get());
  }

  private ShoppingBagItemPresenter getShoppingBagItemPresenter() {
    return new ShoppingBagItemPresenter(providesShoppingBagManagerProvider.get());
  }

  private ShoppingBagPresenter getShoppingBagPresenter() {
    return new ShoppingBagPresenter(providesShoppingBagManagerProvider.get());
  }

  private ShoppingDetailPresenter getShoppingDetailPresenter() {
    return new ShoppingDetailPresenter(providesShoppingBagManagerProvider.get());
  }

  private CatalogItemPresenter getCatalogItemPresenter() {
    return new CatalogItemPresenter(providesShoppingBagManagerProvider.get());
  }

  private CatalogFeaturedItemPresenter getCatalogFeaturedItemPresenter() {
    return new CatalogFeaturedItemPresenter(providesShoppingBagManagerProvider.get());
  }

  /**
   * Needs both the program guide and flight info; get() is called once per presenter.
   */
  private EPGPresenter getEPGPresenter() {
    return new EPGPresenter(programGuideProvider.get(), providesFlightInfoProvider.get());
  }

  /**
   * The HTTP client is taken from its own provider, separate from the one backing Picasso.
   */
  private NewsPresenter getNewsPresenter() {
    return new NewsPresenter(
        newsProvider.get(),
        provideOkHttpClientProvider.get(),
        providesBackgroundExecutorProvider.get(),
        providesForegroundExecutorProvider.get());
  }

  /**
   * Receives the filter option list as provided, with no copy made here.
   */
  private SearchItemPresenter getSearchItemPresenter() {
    return new SearchItemPresenter(
        providesFavoriteConfigurationProvider.get(),
        providesAppConfigurationProvider.get(),
        providesFilterOptionsProvider.get());
  }

  /**
   * Delegates to the home-view factory method with the stored module, so appModule must be set
   * before this runs.
   */
  private FeaturedActivity.FeaturedView getFeaturedView() {
    return AppModule_ProvideHomeViewFactory.proxyProvideHomeView(
        appModule,
        providesAppConfigurationProvider.get());
  }

  /**
   * Background executor first, then foreground, then the screen-intent inflator last.
   */
  private EntertainmentCategoriesDelegateFactory getEntertainmentCategoriesDelegateFactory() {
    return new EntertainmentCategoriesDelegateFactory(
        providesBackgroundExecutorProvider.get(),
        providesForegroundExecutorProvider.get(),
        providesMediaDaoProvider.get(),
        providesAppConfigurationProvider.get(),
        targetScreenIntentInflatorProvider.get());
  }

  /**
   * Favorites helpers are passed as add, remove, is, matching MediaCategoryDelegateFactory and
   * LiveTVDelegateFactory.
   */
  private MediaItemPresenter1 getMediaItemPresenter1() {
    return new MediaItemPresenter1(
        providesAppConfigurationProvider.get(),
        providesFavoriteConfigurationProvider.get(),
        playbackManagerProvider.get(),
        providesBackgroundExecutorProvider.get(),
        providesForegroundExecutorProvider.get(),
        getAddFavorite(),
        getRemoveFavorite(),
        getIsFavorite());
  }

}
