package aero.panasonic;

import aero.panasonic.companion.analytics.AnalyticsManager;
import aero.panasonic.companion.analytics.ScreenNameManager;
import aero.panasonic.companion.concurrent.UiExecutor;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.configuration.FeaturedModuleInflator;
import aero.panasonic.companion.connectivity.IFEConnectivityHelper;
import aero.panasonic.companion.connectivity.PairStateManager;
import aero.panasonic.companion.connectivity.PairedLaunchManager;
import aero.panasonic.companion.connectivity.PairedPlaybackManager;
import aero.panasonic.companion.connectivity.PairedPlaybackManagerV1_Factory;
import aero.panasonic.companion.connectivity.PairingManager;
import aero.panasonic.companion.connectivity.PairingModeManager;
import aero.panasonic.companion.connectivity.SeatbackPairStateManager;
import aero.panasonic.companion.di.AppModule;
import aero.panasonic.companion.domain.favorites.AddFavorite_Factory;
import aero.panasonic.companion.domain.favorites.AddFavoritesLocal_Factory;
import aero.panasonic.companion.domain.favorites.AddFavoritesRemote_Factory;
import aero.panasonic.companion.domain.favorites.AddFavorites_Factory;
import aero.panasonic.companion.domain.favorites.DeleteFavoritesLocal_Factory;
import aero.panasonic.companion.domain.favorites.DeleteFavoritesRemote_Factory;
import aero.panasonic.companion.domain.favorites.IsFavorite_Factory;
import aero.panasonic.companion.domain.favorites.RemoveFavorite_Factory;
import aero.panasonic.companion.domain.favorites.RemoveFavorites_Factory;
import aero.panasonic.companion.domain.favorites.ShouldFavoriteTvEpisodes_Factory;
import aero.panasonic.companion.domain.featured.GetFeaturedHeaderItems_Factory;
import aero.panasonic.companion.domain.pairing.IsPaired_Factory;
import aero.panasonic.companion.model.advertising.AdvertisingLanguageProvider;
import aero.panasonic.companion.model.advertising.AdvertisingManager;
import aero.panasonic.companion.model.advertising.ZoneNameProvider;
import aero.panasonic.companion.model.audio.AudioManager;
import aero.panasonic.companion.model.audio.AudioPlaybackStateManager;
import aero.panasonic.companion.model.destination.DestinationDao;
import aero.panasonic.companion.model.favorites.FavoritesManager;
import aero.panasonic.companion.model.favorites.FavoritesStore;
import aero.panasonic.companion.model.favorites.v2.FavoritesDao;
import aero.panasonic.companion.model.favorites.v2.FavoritesDatabase;
import aero.panasonic.companion.model.flight.AirlineRoutesProvider;
import aero.panasonic.companion.model.flight.AirlineRoutesProviderV1_Factory;
import aero.panasonic.companion.model.flight.CityNameProvider;
import aero.panasonic.companion.model.flight.CityNameProviderV1_Factory;
import aero.panasonic.companion.model.flight.CurrentAndFutureFlightInfoProvider_Factory;
import aero.panasonic.companion.model.flight.CurrentFlightInfoProvider;
import aero.panasonic.companion.model.flight.CurrentOnlyFlightInfoProvider_Factory;
import aero.panasonic.companion.model.flight.FlightInfoProvider;
import aero.panasonic.companion.model.flight.SatelliteConnectivityProvider;
import aero.panasonic.companion.model.flight.SatelliteConnectivityProviderV1_Factory;
import aero.panasonic.companion.model.flight.UpcomingFlightInfoProvider;
import aero.panasonic.companion.model.flight.UpcomingFlightManager;
import aero.panasonic.companion.model.media.CategoryImageResProvider;
import aero.panasonic.companion.model.media.DefaultFlightParamProvider;
import aero.panasonic.companion.model.media.ImageHelper;
import aero.panasonic.companion.model.media.ImageMetaProvider;
import aero.panasonic.companion.model.media.dao.MediaDao;
import aero.panasonic.companion.model.media.dao.MediaDaoImpl_Factory;
import aero.panasonic.companion.model.media.filter.FilterManager;
import aero.panasonic.companion.model.media.filter.FilterOption;
import aero.panasonic.companion.model.media.livetv.EPGChannelProvider_Factory;
import aero.panasonic.companion.model.media.livetv.ExtvMetadataChannelProvider_Factory;
import aero.panasonic.companion.model.media.livetv.ExtvMetadataProvider;
import aero.panasonic.companion.model.media.livetv.ExtvMetadataProviderV1_Factory;
import aero.panasonic.companion.model.media.livetv.LiveTVChannelProvider;
import aero.panasonic.companion.model.media.livetv.ProgramGuideProvider;
import aero.panasonic.companion.model.media.parsing.AbstractMediaFactory;
import aero.panasonic.companion.model.media.parsing.InflightParsingHelper;
import aero.panasonic.companion.model.media.parsing.MetadataProvider;
import aero.panasonic.companion.model.media.parsing.MetadataProviderV1_Factory;
import aero.panasonic.companion.model.media.parsing.MetadataTypeManager;
import aero.panasonic.companion.model.message.MessageDao;
import aero.panasonic.companion.model.navigation.AppConfigMenuItemDefinitionProviderV1_Factory;
import aero.panasonic.companion.model.navigation.DynamicMenuItemDefinitionProviderV1_Factory;
import aero.panasonic.companion.model.navigation.EntryPointProvider;
import aero.panasonic.companion.model.navigation.MenuItemDefinitionProvider;
import aero.panasonic.companion.model.network.NetworkDao;
import aero.panasonic.companion.model.network.ServerAvailableProvider;
import aero.panasonic.companion.model.network.TailNumberNetworkDao_Factory;
import aero.panasonic.companion.model.network.TailNumberValidator;
import aero.panasonic.companion.model.news.parsing.NewsProvider;
import aero.panasonic.companion.model.payperview.PayPerViewProvider;
import aero.panasonic.companion.model.payperview.PayPerViewProviderV1_Factory;
import aero.panasonic.companion.model.playback.BookmarkHelper;
import aero.panasonic.companion.model.playback.PlaybackManager;
import aero.panasonic.companion.model.playlist.AudioPlaylistDao;
import aero.panasonic.companion.model.playlist.AudioPlaylistItemUriStore;
import aero.panasonic.companion.model.playlist.AudioPlaylistManager;
import aero.panasonic.companion.model.playlist.PlaylistItemFactory_Factory;
import aero.panasonic.companion.model.playlist.VideoPlaylistManager;
import aero.panasonic.companion.model.seatback.VolumeControlHandler;
import aero.panasonic.companion.model.seatback.messages.outgoing.MediaPlayerControlIntentBroadcaster;
import aero.panasonic.companion.model.shopping.CatalogProvider;
import aero.panasonic.companion.model.shopping.CatalogProviderV1_Factory;
import aero.panasonic.companion.model.shopping.ShoppingBagManager;
import aero.panasonic.companion.model.shopping.ShoppingBagManagerV1_Factory;
import aero.panasonic.companion.model.system.InFlightPairingAvailabilityProvider_Factory;
import aero.panasonic.companion.model.system.PairingAvailabilityProvider;
import aero.panasonic.companion.model.system.ParentalControlsManager;
import aero.panasonic.companion.model.system.ServiceDiscoveryInitializer;
import aero.panasonic.companion.model.system.ServicesProvider;
import aero.panasonic.companion.model.weather.WeatherImageProvider;
import aero.panasonic.companion.userdata.PersistentEntityManager;
import aero.panasonic.companion.userdata.UserDataStore;
import aero.panasonic.companion.userdata.UserInfoManager;
import aero.panasonic.companion.userdata.seatclass.SeatClassManager;
import aero.panasonic.companion.util.WidevineProvisionUtil;
import aero.panasonic.companion.view.LaunchActivityHelper;
import aero.panasonic.companion.view.config.FavoritesConfiguration;
import aero.panasonic.companion.view.config.FeaturedConfiguration;
import aero.panasonic.companion.view.config.SearchConfiguration;
import aero.panasonic.companion.view.entertainment.AudioSelectorDelegateFactory_Factory;
import aero.panasonic.companion.view.entertainment.DefaultMediaSubtitleFormatter;
import aero.panasonic.companion.view.entertainment.FeaturedMediaSubtitleFormatter;
import aero.panasonic.companion.view.entertainment.MediaItemPresenter1_Factory;
import aero.panasonic.companion.view.entertainment.MediaLauncherFactory_Factory;
import aero.panasonic.companion.view.formatting.TimeFormatter;
import aero.panasonic.companion.view.player.MediaPlayerControlListener;
import aero.panasonic.companion.view.player.MediaPlayerProviderFactory;
import aero.panasonic.companion.view.player.miniplayer.LocalMediaPlayerController_Factory;
import aero.panasonic.companion.view.player.miniplayer.MediaPlayerController;
import aero.panasonic.companion.view.player.miniplayer.MiniPlayerStateUtil;
import aero.panasonic.companion.view.player.miniplayer.RemoteMediaPlayerController_Factory;
import aero.panasonic.companion.view.stringresolver.StringResolver;
import aero.panasonic.companion.view.typeface.TypefaceFamily;
import aero.panasonic.companion.view.typeface.TypefaceLoader;
import aero.panasonic.companion.view.widget.flighttracker.FlightTrackerDelegateFactory;
import aero.panasonic.companion.view.widget.navdrawer.NavDrawerDelegate;
import aero.panasonic.companion.view.widget.navdrawer.NavDrawerModuleInflator;
import aero.panasonic.companion.view.widget.navdrawer.PairingModuleFactory;
import aero.panasonic.companion.view.widget.navdrawer.ScrollOffset;
import aero.panasonic.companion.view.widget.navdrawer.TargetScreenIntentInflator;
import aero.panasonic.inflight.services.InFlight;
import aero.panasonic.seatback.AudioQueueLauncherFactory;
import aero.panasonic.seatback.MediaRemoteControlBus;
import aero.panasonic.seatback.QueueLauncher;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.view.LayoutInflater;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.squareup.picasso.Picasso;

import io.mercury.android.typefaced.TypefaceManager;
import io.reactivex.Scheduler;

import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Dagger component holding the providers and factories that the module graph is wired from.
 */
public final class DaggerModuleComponent implements ModuleComponent {
  /**
   * The module instance is kept directly, not behind a Provider. It is the only field here that is
   * not a Provider or a factory.
   */
  private AppModule appModule;

  private Provider<ScrollOffset> providesScrollOffsetProvider;

  private Provider<Resources> provideResourcesProvider;

  /**
   * Application and Context are held as separate providers even though an Application is itself a
   * Context. Code that needs only a Context can depend on the narrower type.
   */
  private Provider<Application> provideApplicationProvider;

  private Provider<Context> provideContextProvider;

  private Provider<WifiManager> providesWifiManagerProvider;

  private Provider<MiniPlayerStateUtil> miniPlayerStateUtilProvider;

  private Provider<MediaPlayerControlListener> providesMediaPlayerControlListenerProvider;

  private Provider<LaunchActivityHelper> launchActivityHelperProvider;

  private Provider<AirlineRoutesProvider> providesAirlineRoutesProvider;

  private Provider<SatelliteConnectivityProvider> providesExConnectProvider;

  /**
   * The Handler has its own field, separate from the foreground UiExecutor. Each is injected
   * independently.
   */
  private Provider<Handler> providesMainLooperHandlerProvider;

  private Provider<MenuItemDefinitionProvider> providesDynamicMenuProvider;

  private Provider<PayPerViewProvider> providesPayPerViewProvider;

  private Provider<PairingAvailabilityProvider> providesPairingAvailabilityProvider;

  private Provider<IFEConnectivityHelper> iFEConnectivityHelperProvider;

  private Provider<AnalyticsManager> providesAnalyticsManagerProvider;

  private Provider<ScreenNameManager> providesScreenNameManagerProvider;

  private Provider<SeatbackPairStateManager> providesSeatbackPairStateManagerProvider;

  private Provider<PairedPlaybackManager> providesPairedPlaybackManagerProvider;

  private Provider<PairStateManager> providesPairStateManagerProvider;

  private Provider<PairingManager> pairingManagerProvider;

  private Provider<VolumeControlHandler> volumeControlHandlerProvider;

  private Provider<InFlight> providesInFlightProvider;

  private Provider<MediaDao> providesMediaDaoProvider;

  /**
   * Held as the concrete factory class rather than as a Provider. A field of this type cannot hold
   * a caching wrapper, so every get() goes straight to the factory. The same applies to every
   * other *_Factory field below.
   */
  private MediaItemPresenter1_Factory mediaItemPresenter1Provider;

  private Provider<Picasso> providePicassoProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<NetworkDao> providesNetworkDaoProvider;

  private TailNumberNetworkDao_Factory tailNumberNetworkDaoProvider;

  private Provider<ServerAvailableProvider> serverAvailableProvider;

  private Provider<TypefaceManager> provideTypefaceManagerProvider;

  /**
   * The controller interface provider sits beside the concrete local and remote controller
   * factories. These are three separate fields, and changing one does not change the others.
   */
  private Provider<MediaPlayerController> providesMediaPlayerControllerProvider;

  private LocalMediaPlayerController_Factory localMediaPlayerControllerProvider;

  private RemoteMediaPlayerController_Factory remoteMediaPlayerControllerProvider;

  /**
   * The platform audio service is written fully qualified because the imported name AudioManager
   * already refers to the companion model class. Shortening this type would make it resolve to the
   * wrong class.
   */
  private Provider<android.media.AudioManager> providesAndroidAudioManagerProvider;

  private Provider<AudioPlaybackStateManager> audioPlaybackStateManagerProvider;

  /**
   * This AudioManager is the imported companion model type, not android.media.AudioManager. Both
   * are held in separate fields, so a lookup by simple name must pick the right one.
   */
  private Provider<AudioManager> audioManagerProvider;

  private Provider<AdvertisingLanguageProvider> providesAdLanguageProvider;

  private Provider<AdvertisingManager> advertisingManagerProvider;

  private Provider<ObjectMapper> provideObjectMapperProvider;

  private Provider<WeatherImageProvider> providesWeatherImageProvider;

  /**
   * The background Executor and the background Scheduler are two distinct bindings. Code using one
   * does not share a field with code using the other.
   */
  private Provider<Executor> providesBackgroundExecutorProvider;

  private Provider<Scheduler> providesBackgroundSchedulerProvider;

  private Provider<MessageDao> provideMessageDaoProvider;

  private Provider<NewsProvider> newsProvider;

  private Provider<ProgramGuideProvider> programGuideProvider;

  private EPGChannelProvider_Factory ePGChannelProvider;

  private ExtvMetadataChannelProvider_Factory extvMetadataChannelProvider;

  private Provider<ServicesProvider> servicesProvider;

  private Provider<InflightParsingHelper> inflightParsingHelperProvider;

  private Provider<UserInfoManager> userInfoManagerProvider;

  private Provider<ParentalControlsManager> parentalControlsManagerProvider;

  private Provider<DefaultFlightParamProvider> defaultFlightParamProvider;

  private GetFeaturedHeaderItems_Factory getFeaturedHeaderItemsProvider;

  private Provider<NavDrawerModuleInflator> navDrawerModuleInflatorProvider;

  private Provider<NavigationHelper> navigationHelperProvider;

  /**
   * This field and providesKidsZoneConfigurationProvider have the identical type
   * FeaturedConfiguration<Integer>. Only the field name tells the home binding from the kids-zone
   * one, so swapping the two would still compile and would silently exchange the configurations.
   */
  private Provider<FeaturedConfiguration<Integer>> providesHomeConfigurationProvider;

  private Provider<FeaturedConfiguration<Integer>> providesKidsZoneConfigurationProvider;

  private Provider<FavoritesConfiguration> providesFavoriteConfigurationProvider;

  private Provider<SearchConfiguration> providesSearchConfigurationProvider;

  /**
   * The wildcard lets the list be read as AbstractMediaFactory elements, but no element can be
   * added through this type. Callers can consume the factories but cannot extend the list.
   */
  private Provider<List<? extends AbstractMediaFactory>> provideMediaFactoriesProvider;

  private Provider<BookmarkHelper> bookmarkHelperProvider;

  /**
   * Foreground work has its own UiExecutor type, distinct from the plain Executor used for
   * background work. The two cannot be mixed up without a type error.
   */
  private Provider<UiExecutor> providesForegroundExecutorProvider;

  private Provider<MediaPlayerProviderFactory> mediaPlayerProviderFactoryProvider;

  private Provider<DefaultMediaSubtitleFormatter> provideMediaSubtitleFormatterProvider;

  private Provider<PlaybackManager> playbackManagerProvider;

  private Provider<AudioPlaylistManager> audioPlaylistManagerProvider;

  private MediaLauncherFactory_Factory mediaLauncherFactoryProvider;

  private Provider<MediaRemoteControlBus> mediaRemoteControlBusProvider;

  private Provider<MediaPlayerControlIntentBroadcaster>
      mediaPlayerControlIntentBroadcasterProvider;

  private Provider<AudioQueueLauncherFactory> audioQueueLauncherFactoryProvider;

  private Provider<EntryPointProvider> entryPointProvider;

  private Provider<FilterManager> filterManagerProvider;

  private Provider<UserDataStore> providesUserDataStoreProvider;

  private Provider<StringResolver> stringResolverProvider;

  private Provider<FlightInfoProvider> providesFlightInfoProvider;

  private Provider<LiveTVChannelProvider> providesChannelProvider;

  private Provider<ExtvMetadataProvider> providesExtvMetadataProvider;

  private Provider<ImageHelper> imageHelperProvider;

  private Provider<PersistentEntityManager> persistentEntityManagerProvider;

  private Provider<MetadataProvider> providesMetadataProvider;

  private Provider<FeaturedMediaSubtitleFormatter> featuredMediaSubtitleFormatterProvider;

  private Provider<CityNameProvider> providesCityNameProvider;

  private Provider<TailNumberValidator> providesTailNumberValidatorProvider;

  private Provider<SeatClassManager> seatClassManagerProvider;

  private Provider<CategoryImageResProvider> providesCategoryImageResProvider;

  private Provider<ImageMetaProvider> provideImageMetadataProvider;

  private Provider<UpcomingFlightManager> upcomingFlightManagerProvider;

  private Provider<AppConfiguration> providesAppConfigurationProvider;

  private Provider<MetadataTypeManager> metadataTypeManagerProvider;

  private Provider<CurrentFlightInfoProvider> currentFlightInfoProvider;

  private Provider<FavoritesStore> provideFavoritesStoreProvider;

  /**
   * The favorites database and its DAO are two providers. A DAO reference is independent of the
   * field holding the database.
   */
  private Provider<FavoritesDatabase> providesFavoritesDatabaseProvider;

  private Provider<FavoritesDao> providesFavoritesDaoProvider;

  private Provider<DestinationDao> provideDestinationDaoProvider;

  private Provider<ShoppingBagManager> providesShoppingBagManagerProvider;

  private Provider<CatalogProvider> providesCatalogProvider;

  /**
   * Held as a Set, so families that compare equal collapse to one entry, and no iteration order is
   * promised by this type.
   */
  private Provider<Set<TypefaceFamily>> provideTypefaceFamiliesProvider;

  private Provider<TypefaceLoader> typefaceLoaderProvider;

  private Provider<FavoritesManager> favoritesManagerProvider;

  private Provider<TimeFormatter> timeFormatterProvider;

  private Provider<ZoneNameProvider> providesZoneNameProvider;

  private MediaDaoImpl_Factory mediaDaoImplProvider;

  /**
   * Held as a List, so filter options keep their order and duplicates are allowed, unlike the
   * typeface families set.
   */
  private Provider<List<FilterOption>> providesFilterOptionsProvider;

  private Provider<AudioPlaylistItemUriStore> provideAudioPlaylistItemStoreProvider;

  private PlaylistItemFactory_Factory playlistItemFactoryProvider;

  private AudioSelectorDelegateFactory_Factory audioSelectorDelegateFactoryProvider;

  /**
   * The add and delete favorites factories are split into local and remote variants, each held in
   * its own field, alongside the combined AddFavorites and RemoveFavorites factories.
   */
  private AddFavoritesLocal_Factory addFavoritesLocalProvider;

  private AddFavoritesRemote_Factory addFavoritesRemoteProvider;

  private AddFavorites_Factory addFavoritesProvider;

  private IsFavorite_Factory isFavoriteProvider;

  private AddFavorite_Factory addFavoriteProvider;

  private RemoveFavorites_Factory removeFavoritesProvider;

  private DeleteFavoritesRemote_Factory deleteFavoritesRemoteProvider;

  private DeleteFavoritesLocal_Factory deleteFavoritesLocalProvider;

  private RemoveFavorite_Factory removeFavoriteProvider;

  /**
   * Pairing state has its own factory field, separate from providesPairStateManagerProvider and
   * pairingManagerProvider above.
   */
  private IsPaired_Factory isPairedProvider;

  private ShouldFavoriteTvEpisodes_Factory shouldFavoriteTvEpisodesProvider;

  /**
   * Two flight info factories, current-and-future and current-only, sit beside
   * providesFlightInfoProvider. They are independent fields, not one field with two modes.
   */
  private CurrentAndFutureFlightInfoProvider_Factory currentAndFutureFlightInfoProvider;

  private CurrentOnlyFlightInfoProvider_Factory currentOnlyFlightInfoProvider;

  private Provider<UpcomingFlightInfoProvider> upcomingFlightInfoProvider;

  private InFlightPairingAvailabilityProvider_Factory inFlightPairingAvailabilityProvider;

  /**
   * The V1 factories from here on are separate fields from the matching interface providers
   * declared above, for example providesExtvMetadataProvider. Each pair must be kept in step by
   * hand.
   */
  private ExtvMetadataProviderV1_Factory extvMetadataProviderV1Provider;

  private AppConfigMenuItemDefinitionProviderV1_Factory
      appConfigMenuItemDefinitionProviderV1Provider;

  private DynamicMenuItemDefinitionProviderV1_Factory dynamicMenuItemDefinitionProviderV1Provider;

  private PairedPlaybackManagerV1_Factory pairedPlaybackManagerV1Provider;

  private AirlineRoutesProviderV1_Factory airlineRoutesProviderV1Provider;

  private Provider<PairedLaunchManager> pairedLaunchManagerProvider;

  /**
   * Declared as a raw Provider, unlike every other field here. Its get() returns Object, so any
   * read of it needs a cast, and the compiler cannot check that the cast type matches what the
   * binding supplies.
   */
  private Provider videoQueueLauncherProvider;

  private Provider<QueueLauncher> queueLauncherProvider;

  /**
   * The wildcard leaves each module's type argument unknown to callers. Anything read from a
   * module comes back only as its bound type unless cast.
   */
  private Provider<NavDrawerDelegate.NavigationDrawerModule<?>> providesNavDrawerModuleProvider;

  private PayPerViewProviderV1_Factory payPerViewProviderV1Provider;

  private CatalogProviderV1_Factory catalogProviderV1Provider;

  private SatelliteConnectivityProviderV1_Factory satelliteConnectivityProviderV1Provider;

  private Provider<AudioPlaylistDao> audioPlaylistDaoProvider;

  private MetadataProviderV1_Factory metadataProviderV1Provider;

  private Provider<VideoPlaylistManager> videoPlaylistManagerProvider;

  private CityNameProviderV1_Factory cityNameProviderV1Provider;

  private ShoppingBagManagerV1_Factory shoppingBagManagerV1Provider;

  private Provider<ServiceDiscoveryInitializer> serviceDiscoveryInitializerProvider;

  private Provider<WidevineProvisionUtil> provideWidevineProvisionUtilProvider;

  private Provider<TargetScreenIntentInflator> targetScreenIntentInflatorProvider;

  private Provider<FlightTrackerDelegateFactory> provideFlightTrackerDelegateFactoryProvider;

  private Provider<PairingModuleFactory> pairingModuleFactoryProvider;

  private Provider<PairingModeManager> pairingModeManagerProvider;

  private Provider<FeaturedModuleInflator> featuredModuleInflatorProvider;

  /**
   * Typed with the nested LayoutInflater.Factory interface, not LayoutInflater itself.
   */
  private Provider<LayoutInflater.Factory> provideLayoutInflatorFactoryProvider;
}
