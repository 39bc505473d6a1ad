/*
 * Wires the app's object graph for Android activities, fragments and a service. The private
 * constructor runs initialize and then initialize2, which fill the Provider fields in dependency
 * order, each factory capturing providers assigned before it. Fields wrapped in DoubleCheck hand
 * out one shared instance per component, while bare _Factory fields and the private get methods
 * build a new object on every call. The public getters and inject overloads are the entry points:
 * each inject call fills a target through its MembersInjector helpers, superclass fields first. A
 * component can be created only through Builder, which refuses to build without an AppModule.
 */
package aero.panasonic;

import aero.panasonic.companion.domain.favorites.AddFavorite;
import aero.panasonic.companion.domain.favorites.RemoveFavorite;
import aero.panasonic.companion.domain.favorites.IsFavorite;
import aero.panasonic.companion.domain.favorites.CanFavorite;
import aero.panasonic.companion.domain.favorites.GetAllFavorites;
import aero.panasonic.companion.domain.favorites.GetLocalAndRemoteFavorites;
import aero.panasonic.companion.domain.favorites.ShouldSyncFavorites;
import aero.panasonic.companion.domain.favorites.SyncFavorites;
import aero.panasonic.companion.domain.pairing.IsPaired;
import aero.panasonic.companion.view.entertainment.playlist.RemoveItemFromPlayer;
import aero.panasonic.companion.view.flights.AddFlightPresenter;
import aero.panasonic.companion.view.announcement.AnnouncementDelegateFactory;
import aero.panasonic.companion.connectivity.NetworkConnectivityReceiver;
import aero.panasonic.companion.view.connectivity.ConnectivityDelegateFactory;
import aero.panasonic.companion.view.entertainment.AudioSelectorDelegateFactory;
import aero.panasonic.companion.view.entertainment.MediaLauncherFactory;
import aero.panasonic.companion.view.entertainment.playlist.AudioPlaylistItemPresenter;
import aero.panasonic.companion.view.entertainment.playlist.AudioPlaylistPresenter;
import aero.panasonic.companion.view.entertainment.playlist.AudioPlaylistDelegateFactory;
import aero.panasonic.companion.view.entertainment.playlist.VideoPlaylistDelegateFactory;
import aero.panasonic.companion.view.player.miniplayer.ExpandedMiniPlayerPresenter;
import aero.panasonic.companion.view.player.miniplayer.MiniPlayerPresenter;
import aero.panasonic.companion.view.player.miniplayer.MiniPlayerDelegateFactory;
import aero.panasonic.companion.view.chrome.ChromeDelegateFactory;
import aero.panasonic.companion.view.widget.toolbar.NavToolbarDelegateFactory;
import aero.panasonic.companion.view.appinfo.ParentalIndicatorDelegateFactory;
import aero.panasonic.companion.view.appinfo.myaccount.MyAccountPresenter;
import aero.panasonic.companion.view.maps.MapsPresenter;
import aero.panasonic.companion.model.maps.MapsManager;
import aero.panasonic.companion.view.shopping.ShoppingBagMenuDelegateFactory;
import aero.panasonic.companion.view.shopping.ShoppingPresenter;
import aero.panasonic.companion.view.weather.WeatherPresenter;
import aero.panasonic.companion.model.weather.WeatherProvider;
import aero.panasonic.companion.model.weather.WeatherCitiesProvider;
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
import aero.panasonic.companion.di.AppModule_ProvideHomeViewFactory;
import aero.panasonic.companion.domain.favorites.GetFavoritesForCategory;
import aero.panasonic.companion.model.favorites.FavoritesChanges;
import aero.panasonic.companion.model.search.GetSearchMedia;
import aero.panasonic.companion.model.search.GetSearchMetadata;
import aero.panasonic.companion.model.search.GetSearchResults;
import aero.panasonic.companion.view.FeaturedActivity;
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
import aero.panasonic.companion.view.search.SearchItemPresenter;
import aero.panasonic.companion.view.search.SearchPresenter;
import aero.panasonic.companion.view.shopping.CatalogFeaturedItemPresenter;
import aero.panasonic.companion.view.shopping.CatalogItemPresenter;
import aero.panasonic.companion.view.shopping.ShoppingBagHeaderPresenter;
import aero.panasonic.companion.view.shopping.ShoppingBagItemPresenter;
import aero.panasonic.companion.view.shopping.ShoppingBagPresenter;
import aero.panasonic.companion.view.shopping.ShoppingDetailPresenter;
import aero.panasonic.companion.connectivity.IFEConnectivityHelper_Factory;
import aero.panasonic.companion.connectivity.NetworkConnectivityReceiver_Factory;
import aero.panasonic.companion.connectivity.PairedLaunchManager_Factory;
import aero.panasonic.companion.connectivity.PairingManager_Factory;
import aero.panasonic.companion.di.AppModule_ProvideApplicationFactory;
import aero.panasonic.companion.di.AppModule_ProvideAudioPlaylistItemStoreFactory;
import aero.panasonic.companion.di.AppModule_ProvideContextFactory;
import aero.panasonic.companion.di.AppModule_ProvideFavoritesStoreFactory;
import aero.panasonic.companion.di.AppModule_ProvideImageMetadataProviderFactory;
import aero.panasonic.companion.di.AppModule_ProvideLayoutInflatorFactoryFactory;
import aero.panasonic.companion.di.AppModule_ProvideObjectMapperFactory;
import aero.panasonic.companion.di.AppModule_ProvideOkHttpClientFactory;
import aero.panasonic.companion.di.AppModule_ProvidePicassoFactory;
import aero.panasonic.companion.di.AppModule_ProvideResourcesFactory;
import aero.panasonic.companion.di.AppModule_ProvideTypefaceFamiliesFactory;
import aero.panasonic.companion.di.AppModule_ProvideTypefaceManagerFactory;
import aero.panasonic.companion.di.AppModule_ProvideWidevineProvisionUtilFactory;
import aero.panasonic.companion.di.AppModule_ProvidesAndroidAudioManagerFactory;
import aero.panasonic.companion.di.AppModule_ProvidesAppConfigurationFactory;
import aero.panasonic.companion.di.AppModule_ProvidesBackgroundExecutorFactory;
import aero.panasonic.companion.di.AppModule_ProvidesCategoryImageResProviderFactory;
import aero.panasonic.companion.di.AppModule_ProvidesCityNameProviderFactory;
import aero.panasonic.companion.di.AppModule_ProvidesDynamicMenuProviderFactory;
import aero.panasonic.companion.di.AppModule_ProvidesExtvMetadataProviderFactory;
import aero.panasonic.companion.di.AppModule_ProvidesFavoriteConfigurationFactory;
import aero.panasonic.companion.di.AppModule_ProvidesFavoritesDaoFactory;
import aero.panasonic.companion.di.AppModule_ProvidesFavoritesDatabaseFactory;
import aero.panasonic.companion.di.AppModule_ProvidesFilterOptionsFactory;
import aero.panasonic.companion.di.AppModule_ProvidesFlightInfoProviderFactory;
import aero.panasonic.companion.di.AppModule_ProvidesForegroundExecutorFactory;
import aero.panasonic.companion.di.AppModule_ProvidesInFlightFactory;
import aero.panasonic.companion.di.AppModule_ProvidesMainLooperHandlerFactory;
import aero.panasonic.companion.di.AppModule_ProvidesMediaDaoFactory;
import aero.panasonic.companion.di.AppModule_ProvidesMediaPlayerControlListenerFactory;
import aero.panasonic.companion.di.AppModule_ProvidesMediaPlayerControllerFactory;
import aero.panasonic.companion.di.AppModule_ProvidesMetadataProviderFactory;
import aero.panasonic.companion.di.AppModule_ProvidesNetworkDaoFactory;
import aero.panasonic.companion.di.AppModule_ProvidesPairedPlaybackManagerFactory;
import aero.panasonic.companion.di.AppModule_ProvidesScreenNameManagerFactory;
import aero.panasonic.companion.di.AppModule_ProvidesTailNumberValidatorFactory;
import aero.panasonic.companion.di.AppModule_ProvidesUserDataStoreFactory;
import aero.panasonic.companion.di.AppModule_ProvidesWeatherImageProviderFactory;
import aero.panasonic.companion.domain.favorites.GetFavoriteItems_Factory;
import aero.panasonic.companion.model.audio.AudioManager_Factory;
import aero.panasonic.companion.model.audio.AudioPlaybackStateManager_Factory;
import aero.panasonic.companion.model.favorites.FavoritesManager_Factory;
import aero.panasonic.companion.model.flight.CurrentFlightInfoProvider_Factory;
import aero.panasonic.companion.model.flight.UpcomingFlightInfoProvider_Factory;
import aero.panasonic.companion.model.flight.UpcomingFlightManager_Factory;
import aero.panasonic.companion.model.media.DefaultFlightParamProvider_Factory;
import aero.panasonic.companion.model.media.ImageHelper_Factory;
import aero.panasonic.companion.model.media.filter.FilterManager_Factory;
import aero.panasonic.companion.model.media.parsing.InflightParsingHelper_Factory;
import aero.panasonic.companion.model.media.parsing.MetadataTypeManager_Factory;
import aero.panasonic.companion.model.network.ServerAvailableProvider_Factory;
import aero.panasonic.companion.model.playback.BookmarkHelper_Factory;
import aero.panasonic.companion.model.playback.PlaybackManager_Factory;
import aero.panasonic.companion.model.playlist.AudioPlaylistDao_Factory;
import aero.panasonic.companion.model.playlist.AudioPlaylistManager_Factory;
import aero.panasonic.companion.model.playlist.VideoPlaylistManager_Factory;
import aero.panasonic.companion.model.seatback.VolumeControlHandler_Factory;
import aero.panasonic.companion.model.system.ParentalControlsManager_Factory;
import aero.panasonic.companion.model.system.ServiceDiscoveryInitializer_Factory;
import aero.panasonic.companion.model.system.ServicesProvider_Factory;
import aero.panasonic.companion.userdata.PersistentEntityManager_Factory;
import aero.panasonic.companion.userdata.seatclass.SeatClassManager_Factory;
import aero.panasonic.companion.view.LaunchActivityHelper_Factory;
import aero.panasonic.companion.view.stringresolver.StringResolver_Factory;
import aero.panasonic.companion.view.typeface.TypefaceLoader_Factory;
import aero.panasonic.companion.view.widget.navdrawer.TargetScreenIntentInflator_Factory;
import aero.panasonic.seatback.AudioQueueLauncherFactory_Factory;
import aero.panasonic.seatback.QueueLauncher_Factory;
import aero.panasonic.seatback.VideoQueueLauncher_Factory;
import dagger.internal.DoubleCheck;
import aero.panasonic.companion.configuration.FeaturedModuleInflator_Factory;
import aero.panasonic.companion.connectivity.PairingModeManager_Factory;
import aero.panasonic.companion.di.AppModule_ProvideDestinationDaoFactory;
import aero.panasonic.companion.di.AppModule_ProvideFlightTrackerDelegateFactoryFactory;
import aero.panasonic.companion.di.AppModule_ProvideMediaFactoriesFactory;
import aero.panasonic.companion.di.AppModule_ProvideMediaSubtitleFormatterFactory;
import aero.panasonic.companion.di.AppModule_ProvideMessageDaoFactory;
import aero.panasonic.companion.di.AppModule_ProvidesAdLanguageProviderFactory;
import aero.panasonic.companion.di.AppModule_ProvidesAirlineRoutesProviderFactory;
import aero.panasonic.companion.di.AppModule_ProvidesAnalyticsManagerFactory;
import aero.panasonic.companion.di.AppModule_ProvidesBackgroundSchedulerFactory;
import aero.panasonic.companion.di.AppModule_ProvidesCatalogProviderFactory;
import aero.panasonic.companion.di.AppModule_ProvidesChannelProviderFactory;
import aero.panasonic.companion.di.AppModule_ProvidesExConnectProviderFactory;
import aero.panasonic.companion.di.AppModule_ProvidesHomeConfigurationFactory;
import aero.panasonic.companion.di.AppModule_ProvidesKidsZoneConfigurationFactory;
import aero.panasonic.companion.di.AppModule_ProvidesNavDrawerModuleFactory;
import aero.panasonic.companion.di.AppModule_ProvidesPairStateManagerFactory;
import aero.panasonic.companion.di.AppModule_ProvidesPairingAvailabilityProviderFactory;
import aero.panasonic.companion.di.AppModule_ProvidesPayPerViewProviderFactory;
import aero.panasonic.companion.di.AppModule_ProvidesScrollOffsetFactory;
import aero.panasonic.companion.di.AppModule_ProvidesSearchConfigurationFactory;
import aero.panasonic.companion.di.AppModule_ProvidesSeatbackPairStateManagerFactory;
import aero.panasonic.companion.di.AppModule_ProvidesShoppingBagManagerFactory;
import aero.panasonic.companion.di.AppModule_ProvidesWifiManagerFactory;
import aero.panasonic.companion.di.AppModule_ProvidesZoneNameProviderFactory;
import aero.panasonic.companion.model.advertising.AdvertisingManager_Factory;
import aero.panasonic.companion.model.media.livetv.ProgramGuideProvider_Factory;
import aero.panasonic.companion.model.navigation.EntryPointProvider_Factory;
import aero.panasonic.companion.model.news.parsing.NewsProvider_Factory;
import aero.panasonic.companion.model.seatback.messages.outgoing.MediaPlayerControlIntentBroadcaster_Factory;
import aero.panasonic.companion.model.weather.WeatherCitiesProvider_Factory;
import aero.panasonic.companion.model.weather.WeatherProvider_Factory;
import aero.panasonic.companion.userdata.UserInfoManager_Factory;
import aero.panasonic.companion.view.entertainment.FeaturedMediaSubtitleFormatter_Factory;
import aero.panasonic.companion.view.formatting.TimeFormatter_Factory;
import aero.panasonic.companion.view.player.MediaPlayerProviderFactory_Factory;
import aero.panasonic.companion.view.player.miniplayer.MiniPlayerStateUtil_Factory;
import aero.panasonic.companion.view.widget.navdrawer.NavDrawerModuleInflator_Factory;
import aero.panasonic.companion.view.widget.navdrawer.PairingModuleFactory_Factory;
import aero.panasonic.seatback.MediaRemoteControlBus_Factory;
import aero.panasonic.companion.view.BaseActivity;
import aero.panasonic.companion.view.BaseActivity_MembersInjector;
import aero.panasonic.companion.view.BaseFragment;
import aero.panasonic.companion.view.CustomLayoutInflatorActivity;
import aero.panasonic.companion.view.CustomLayoutInflatorActivity_MembersInjector;
import aero.panasonic.companion.view.KidsZoneActivity;
import aero.panasonic.companion.view.LifeCycleHookActivity;
import aero.panasonic.companion.view.LifeCycleHookActivity_MembersInjector;
import aero.panasonic.companion.view.LoginActivity;
import aero.panasonic.companion.view.NoticeActivity;
import aero.panasonic.companion.view.SplashActivity;
import aero.panasonic.companion.view.SplashActivity_MembersInjector;
import aero.panasonic.companion.view.WebActivity;
import aero.panasonic.companion.view.appinfo.AppInfoActivity;
import aero.panasonic.companion.view.appinfo.ClassificationActivity;
import aero.panasonic.companion.view.appinfo.EditMyAccountFragment;
import aero.panasonic.companion.view.appinfo.ParentalControlsActivity;
import aero.panasonic.companion.view.appinfo.ParentalControlsActivity_MembersInjector;
import aero.panasonic.companion.view.concierge.ConciergeActivity;
import aero.panasonic.companion.view.destinations.AttractionsActivity;
import aero.panasonic.companion.view.destinations.DestinationDetailActivity;
import aero.panasonic.companion.view.destinations.DestinationsActivity;
import aero.panasonic.companion.view.entertainment.MediaActivity;
import aero.panasonic.companion.view.entertainment.categoryroot.EntertainmentActivity;
import aero.panasonic.companion.view.entertainment.detail.MediaDetailActivity;
import aero.panasonic.companion.view.entertainment.detail.PaymentFormActivity;
import aero.panasonic.companion.view.entertainment.livetv.EpgActivity;
import aero.panasonic.companion.view.entertainment.playlist.PlaylistActivity;
import aero.panasonic.companion.view.favorites.FavoritesActivity;
import aero.panasonic.companion.view.favorites.v2.FavoritesListFragment;
import aero.panasonic.companion.view.flights.AddFlightActivity;
import aero.panasonic.companion.view.flights.AddFlightByNumberFragment;
import aero.panasonic.companion.view.maps.MapsActivity;
import aero.panasonic.companion.view.music.AodNotificationService;
import aero.panasonic.companion.view.news.ArticleViewActivity;
import aero.panasonic.companion.view.news.NewsActivity;
import aero.panasonic.companion.view.pairing.PairingDialogFragment;
import aero.panasonic.companion.view.pairing.PairingHelpActivity;
import aero.panasonic.companion.view.pairing.PairingKeypadFragment;
import aero.panasonic.companion.view.pairing.SeatSelectionFragment;
import aero.panasonic.companion.view.pairing.SeatbackPairActivity;
import aero.panasonic.companion.view.player.MediaPlayerActivity;
import aero.panasonic.companion.view.player.livetv.LiveTVMediaPlayerActivity;
import aero.panasonic.companion.view.player.miniplayer.CollapsedMiniPlayerPresenter;
import aero.panasonic.companion.view.player.miniplayer.ExpandedMiniPlayerActivity;
import aero.panasonic.companion.view.player.miniplayer.PlaybackLocationDialogFragment;
import aero.panasonic.companion.view.remotecontrol.RemoteControlActivity;
import aero.panasonic.companion.view.remotecontrol.RemoteControlSettingsActivity;
import aero.panasonic.companion.view.search.SearchActivity;
import aero.panasonic.companion.view.shopping.ShoppingActivity;
import aero.panasonic.companion.view.shopping.ShoppingBagActivity;
import aero.panasonic.companion.view.shopping.ShoppingDetailActivity;
import aero.panasonic.companion.view.weather.WeatherActivity;
import aero.panasonic.companion.view.widget.navdrawer.PedPairingPresenter;
import aero.panasonic.companion.view.LoginActivity_MembersInjector;
import aero.panasonic.companion.view.appinfo.AppInfoActivity_MembersInjector;
import aero.panasonic.companion.view.entertainment.playlist.PlaylistActivity_MembersInjector;
import aero.panasonic.companion.view.favorites.FavoritesActivity_MembersInjector;
import aero.panasonic.companion.view.news.ArticleViewActivity_MembersInjector;
import aero.panasonic.companion.view.pairing.SeatbackPairActivity_MembersInjector;
import aero.panasonic.companion.view.player.miniplayer.ExpandedMiniPlayerActivity_MembersInjector;
import aero.panasonic.companion.view.WebActivity_MembersInjector;
import aero.panasonic.companion.view.appinfo.ClassificationActivity_MembersInjector;
import aero.panasonic.companion.view.concierge.ConciergeActivity_MembersInjector;
import aero.panasonic.companion.view.destinations.DestinationsActivity_MembersInjector;
import aero.panasonic.companion.view.flights.AddFlightActivity_MembersInjector;
import aero.panasonic.companion.view.maps.MapsActivity_MembersInjector;
import aero.panasonic.companion.view.shopping.ShoppingActivity_MembersInjector;
import aero.panasonic.companion.view.shopping.ShoppingDetailActivity_MembersInjector;
import aero.panasonic.companion.view.weather.WeatherActivity_MembersInjector;
import aero.panasonic.companion.view.FeaturedActivity_MembersInjector;
import aero.panasonic.companion.view.KidsZoneActivity_MembersInjector;
import aero.panasonic.companion.view.NoticeActivity_MembersInjector;
import aero.panasonic.companion.view.destinations.AttractionsActivity_MembersInjector;
import aero.panasonic.companion.view.entertainment.livetv.EpgActivity_MembersInjector;
import aero.panasonic.companion.view.player.MediaPlayerActivity_MembersInjector;
import aero.panasonic.companion.view.player.livetv.LiveTVMediaPlayerActivity_MembersInjector;
import aero.panasonic.companion.view.widget.epg.ScrollManager;
import aero.panasonic.companion.view.destinations.DestinationDetailActivity_MembersInjector;
import aero.panasonic.companion.view.entertainment.MediaActivity_MembersInjector;
import aero.panasonic.companion.view.entertainment.categoryroot.EntertainmentActivity_MembersInjector;
import aero.panasonic.companion.view.entertainment.detail.MediaDetailActivity_MembersInjector;
import aero.panasonic.companion.view.news.NewsActivity_MembersInjector;
import aero.panasonic.companion.view.search.SearchActivity_MembersInjector;
import aero.panasonic.companion.view.shopping.ShoppingBagActivity_MembersInjector;
import aero.panasonic.companion.view.BaseFragment_MembersInjector;
import aero.panasonic.companion.view.appinfo.EditMyAccountFragment_MembersInjector;
import aero.panasonic.companion.view.entertainment.detail.PaymentFormActivity_MembersInjector;
import aero.panasonic.companion.view.favorites.FavoriteSyncDialogFragment;
import aero.panasonic.companion.view.favorites.v2.FavoritesListFragment_MembersInjector;
import aero.panasonic.companion.view.music.AodNotificationService_MembersInjector;
import aero.panasonic.companion.view.pairing.PairingDialogFragment_MembersInjector;
import aero.panasonic.companion.view.pairing.PairingHelpActivity_MembersInjector;
import aero.panasonic.companion.view.pairing.PairingKeypadFragment_MembersInjector;
import aero.panasonic.companion.view.pairing.SeatSelectionFragment_MembersInjector;
import aero.panasonic.companion.view.player.miniplayer.PlaybackLocationDialogFragment_MembersInjector;
import aero.panasonic.companion.view.remotecontrol.RemoteControlActivity_MembersInjector;
import aero.panasonic.companion.view.remotecontrol.RemoteControlSettingsActivity_MembersInjector;
import dagger.internal.Preconditions;


/**
 * Dagger component holding the providers and factories that the module graph is wired from.
 */
public final class DaggerModuleComponent implements ModuleComponent {
  /**
   * Assigned near the end of initialize from the builder and read only by getFeaturedView, the one
   * place that calls a module method directly after construction; every other use of the module
   * goes through a factory created in initialize or initialize2.
   */
  private AppModule appModule;

  private Provider<ScrollOffset> providesScrollOffsetProvider;

  private Provider<Resources> provideResourcesProvider;

  private Provider<Application> provideApplicationProvider;

  private Provider<Context> provideContextProvider;

  private Provider<WifiManager> providesWifiManagerProvider;

  private Provider<MiniPlayerStateUtil> miniPlayerStateUtilProvider;

  private Provider<MediaPlayerControlListener> providesMediaPlayerControlListenerProvider;

  private Provider<LaunchActivityHelper> launchActivityHelperProvider;

  private Provider<AirlineRoutesProvider> providesAirlineRoutesProvider;

  private Provider<SatelliteConnectivityProvider> providesExConnectProvider;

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
   * Bare factory: each get builds a new MediaItemPresenter1 from the eight providers captured in
   * initialize. It is handed to the layout inflater factory, while FavoritesListFragment receives
   * the hand-built copy from getMediaItemPresenter1.
   */
  private MediaItemPresenter1_Factory mediaItemPresenter1Provider;

  private Provider<Picasso> providePicassoProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<NetworkDao> providesNetworkDaoProvider;

  /**
   * Unscoped, so every get yields a new TailNumberNetworkDao. The AppModule's NetworkDao provider
   * wraps this factory and is DoubleCheck-scoped, while getAnnouncementDelegateFactory calls get
   * here directly and receives its own instance.
   */
  private TailNumberNetworkDao_Factory tailNumberNetworkDaoProvider;

  private Provider<ServerAvailableProvider> serverAvailableProvider;

  private Provider<TypefaceManager> provideTypefaceManagerProvider;

  private Provider<MediaPlayerController> providesMediaPlayerControllerProvider;

  /**
   * Local and remote controller factories are both unscoped; they are passed, with the app
   * configuration, to the AppModule's MediaPlayerController factory, and the DoubleCheck around
   * that result keeps the instance it returns first.
   */
  private LocalMediaPlayerController_Factory localMediaPlayerControllerProvider;

  private RemoteMediaPlayerController_Factory remoteMediaPlayerControllerProvider;

  private Provider<android.media.AudioManager> providesAndroidAudioManagerProvider;

  private Provider<AudioPlaybackStateManager> audioPlaybackStateManagerProvider;

  private Provider<AudioManager> audioManagerProvider;

  private Provider<AdvertisingLanguageProvider> providesAdLanguageProvider;

  private Provider<AdvertisingManager> advertisingManagerProvider;

  private Provider<ObjectMapper> provideObjectMapperProvider;

  private Provider<WeatherImageProvider> providesWeatherImageProvider;

  private Provider<Executor> providesBackgroundExecutorProvider;

  private Provider<Scheduler> providesBackgroundSchedulerProvider;

  private Provider<MessageDao> provideMessageDaoProvider;

  private Provider<NewsProvider> newsProvider;

  private Provider<ProgramGuideProvider> programGuideProvider;

  /**
   * The two channel source factories are unscoped and feed only providesChannelProvider, which
   * also receives the app configuration and is DoubleCheck-scoped, so the channel provider
   * injected into LiveTVMediaPlayerActivity is shared.
   */
  private EPGChannelProvider_Factory ePGChannelProvider;

  private ExtvMetadataChannelProvider_Factory extvMetadataChannelProvider;

  private Provider<ServicesProvider> servicesProvider;

  private Provider<InflightParsingHelper> inflightParsingHelperProvider;

  private Provider<UserInfoManager> userInfoManagerProvider;

  private Provider<ParentalControlsManager> parentalControlsManagerProvider;

  private Provider<DefaultFlightParamProvider> defaultFlightParamProvider;

  /**
   * Unscoped factory over MediaDao, NetworkDao and AdvertisingManager; its only consumer is
   * featuredModuleInflatorProvider, which captures the factory itself rather than a built value.
   */
  private GetFeaturedHeaderItems_Factory getFeaturedHeaderItemsProvider;

  private Provider<NavDrawerModuleInflator> navDrawerModuleInflatorProvider;

  private Provider<NavigationHelper> navigationHelperProvider;

  private Provider<FeaturedConfiguration<Integer>> providesHomeConfigurationProvider;

  private Provider<FeaturedConfiguration<Integer>> providesKidsZoneConfigurationProvider;

  private Provider<FavoritesConfiguration> providesFavoriteConfigurationProvider;

  private Provider<SearchConfiguration> providesSearchConfigurationProvider;

  private Provider<List<? extends AbstractMediaFactory>> provideMediaFactoriesProvider;

  private Provider<BookmarkHelper> bookmarkHelperProvider;

  private Provider<UiExecutor> providesForegroundExecutorProvider;

  private Provider<MediaPlayerProviderFactory> mediaPlayerProviderFactoryProvider;

  private Provider<DefaultMediaSubtitleFormatter> provideMediaSubtitleFormatterProvider;

  private Provider<PlaybackManager> playbackManagerProvider;

  private Provider<AudioPlaylistManager> audioPlaylistManagerProvider;

  /**
   * Factory twin of getMediaLauncherFactory with the same eight inputs in the same order; the
   * layout inflater factory and the featured module inflator capture it, while screens wired by
   * hand call getMediaLauncherFactory instead.
   */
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

  private Provider<FavoritesDatabase> providesFavoritesDatabaseProvider;

  private Provider<FavoritesDao> providesFavoritesDaoProvider;

  private Provider<DestinationDao> provideDestinationDaoProvider;

  private Provider<ShoppingBagManager> providesShoppingBagManagerProvider;

  private Provider<CatalogProvider> providesCatalogProvider;

  private Provider<Set<TypefaceFamily>> provideTypefaceFamiliesProvider;

  private Provider<TypefaceLoader> typefaceLoaderProvider;

  private Provider<FavoritesManager> favoritesManagerProvider;

  private Provider<TimeFormatter> timeFormatterProvider;

  private Provider<ZoneNameProvider> providesZoneNameProvider;

  /**
   * Unscoped MediaDaoImpl factory; the application-wide MediaDao is the DoubleCheck wrapper the
   * AppModule builds over it, so nothing else should call get here if a shared DAO is wanted.
   */
  private MediaDaoImpl_Factory mediaDaoImplProvider;

  private Provider<List<FilterOption>> providesFilterOptionsProvider;

  private Provider<AudioPlaylistItemUriStore> provideAudioPlaylistItemStoreProvider;

  /**
   * Unscoped and shared by the audio playlist DAO and the video playlist manager factories; each
   * of them gets its own PlaylistItemFactory when it calls get.
   */
  private PlaylistItemFactory_Factory playlistItemFactoryProvider;

  private AudioSelectorDelegateFactory_Factory audioSelectorDelegateFactoryProvider;

  /**
   * The favorites use-case factories below are all unscoped and are set late in initialize.
   * addFavoritesLocalProvider also feeds FavoritesManager and SyncFavorites, so its ordering
   * before favoritesManagerProvider matters.
   */
  private AddFavoritesLocal_Factory addFavoritesLocalProvider;

  private AddFavoritesRemote_Factory addFavoritesRemoteProvider;

  private AddFavorites_Factory addFavoritesProvider;

  /**
   * Used by the layout inflater factory and the featured module inflator; presenters built by hand
   * call getIsFavorite, which builds the same object from the same four inputs.
   */
  private IsFavorite_Factory isFavoriteProvider;

  private AddFavorite_Factory addFavoriteProvider;

  private RemoveFavorites_Factory removeFavoritesProvider;

  private DeleteFavoritesRemote_Factory deleteFavoritesRemoteProvider;

  private DeleteFavoritesLocal_Factory deleteFavoritesLocalProvider;

  private RemoveFavorite_Factory removeFavoriteProvider;

  /**
   * Unscoped pairing check captured by the AddFavorites and RemoveFavorites factories; getIsPaired
   * builds a separate IsPaired for FavoritesPresenter.
   */
  private IsPaired_Factory isPairedProvider;

  /**
   * Rebuilt from the app configuration on each get; AddFavorite, RemoveFavorite and IsFavorite
   * each receive their own instance.
   */
  private ShouldFavoriteTvEpisodes_Factory shouldFavoriteTvEpisodesProvider;

  /**
   * Both flight-info variants are unscoped and reach callers only through
   * providesFlightInfoProvider, whose DoubleCheck keeps the single instance the AppModule returns
   * from the configuration and these two factories.
   */
  private CurrentAndFutureFlightInfoProvider_Factory currentAndFutureFlightInfoProvider;

  private CurrentOnlyFlightInfoProvider_Factory currentOnlyFlightInfoProvider;

  private Provider<UpcomingFlightInfoProvider> upcomingFlightInfoProvider;

  /**
   * Unscoped availability check built from the service discovery initializer and NetworkDao;
   * wrapped by the AppModule into the DoubleCheck-scoped providesPairingAvailabilityProvider used
   * by the nav drawer inflator.
   */
  private InFlightPairingAvailabilityProvider_Factory inFlightPairingAvailabilityProvider;

  /**
   * The V1 factories in this group are unscoped implementations; each is passed to an AppModule
   * factory whose result is DoubleCheck-wrapped, which is what makes the matching interface
   * provider shared.
   */
  private ExtvMetadataProviderV1_Factory extvMetadataProviderV1Provider;

  private AppConfigMenuItemDefinitionProviderV1_Factory
      appConfigMenuItemDefinitionProviderV1Provider;

  private DynamicMenuItemDefinitionProviderV1_Factory dynamicMenuItemDefinitionProviderV1Provider;

  private PairedPlaybackManagerV1_Factory pairedPlaybackManagerV1Provider;

  private AirlineRoutesProviderV1_Factory airlineRoutesProviderV1Provider;

  private Provider<PairedLaunchManager> pairedLaunchManagerProvider;

  private Provider videoQueueLauncherProvider;

  private Provider<QueueLauncher> queueLauncherProvider;

  /**
   * Scoped navigation drawer module, built in initialize2 from the drawer inflator and the app
   * configuration; getChromeDelegateFactory reads it on every call and receives the same module
   * each time.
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

  private Provider<LayoutInflater.Factory> provideLayoutInflatorFactoryProvider;


  /**
   * Builds a new GetSearchMetadata on each call from seven DoubleCheck-scoped values, so two calls
   * yield distinct objects that share the same seat class manager, context, InFlight, NetworkDao,
   * upcoming flight manager, configuration and default flight parameters.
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
   * One level above getGetSearchMetadata: each call builds a fresh metadata step and combines it
   * with the shared filter manager, media factory list and ObjectMapper. The search chain is
   * SearchPresenter over GetSearchResults over GetSearchMedia over GetSearchMetadata, rebuilt in
   * full for each presenter.
   */
  private GetSearchMedia getGetSearchMedia() {
    return new GetSearchMedia(
        getGetSearchMetadata(),
        filterManagerProvider.get(),
        provideMediaFactoriesProvider.get(),
        provideObjectMapperProvider.get());
  }

  /**
   * Wraps a freshly built GetAllFavorites; FavoritesChanges, GetLocalAndRemoteFavorites and
   * FavoritesPresenter each get their own reader, but all of them sit on the one shared
   * FavoritesDao and ObjectMapper.
   */
  private FavoritesChanges getFavoritesChanges() {
    return new FavoritesChanges(getGetAllFavorites());
  }

  /**
   * Combines the search media step with favorite-state lookup and change tracking plus the shared
   * search configuration; IsFavorite and FavoritesChanges are built new here and are not shared
   * with any other presenter.
   */
  private GetSearchResults getGetSearchResults() {
    return new GetSearchResults(
        getGetSearchMedia(),
        getIsFavorite(),
        getFavoritesChanges(),
        providesSearchConfigurationProvider.get());
  }

  /**
   * Top of the search chain, built once per SearchActivity injection. Alongside the results use
   * case it receives the DoubleCheck-scoped Scheduler that initialize2 creates from the background
   * executor provider, and fresh add and remove favorite use cases wired exactly as on the media
   * screens.
   */
  private SearchPresenter getSearchPresenter() {
    return new SearchPresenter(
        getGetSearchResults(),
        providesBackgroundSchedulerProvider.get(),
        getAddFavorite(),
        getRemoveFavorite());
  }

  /**
   * Reads from the shared FavoritesDao and MediaDao with the shared ObjectMapper; a new instance
   * is built for every FavoritesListPresenter.
   */
  private GetFavoritesForCategory getGetFavoritesForCategory() {
    return new GetFavoritesForCategory(
        providesFavoritesDaoProvider.get(),
        providesMediaDaoProvider.get(),
        provideObjectMapperProvider.get());
  }

  /**
   * Built per FavoritesListFragment injection; pairs the category query with the StringResolver, a
   * singleton over the Resources provided by the AppModule.
   */
  private FavoritesListPresenter getFavoritesListPresenter() {
    return new FavoritesListPresenter(
        getGetFavoritesForCategory(),
        stringResolverProvider.get());
  }

  /**
   * Largest favorites-aware bundle among the media screens: two subtitle formatters, both
   * executors, both configurations, the shared PlaybackManager, a new MediaLauncherFactory and new
   * AddFavorite, RemoveFavorite and IsFavorite. Only injectMediaActivity calls it, so each
   * MediaActivity owns its own delegate factory and launcher.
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
   * Unlike the single-category factory this one takes no favorites or launcher; it adds Picasso,
   * built over the shared OkHttpClient, and the AdvertisingManager, and otherwise shares
   * executors, MediaDao, configuration and NetworkDao.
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
   * Same favorites and launch wiring as getMediaCategoryDelegateFactory, but the data source is
   * the ExtvMetadataProvider instead of MediaDao and only the default subtitle formatter is
   * passed. The metadata provider is the DoubleCheck singleton that initialize builds from
   * extvMetadataProviderV1Provider.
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
   * Widest set among the get methods, eighteen arguments. Every argument except the four favorite
   * use cases comes from a DoubleCheck provider, so detail presenters see the same pairing,
   * playback, playlist and pay-per-view state as the mini player, which uses the same
   * MediaPlayerController.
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
   * RemoveItemFromPlayer is built new but wraps the same AudioManager singleton that is also
   * passed here directly, so removal and the presenter's own audio calls act on one AudioManager.
   */
  private MusicItemPresenter getMusicItemPresenter() {
    return new MusicItemPresenter(
        audioPlaylistManagerProvider.get(),
        providesAppConfigurationProvider.get(),
        pairingManagerProvider.get(),
        audioManagerProvider.get(),
        getRemoveItemFromPlayer());
  }

  /**
   * Episode rows take the video playlist manager and PlaybackManager instead of audio state, plus
   * their own favorite use cases; those are separate objects from the detail presenter factory's,
   * though all end on the same FavoritesDao and MediaDao.
   */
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

  /**
   * Loads titles through the shared MediaDao. The background executor is passed before the
   * foreground one here, while MediaDetailPresenterFactory takes them the other way round;
   * argument order follows each constructor.
   */
  private IncludedTitlesPresenter getIncludedTitlesPresenter() {
    return new IncludedTitlesPresenter(providesMediaDaoProvider.get(),
        providesBackgroundExecutorProvider.get(),
        providesForegroundExecutorProvider.get());
  }

  /**
   * Built per PaymentFormActivity from the shared pay-per-view provider, which the AppModule
   * builds from payPerViewProviderV1Provider over both executors and the configuration.
   */
  private PaymentFormPresenter getPaymentFormPresenter() {
    return new PaymentFormPresenter(providesPayPerViewProvider.get(),
        providesAppConfigurationProvider.get());
  }

  /**
   * Combines sync, a pairing check and a full favorites read. getSyncFavorites builds its own
   * GetLocalAndRemoteFavorites, which builds another GetAllFavorites, so this presenter ends up
   * with two independent GetAllFavorites objects over one FavoritesDao.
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
   * The six presenters from here to getCatalogFeaturedItemPresenter each take only the shared
   * ShoppingBagManager, so bag header, bag rows, whole bag, detail page and both catalog tiles
   * read and change one bag instance.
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

  /**
   * Catalog tile presenters receive the bag manager rather than the catalog; catalog data reaches
   * the shopping screen through getShoppingPresenter.
   */
  private CatalogItemPresenter getCatalogItemPresenter() {
    return new CatalogItemPresenter(providesShoppingBagManagerProvider.get());
  }

  private CatalogFeaturedItemPresenter getCatalogFeaturedItemPresenter() {
    return new CatalogFeaturedItemPresenter(providesShoppingBagManagerProvider.get());
  }

  /**
   * The ProgramGuideProvider is a singleton that also backs ePGChannelProvider, so when the
   * channel provider is built from that source the guide screen and the live TV channel list share
   * one guide instance.
   */
  private EPGPresenter getEPGPresenter() {
    return new EPGPresenter(programGuideProvider.get(), providesFlightInfoProvider.get());
  }

  /**
   * Receives the OkHttpClient directly besides the NewsProvider; that client is the same singleton
   * Picasso is built on, both created from the application Context in initialize.
   */
  private NewsPresenter getNewsPresenter() {
    return new NewsPresenter(
        newsProvider.get(),
        provideOkHttpClientProvider.get(),
        providesBackgroundExecutorProvider.get(),
        providesForegroundExecutorProvider.get());
  }

  /**
   * Row presenter with no data source of its own: favorites and app configuration plus the filter
   * option list the AppModule derives from the app configuration.
   */
  private SearchItemPresenter getSearchItemPresenter() {
    return new SearchItemPresenter(
        providesFavoriteConfigurationProvider.get(),
        providesAppConfigurationProvider.get(),
        providesFilterOptionsProvider.get());
  }

  /**
   * Calls the module through its static proxy on every call instead of caching a provider, so each
   * FeaturedActivity injection asks the module again for a view based on the current app
   * configuration singleton.
   */
  private FeaturedActivity.FeaturedView getFeaturedView() {
    return AppModule_ProvideHomeViewFactory.proxyProvideHomeView(
        appModule,
        providesAppConfigurationProvider.get());
  }

  /**
   * Category root wiring; besides executors, MediaDao and configuration it takes the
   * TargetScreenIntentInflator, an input-free singleton also used by the chrome, the launch helper
   * and the layout inflater factory.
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
   * Hand-built twin of mediaItemPresenter1Provider with the same eight inputs in the same order;
   * this path resolves every provider immediately, while the factory field resolves them only when
   * its own get runs.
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

  /**
   * Declared after the helper methods but assigned in initialize2; weatherProvider is also
   * captured by the featured module inflator, so it must be set before that line, and
   * weatherCitiesProvider is read only by getWeatherPresenter.
   */
  private Provider<WeatherProvider> weatherProvider;

  private Provider<WeatherCitiesProvider> weatherCitiesProvider;

  /**
   * Order matters: initialize2 hands providers created by initialize (context, configuration,
   * InFlight, pairing, flight info, NetworkDao, IFE connectivity helper) to new factories, and
   * each create keeps the reference the field held at that moment; reversing the calls would leave
   * those factories holding null.
   */
  private DaggerModuleComponent(Builder builder) {
    initialize(builder);
    initialize2(builder);
  }

  /**
   * Only way to obtain a component; both this class's constructor and the Builder constructor are
   * private.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call builds an AddFavorite over a new AddFavorites from addFavoritesProvider, which
   * combines IsPaired, the local adder (FavoritesDao and ObjectMapper), the remote adder (Context,
   * GetFavoriteItems and pairing manager) and the pairing manager.
   */
  private AddFavorite getAddFavorite() {
    return new AddFavorite(
        providesMediaDaoProvider.get(),
        shouldFavoriteTvEpisodesProvider.get(),
        addFavoritesProvider.get());
  }

  /**
   * Mirror of getAddFavorite with removal parts: RemoveFavorites pairs the local deleter over the
   * FavoritesDao with the remote deleter over GetFavoriteItems, Context and pairing. The episode
   * rule comes before MediaDao here, the reverse of AddFavorite's argument order.
   */
  private RemoveFavorite getRemoveFavorite() {
    return new RemoveFavorite(
        shouldFavoriteTvEpisodesProvider.get(),
        providesMediaDaoProvider.get(),
        removeFavoritesProvider.get());
  }

  /**
   * Same four inputs in the same order as isFavoriteProvider; that factory serves the layout
   * inflater factory and the featured module inflator, while this method serves presenters wired
   * by hand.
   */
  private IsFavorite getIsFavorite() {
    return new IsFavorite(
        providesFavoritesDaoProvider.get(),
        provideObjectMapperProvider.get(),
        shouldFavoriteTvEpisodesProvider.get(),
        providesMediaDaoProvider.get());
  }

  /**
   * Its only constructor input is the favorites configuration; it receives no DAO or pairing
   * manager.
   */
  private CanFavorite getCanFavorite() {
    return new CanFavorite(providesFavoriteConfigurationProvider.get());
  }

  /**
   * Shared building block called by FavoritesChanges, GetLocalAndRemoteFavorites and
   * FavoritesPresenter, each getting its own reader over the one FavoritesDao produced from the
   * favorites database.
   */
  private GetAllFavorites getGetAllFavorites() {
    return new GetAllFavorites(providesFavoritesDaoProvider.get(), provideObjectMapperProvider.get());
  }

  /**
   * Joins a fresh local reader with MediaDao, pairing manager and Context. ShouldSyncFavorites and
   * SyncFavorites each build one, and SeatbackPairActivity receives both, so that screen holds two
   * of these objects.
   */
  private GetLocalAndRemoteFavorites getGetLocalAndRemoteFavorites() {
    return new GetLocalAndRemoteFavorites(
        providesMediaDaoProvider.get(),
        pairingManagerProvider.get(),
        provideContextProvider.get(),
        getGetAllFavorites());
  }

  /**
   * Only input is a fresh local-and-remote comparison; it receives no adder, so deciding whether
   * to sync and doing it are separate objects, with SyncFavorites holding the adders.
   */
  private ShouldSyncFavorites getShouldSyncFavorites() {
    return new ShouldSyncFavorites(getGetLocalAndRemoteFavorites());
  }

  /**
   * Takes the local and remote adders straight from their factories instead of the combined
   * AddFavorites used by AddFavorite, alongside its own comparison object and the pairing manager.
   */
  private SyncFavorites getSyncFavorites() {
    return new SyncFavorites(
        addFavoritesLocalProvider.get(),
        addFavoritesRemoteProvider.get(),
        getGetLocalAndRemoteFavorites(),
        pairingManagerProvider.get());
  }

  /**
   * New per call over the shared pairing manager; FavoritesPresenter is the only caller.
   */
  private IsPaired getIsPaired() {
    return new IsPaired(pairingManagerProvider.get());
  }

  /**
   * New wrapper per call around the shared AudioManager; MusicItemPresenter and
   * AudioPlaylistDelegateFactory each get their own.
   */
  private RemoveItemFromPlayer getRemoveItemFromPlayer() {
    return new RemoveItemFromPlayer(audioManagerProvider.get());
  }

  /**
   * Shares the UpcomingFlightManager singleton, itself built on the PersistentEntityManager, with
   * search metadata, MediaActivity and the metadata type manager.
   */
  private AddFlightPresenter getAddFlightPresenter() {
    return new AddFlightPresenter(
        providesAirlineRoutesProvider.get(),
        upcomingFlightManagerProvider.get(),
        providesForegroundExecutorProvider.get());
  }

  /** A new receiver per factory; each factory registers and unregisters its own. */
  private AnnouncementDelegateFactory getAnnouncementDelegateFactory() {
    // tailNumberNetworkDaoProvider is unscoped, so this factory receives a new
    // TailNumberNetworkDao built from current flight info, server availability and the tail number
    // validator, separate from the NetworkDao singleton the AppModule builds over the same
    // factory.
    return new AnnouncementDelegateFactory(
        providesAppConfigurationProvider.get(),
        providesInFlightProvider.get(),
        pairingManagerProvider.get(),
        currentFlightInfoProvider.get(),
        providesUserDataStoreProvider.get(),
        tailNumberNetworkDaoProvider.get(),
        new NetworkConnectivityReceiver());
  }

  /**
   * Lighter than the announcement factory: configuration, pairing manager and the shared
   * NetworkDao, plus its own new NetworkConnectivityReceiver. Most activity injectors call both
   * this and getAnnouncementDelegateFactory, so such an activity holds two separate receivers.
   */
  private ConnectivityDelegateFactory getConnectivityDelegateFactory() {
    return new ConnectivityDelegateFactory(
        providesAppConfigurationProvider.get(),
        pairingManagerProvider.get(),
        providesNetworkDaoProvider.get(),
        new NetworkConnectivityReceiver());
  }

  /**
   * Built by hand from the pairing manager; audioSelectorDelegateFactoryProvider builds the same
   * object through its factory and feeds mediaLauncherFactoryProvider.
   */
  private AudioSelectorDelegateFactory getAudioSelectorDelegateFactory() {
    return new AudioSelectorDelegateFactory(pairingManagerProvider.get());
  }

  /**
   * Each call builds a launcher factory with a new audio selector factory and the shared queue
   * launcher, control listener, NetworkDao, BookmarkHelper and provisioning utility. Media
   * category, live TV, both playlists, media detail and the favorites list each get their own.
   */
  private MediaLauncherFactory getMediaLauncherFactory() {
    return new MediaLauncherFactory(
        pairingManagerProvider.get(),
        queueLauncherProvider.get(),
        providesAppConfigurationProvider.get(),
        providesMediaPlayerControlListenerProvider.get(),
        getAudioSelectorDelegateFactory(),
        providesNetworkDaoProvider.get(),
        bookmarkHelperProvider.get(),
        provideWidevineProvisionUtilProvider.get());
  }

  /**
   * Row presenter for the audio playlist; the paired playback manager it receives is consumed only
   * here and by the remote mini player controller factory.
   */
  private AudioPlaylistItemPresenter getAudioPlaylistItemPresenter() {
    return new AudioPlaylistItemPresenter(
        audioPlaybackStateManagerProvider.get(),
        pairingManagerProvider.get(),
        providesAppConfigurationProvider.get(),
        providesPairedPlaybackManagerProvider.get(),
        audioPlaylistManagerProvider.get());
  }

  /**
   * Embeds a fresh item presenter and takes the remote-only adder from addFavoritesRemoteProvider
   * directly, rather than the combined AddFavorite used by other screens.
   */
  private AudioPlaylistPresenter getAudioPlaylistPresenter() {
    return new AudioPlaylistPresenter(
        audioPlaylistManagerProvider.get(),
        getAudioPlaylistItemPresenter(),
        providesAppConfigurationProvider.get(),
        pairingManagerProvider.get(),
        audioPlaybackStateManagerProvider.get(),
        addFavoritesRemoteProvider.get(),
        providesBackgroundExecutorProvider.get(),
        providesForegroundExecutorProvider.get());
  }

  /**
   * Builds the whole audio playlist stack per call: presenter with its item presenter, launcher
   * factory and RemoveItemFromPlayer are new, while playlist manager, player provider factory,
   * AudioManager and NetworkDao are shared. Called once per PlaylistActivity injection.
   */
  private AudioPlaylistDelegateFactory getAudioPlaylistDelegateFactory() {
    return new AudioPlaylistDelegateFactory(
        getAudioPlaylistPresenter(),
        providesAppConfigurationProvider.get(),
        audioPlaylistManagerProvider.get(),
        getMediaLauncherFactory(),
        mediaPlayerProviderFactoryProvider.get(),
        audioManagerProvider.get(),
        providesNetworkDaoProvider.get(),
        getRemoveItemFromPlayer());
  }

  /**
   * Video side needs only the video playlist manager, a launcher factory and both executors; no
   * pairing manager is passed directly, though the launcher factory holds one.
   */
  private VideoPlaylistDelegateFactory getVideoPlaylistDelegateFactory() {
    return new VideoPlaylistDelegateFactory(
        videoPlaylistManagerProvider.get(),
        getMediaLauncherFactory(),
        providesBackgroundExecutorProvider.get(),
        providesForegroundExecutorProvider.get());
  }

  /**
   * Fourteen inputs, including both playlist managers and both metadata sources, MediaDao and
   * ExtvMetadataProvider, fresh favorite use cases and the MiniPlayerStateUtil singleton. Built
   * both for ExpandedMiniPlayerActivity and inside every getMiniPlayerPresenter call, each build
   * independent.
   */
  private ExpandedMiniPlayerPresenter getExpandedMiniPlayerPresenter() {
    return new ExpandedMiniPlayerPresenter(
        providesMediaPlayerControllerProvider.get(),
        pairingManagerProvider.get(),
        providesAppConfigurationProvider.get(),
        audioPlaylistManagerProvider.get(),
        videoPlaylistManagerProvider.get(),
        providesBackgroundExecutorProvider.get(),
        providesForegroundExecutorProvider.get(),
        getIsFavorite(),
        getAddFavorite(),
        getRemoveFavorite(),
        getCanFavorite(),
        providesMediaDaoProvider.get(),
        providesExtvMetadataProvider.get(),
        miniPlayerStateUtilProvider.get());
  }

  /**
   * Composes a new collapsed and a new expanded presenter over the same MediaPlayerController
   * singleton it also receives itself, so the two views and the parent presenter drive one
   * controller.
   */
  private MiniPlayerPresenter getMiniPlayerPresenter() {
    return new MiniPlayerPresenter(
        getCollapsedMiniPlayerPresenter(),
        getExpandedMiniPlayerPresenter(),
        providesMediaPlayerControllerProvider.get(),
        pairingManagerProvider.get(),
        providesNetworkDaoProvider.get(),
        providesAppConfigurationProvider.get(),
        providesFlightInfoProvider.get());
  }

  /**
   * Called by most screens and again inside getChromeDelegateFactory, so an activity that injects
   * both gets two full mini player stacks, each with its own presenters and audio selector
   * factory.
   */
  private MiniPlayerDelegateFactory getMiniPlayerDelegateFactory() {
    return new MiniPlayerDelegateFactory(
        getMiniPlayerPresenter(),
        getAudioSelectorDelegateFactory(),
        mediaPlayerProviderFactoryProvider.get(),
        advertisingManagerProvider.get(),
        providesNetworkDaoProvider.get());
  }

  /**
   * Frame wiring for a screen: flight tracker factory, ads, nav drawer module, services,
   * analytics, satellite connectivity, target screen intents, dynamic menu, pairing, NetworkDao
   * and entry point are all singletons; the nested mini player delegate factory is the only part
   * built per call.
   */
  private ChromeDelegateFactory getChromeDelegateFactory() {
    return new ChromeDelegateFactory(
        provideFlightTrackerDelegateFactoryProvider.get(),
        advertisingManagerProvider.get(),
        providesNavDrawerModuleProvider.get(),
        servicesProvider.get(),
        providesAnalyticsManagerProvider.get(),
        providesExConnectProvider.get(),
        targetScreenIntentInflatorProvider.get(),
        providesDynamicMenuProvider.get(),
        pairingManagerProvider.get(),
        getMiniPlayerDelegateFactory(),
        providesNetworkDaoProvider.get(),
        entryPointProvider.get());
  }

  /**
   * Needs only the app configuration; built new for each activity that asks for a toolbar.
   */
  private NavToolbarDelegateFactory getNavToolbarDelegateFactory() {
    return new NavToolbarDelegateFactory(providesAppConfigurationProvider.get());
  }

  /**
   * Pairs the parental controls manager with NavigationHelper, which initialize builds from
   * ServicesProvider, the same parental manager and the app configuration.
   */
  private ParentalIndicatorDelegateFactory getParentalIndicatorDelegateFactory() {
    return new ParentalIndicatorDelegateFactory(
        parentalControlsManagerProvider.get(), navigationHelperProvider.get());
  }

  /**
   * New per AppInfoActivity over the UserInfoManager singleton, which is built on the shared
   * UserDataStore.
   */
  private MyAccountPresenter getMyAccountPresenter() {
    return new MyAccountPresenter(userInfoManagerProvider.get());
  }

  /**
   * MapsManager has no provider in this component; a new one is constructed per presenter from
   * Context and InFlight, so two MapsActivity injections get two MapsManager objects.
   */
  private MapsPresenter getMapsPresenter() {
    return new MapsPresenter(new MapsManager(provideContextProvider.get(), providesInFlightProvider.get()));
  }

  /**
   * Menu delegate for the bag icon; shares the bag manager with the shopping presenters, so the
   * menu and the bag screens act on one bag.
   */
  private ShoppingBagMenuDelegateFactory getShoppingBagMenuDelegateFactory() {
    return new ShoppingBagMenuDelegateFactory(providesShoppingBagManagerProvider.get());
  }

  /**
   * Only shopping presenter that sees the catalog as well as the bag. The bag manager's V1 factory
   * captured the same catalog provider, so both sides use one catalog instance.
   */
  private ShoppingPresenter getShoppingPresenter() {
    return new ShoppingPresenter(providesCatalogProvider.get(), providesShoppingBagManagerProvider.get());
  }

  /**
   * Weather and city providers share Context and InFlight; weatherProvider is the same singleton
   * the featured module inflator holds, so featured weather and this screen share one source.
   */
  private WeatherPresenter getWeatherPresenter() {
    return new WeatherPresenter(
        weatherProvider.get(),
        weatherCitiesProvider.get(),
        providesUserDataStoreProvider.get(),
        providesFlightInfoProvider.get(),
        providesAppConfigurationProvider.get());
  }

  /** The splash screen has no extra view hook in this product. */
  private SplashActivity.View getView() {
    // Returns the shared constant rather than building a new object, so every SplashActivity gets
    // the same instance.
    return SplashActivity.View.EMPTY;
  }

  /** The login screen has no extra view hook in this product. */
  private LoginActivity.View getView2() {
    return LoginActivity.View.EMPTY;
  }


  /**
   * Runs first from the constructor. Each create call passes current field values, so every
   * provider must be assigned above its first use: context and configuration come first, then
   * InFlight, executors and the main looper handler. DoubleCheck.provider makes get create once
   * and return that instance afterwards; bare create results build anew on each get.
   */
  @SuppressWarnings( "unchecked" )
  private void initialize( final Builder builder )
  {
    // Context is captured by most factories below, so this assignment must stay first.
    this.provideContextProvider = DoubleCheck.provider( AppModule_ProvideContextFactory.create( builder.appModule ) );
    this.providesAppConfigurationProvider =
        DoubleCheck.provider( AppModule_ProvidesAppConfigurationFactory.create( builder.appModule ) );
    // InFlight is built from configuration and context and therefore follows both; services,
    // metadata, pairing, ads, weather, news and program guide factories capture it later.
    this.providesInFlightProvider = DoubleCheck.provider( AppModule_ProvidesInFlightFactory
        .create( builder.appModule, providesAppConfigurationProvider, provideContextProvider ) );
    this.providesBackgroundExecutorProvider =
        DoubleCheck.provider( AppModule_ProvidesBackgroundExecutorFactory.create( builder.appModule ) );
    this.providesMainLooperHandlerProvider =
        DoubleCheck.provider( AppModule_ProvidesMainLooperHandlerFactory.create( builder.appModule ) );
    // The UiExecutor is built over the main looper Handler assigned just above; both executors are
    // captured by nearly every presenter and manager factory.
    this.providesForegroundExecutorProvider = DoubleCheck
        .provider( AppModule_ProvidesForegroundExecutorFactory.create( builder.appModule, providesMainLooperHandlerProvider ) );
    // The raw Provider cast hands a provider to a parameter whose generic type differs from the
    // field's declared type; it is unchecked, which the SuppressWarnings annotation on this method
    // allows. The same pattern recurs throughout both initialize methods.
    this.servicesProvider = DoubleCheck.provider( ServicesProvider_Factory.create( provideContextProvider, providesInFlightProvider,
        providesBackgroundExecutorProvider, ( Provider ) providesForegroundExecutorProvider ) );
    this.parentalControlsManagerProvider =
        DoubleCheck.provider( ParentalControlsManager_Factory.create( provideContextProvider ) );
    // NavigationHelper and its factory are not imported, so they resolve in this class's own
    // package; the helper needs services, parental controls and configuration, all assigned above.
    this.navigationHelperProvider = DoubleCheck.provider( NavigationHelper_Factory.create( servicesProvider,
        ( Provider ) parentalControlsManagerProvider, providesAppConfigurationProvider ) );
    this.provideApplicationProvider =
        DoubleCheck.provider( AppModule_ProvideApplicationFactory.create( builder.appModule ) );
    this.provideOkHttpClientProvider =
        DoubleCheck.provider( AppModule_ProvideOkHttpClientFactory.create( builder.appModule, provideContextProvider ) );
    // Picasso is built from the application and the OkHttpClient, so both must be assigned first;
    // the same client later reaches NewsPresenter directly.
    this.providePicassoProvider = DoubleCheck
        .provider( AppModule_ProvidePicassoFactory.create( builder.appModule, provideApplicationProvider, provideOkHttpClientProvider ) );
    this.imageHelperProvider = DoubleCheck.provider( ImageHelper_Factory.create( providesAppConfigurationProvider ) );
    this.providesUserDataStoreProvider =
        DoubleCheck.provider( AppModule_ProvidesUserDataStoreFactory.create( builder.appModule, provideContextProvider ) );
    this.provideObjectMapperProvider =
        DoubleCheck.provider( AppModule_ProvideObjectMapperFactory.create( builder.appModule ) );
    // Seat class manager combines the user data store and configuration; it feeds default flight
    // parameters, metadata, pairing, search and both the splash and module initializer injections.
    this.seatClassManagerProvider =
        DoubleCheck.provider( SeatClassManager_Factory.create( providesUserDataStoreProvider, providesAppConfigurationProvider ) );
    // The V1 factory is unscoped; the DoubleCheck around the AppModule's result is what makes the
    // city name provider shared by current flight info, airline routes and the featured module
    // inflator.
    this.cityNameProviderV1Provider = CityNameProviderV1_Factory.create( provideContextProvider, provideObjectMapperProvider );
    this.providesCityNameProvider = DoubleCheck
        .provider( AppModule_ProvidesCityNameProviderFactory.create( builder.appModule, cityNameProviderV1Provider ) );
    // Current flight info is captured by the tail number DAO, both flight-info variants, the IFE
    // connectivity helper and the announcement factory, so it precedes all of them.
    this.currentFlightInfoProvider = DoubleCheck.provider( CurrentFlightInfoProvider_Factory
        .create( provideContextProvider, providesInFlightProvider, ( Provider ) providesCityNameProvider, providesUserDataStoreProvider ) );
    this.serviceDiscoveryInitializerProvider = DoubleCheck
        .provider( ServiceDiscoveryInitializer_Factory.create( provideContextProvider, providesInFlightProvider ) );
    // Server availability sits on the service discovery initializer singleton, the same one
    // initialize2 passes to the in-flight pairing availability factory.
    this.serverAvailableProvider =
        DoubleCheck.provider( ServerAvailableProvider_Factory.create( serviceDiscoveryInitializerProvider ) );
    this.providesTailNumberValidatorProvider =
        DoubleCheck.provider( AppModule_ProvidesTailNumberValidatorFactory.create( builder.appModule, providesAppConfigurationProvider ) );
    // Feeds the NetworkDao singleton on the next statement; getAnnouncementDelegateFactory also
    // draws on this unscoped factory directly and receives a new instance per call.
    this.tailNumberNetworkDaoProvider = TailNumberNetworkDao_Factory
        .create( currentFlightInfoProvider, serverAvailableProvider, ( Provider ) providesTailNumberValidatorProvider );
    this.providesNetworkDaoProvider =
        DoubleCheck.provider( AppModule_ProvidesNetworkDaoFactory.create( builder.appModule, tailNumberNetworkDaoProvider ) );
    this.persistentEntityManagerProvider = DoubleCheck
        .provider( PersistentEntityManager_Factory.create( provideObjectMapperProvider, provideContextProvider ) );
    this.upcomingFlightManagerProvider =
        DoubleCheck.provider( UpcomingFlightManager_Factory.create( persistentEntityManagerProvider ) );
    // Default flight parameters depend on seat class and the ObjectMapper, and must exist before
    // the metadata type manager and search metadata use them.
    this.defaultFlightParamProvider = DoubleCheck
        .provider( DefaultFlightParamProvider_Factory.create( seatClassManagerProvider, provideObjectMapperProvider ) );
    // Needs NetworkDao, UpcomingFlightManager and DefaultFlightParamProvider, which is why those
    // three are assigned before it.
    this.metadataTypeManagerProvider = DoubleCheck.provider( MetadataTypeManager_Factory.create( provideContextProvider,
        providesNetworkDaoProvider, providesInFlightProvider, upcomingFlightManagerProvider, ( Provider ) defaultFlightParamProvider,
        providesAppConfigurationProvider ) );
    // MediaDao is assembled in stages: metadata V1 factory, the AppModule's metadata provider,
    // filter manager, image metadata, parsing helper, MediaDaoImpl_Factory and finally the
    // AppModule's MediaDao, which DoubleCheck turns into the single MediaDao used across the
    // component.
    this.metadataProviderV1Provider = MetadataProviderV1_Factory.create( provideObjectMapperProvider, seatClassManagerProvider,
        ( Provider ) metadataTypeManagerProvider, providesAppConfigurationProvider );
    this.providesMetadataProvider = DoubleCheck
        .provider( AppModule_ProvidesMetadataProviderFactory.create( builder.appModule, metadataProviderV1Provider ) );
    this.providesFilterOptionsProvider = DoubleCheck
        .provider( AppModule_ProvidesFilterOptionsFactory.create( builder.appModule, providesAppConfigurationProvider ) );
    // Combines configured filter options with the parental controls manager; it is shared by
    // MediaDaoImpl, the favorites store, search media and ParentalControlsActivity.
    this.filterManagerProvider =
        DoubleCheck.provider( FilterManager_Factory.create( providesFilterOptionsProvider, parentalControlsManagerProvider ) );
    this.provideImageMetadataProvider = DoubleCheck
        .provider( AppModule_ProvideImageMetadataProviderFactory.create( builder.appModule, providesAppConfigurationProvider ) );
    this.inflightParsingHelperProvider =
        DoubleCheck.provider( InflightParsingHelper_Factory.create( provideImageMetadataProvider ) );
    this.mediaDaoImplProvider = MediaDaoImpl_Factory.create( providesMetadataProvider, filterManagerProvider, imageHelperProvider,
        provideContextProvider, ( Provider ) inflightParsingHelperProvider );
    this.providesMediaDaoProvider =
        DoubleCheck.provider( AppModule_ProvidesMediaDaoFactory.create( builder.appModule, mediaDaoImplProvider ) );
    this.pairedLaunchManagerProvider = DoubleCheck.provider( PairedLaunchManager_Factory.create() );
    // PlaybackManager needs MediaDao and the persistent entity manager; it must precede the
    // pairing manager, which captures it.
    this.playbackManagerProvider = DoubleCheck.provider( PlaybackManager_Factory.create( provideObjectMapperProvider,
        providesMediaDaoProvider, persistentEntityManagerProvider ) );
    // Takes twelve inputs including MediaDao, PlaybackManager and NetworkDao, so it comes after
    // all of them; almost every later pairing-aware factory captures this single provider.
    this.pairingManagerProvider = DoubleCheck.provider( PairingManager_Factory.create( provideContextProvider, providesUserDataStoreProvider,
        providesBackgroundExecutorProvider, providesForegroundExecutorProvider, providesAppConfigurationProvider, providesMediaDaoProvider,
        providesInFlightProvider, seatClassManagerProvider, pairedLaunchManagerProvider, ( Provider ) playbackManagerProvider,
        parentalControlsManagerProvider, providesNetworkDaoProvider ) );
    // Upcoming info and the two variants feed the AppModule's flight info provider together with
    // the configuration, and DoubleCheck keeps the instance it returns. upcomingFlightInfoProvider
    // itself is also injected into MediaActivity and the v2 FavoritesActivity.
    this.upcomingFlightInfoProvider =
        DoubleCheck.provider( UpcomingFlightInfoProvider_Factory.create( upcomingFlightManagerProvider ) );
    this.currentAndFutureFlightInfoProvider = CurrentAndFutureFlightInfoProvider_Factory
        .create( upcomingFlightInfoProvider, currentFlightInfoProvider, providesNetworkDaoProvider );
    this.currentOnlyFlightInfoProvider =
        CurrentOnlyFlightInfoProvider_Factory.create( currentFlightInfoProvider, providesNetworkDaoProvider );
    this.providesFlightInfoProvider = DoubleCheck.provider( AppModule_ProvidesFlightInfoProviderFactory
        .create( builder.appModule, providesAppConfigurationProvider, currentAndFutureFlightInfoProvider, currentOnlyFlightInfoProvider ) );
    // Input-free audio playback state singleton shared by the local controller, AudioManager, the
    // playlist item presenter, the module initializer and the notification service.
    this.audioPlaybackStateManagerProvider = DoubleCheck.provider( AudioPlaybackStateManager_Factory.create() );
    this.providesAndroidAudioManagerProvider = DoubleCheck
        .provider( AppModule_ProvidesAndroidAudioManagerFactory.create( builder.appModule, provideContextProvider ) );
    // Volume handling needs the platform AudioManager, context and the main looper Handler;
    // MediaPlayerActivity receives the same singleton.
    this.volumeControlHandlerProvider = DoubleCheck.provider( VolumeControlHandler_Factory
        .create( providesAndroidAudioManagerProvider, provideContextProvider, providesMainLooperHandlerProvider ) );
    this.localMediaPlayerControllerProvider = LocalMediaPlayerController_Factory
        .create( provideContextProvider, audioPlaybackStateManagerProvider, ( Provider ) volumeControlHandlerProvider, providesNetworkDaoProvider );
    this.extvMetadataProviderV1Provider = ExtvMetadataProviderV1_Factory.create( provideContextProvider, providesInFlightProvider );
    this.providesExtvMetadataProvider = DoubleCheck
        .provider( AppModule_ProvidesExtvMetadataProviderFactory.create( builder.appModule, extvMetadataProviderV1Provider ) );
    // Paired playback needs pairing, executors, MediaDao and Extv metadata, so it follows the Extv
    // provider; the AppModule wraps it into the scoped providesPairedPlaybackManagerProvider.
    this.pairedPlaybackManagerV1Provider = PairedPlaybackManagerV1_Factory.create( pairingManagerProvider,
        providesBackgroundExecutorProvider, providesForegroundExecutorProvider, providesMediaDaoProvider,
        ( Provider ) providesExtvMetadataProvider );
    this.providesPairedPlaybackManagerProvider = DoubleCheck
        .provider( AppModule_ProvidesPairedPlaybackManagerFactory.create( builder.appModule, pairedPlaybackManagerV1Provider ) );
    // The helper is built once, but it receives NetworkConnectivityReceiver_Factory rather than a
    // receiver, so any receiver it obtains from that factory is new on each get.
    this.iFEConnectivityHelperProvider = DoubleCheck.provider( IFEConnectivityHelper_Factory.create( provideContextProvider,
        providesNetworkDaoProvider, NetworkConnectivityReceiver_Factory.create(), providesAppConfigurationProvider,
        currentFlightInfoProvider ) );
    // The remote controller captures pairing, paired playback, MediaDao, executors, Extv metadata,
    // NetworkDao and the IFE helper, so it must follow all of them.
    this.remoteMediaPlayerControllerProvider = RemoteMediaPlayerController_Factory.create( pairingManagerProvider,
        providesPairedPlaybackManagerProvider, providesMediaDaoProvider, providesBackgroundExecutorProvider,
        providesForegroundExecutorProvider, providesExtvMetadataProvider, providesNetworkDaoProvider,
        ( Provider ) iFEConnectivityHelperProvider );
    // Both controller factories and the configuration go to the AppModule; DoubleCheck keeps the
    // returned controller, which presenters, activities and getMediaPlayerController all share.
    this.providesMediaPlayerControllerProvider = DoubleCheck.provider( AppModule_ProvidesMediaPlayerControllerFactory
        .create( builder.appModule, providesAppConfigurationProvider, localMediaPlayerControllerProvider,
            remoteMediaPlayerControllerProvider ) );
    this.provideTypefaceManagerProvider =
        DoubleCheck.provider( AppModule_ProvideTypefaceManagerFactory.create( builder.appModule ) );
    // Favorites configuration derives from the app configuration and is read by launchers,
    // presenters, the favorites manager and both module inflators.
    this.providesFavoriteConfigurationProvider = DoubleCheck
        .provider( AppModule_ProvidesFavoriteConfigurationFactory.create( builder.appModule, providesAppConfigurationProvider ) );
    this.provideAudioPlaylistItemStoreProvider = DoubleCheck
        .provider( AppModule_ProvideAudioPlaylistItemStoreFactory.create( builder.appModule, providesUserDataStoreProvider ) );
    this.playlistItemFactoryProvider = PlaylistItemFactory_Factory
        .create( providesMediaDaoProvider, providesAppConfigurationProvider, provideContextProvider );
    // Audio playlist DAO combines MediaDao, the item URI store over the user data store, and the
    // unscoped playlist item factory.
    this.audioPlaylistDaoProvider = DoubleCheck.provider( AudioPlaylistDao_Factory
        .create( providesMediaDaoProvider, provideAudioPlaylistItemStoreProvider, playlistItemFactoryProvider ) );
    this.audioManagerProvider = DoubleCheck.provider( AudioManager_Factory.create( providesBackgroundExecutorProvider,
        providesForegroundExecutorProvider, providesMediaDaoProvider, audioPlaybackStateManagerProvider ) );
    this.audioPlaylistManagerProvider =
        DoubleCheck.provider( AudioPlaylistManager_Factory.create( audioPlaylistDaoProvider, providesBackgroundExecutorProvider,
            ( Provider ) audioManagerProvider, pairingManagerProvider, providesForegroundExecutorProvider ) );
    // The v1 favorites store uses ObjectMapper, filter manager and Context; it feeds only the
    // favorites manager, while the v2 use cases use the FavoritesDao from the database below.
    this.provideFavoritesStoreProvider = DoubleCheck.provider( AppModule_ProvideFavoritesStoreFactory
        .create( builder.appModule, provideObjectMapperProvider, filterManagerProvider, provideContextProvider ) );
    // FavoritesDao is obtained through the AppModule from the favorites database singleton, so
    // every favorites use case shares one DAO over one database.
    this.providesFavoritesDatabaseProvider = DoubleCheck
        .provider( AppModule_ProvidesFavoritesDatabaseFactory.create( builder.appModule, provideContextProvider ) );
    this.providesFavoritesDaoProvider = DoubleCheck
        .provider( AppModule_ProvidesFavoritesDaoFactory.create( builder.appModule, providesFavoritesDatabaseProvider ) );
    this.addFavoritesLocalProvider =
        AddFavoritesLocal_Factory.create( providesFavoritesDaoProvider, provideObjectMapperProvider );
    // Favorites manager takes ten inputs, among them the audio playlist manager, the v1 store and
    // the local adder, so all three are assigned first.
    this.favoritesManagerProvider = DoubleCheck.provider( FavoritesManager_Factory.create( provideContextProvider, pairingManagerProvider,
        providesFavoriteConfigurationProvider, providesBackgroundExecutorProvider, providesForegroundExecutorProvider, providesMediaDaoProvider,
        audioPlaylistManagerProvider, provideFavoritesStoreProvider, providesAppConfigurationProvider, addFavoritesLocalProvider ) );
    this.audioQueueLauncherFactoryProvider =
        DoubleCheck.provider( AudioQueueLauncherFactory_Factory.create( audioManagerProvider ) );
    this.videoQueueLauncherProvider = DoubleCheck.provider( VideoQueueLauncher_Factory.create( provideContextProvider ) );
    this.providesMediaPlayerControlListenerProvider = DoubleCheck.provider( AppModule_ProvidesMediaPlayerControlListenerFactory
        .create( builder.appModule, providesAppConfigurationProvider, provideContextProvider, provideObjectMapperProvider ) );
    // The queue launcher combines the audio queue launcher factory, the video queue launcher and
    // the control listener, and runs with the foreground executor.
    this.queueLauncherProvider = DoubleCheck.provider( QueueLauncher_Factory.create( providesForegroundExecutorProvider,
        audioQueueLauncherFactoryProvider, videoQueueLauncherProvider, ( Provider ) providesMediaPlayerControlListenerProvider ) );
    this.audioSelectorDelegateFactoryProvider = AudioSelectorDelegateFactory_Factory.create( pairingManagerProvider );
    this.bookmarkHelperProvider =
        DoubleCheck.provider( BookmarkHelper_Factory.create( providesUserDataStoreProvider, provideObjectMapperProvider ) );
    this.provideWidevineProvisionUtilProvider =
        DoubleCheck.provider( AppModule_ProvideWidevineProvisionUtilFactory.create( builder.appModule ) );
    // Captured only by the layout inflater factory and the featured module inflator; both
    // therefore build launchers through this factory.
    this.mediaLauncherFactoryProvider = MediaLauncherFactory_Factory.create( pairingManagerProvider, queueLauncherProvider,
        providesAppConfigurationProvider, providesMediaPlayerControlListenerProvider, audioSelectorDelegateFactoryProvider,
        providesNetworkDaoProvider, bookmarkHelperProvider, ( Provider ) provideWidevineProvisionUtilProvider );
    // Video playlist manager takes eight inputs including the playback and pairing managers and
    // the unscoped playlist item factory.
    this.videoPlaylistManagerProvider =
        DoubleCheck.provider( VideoPlaylistManager_Factory.create( providesUserDataStoreProvider, playbackManagerProvider,
            providesBackgroundExecutorProvider, providesMediaDaoProvider, pairingManagerProvider, providesAppConfigurationProvider,
            playlistItemFactoryProvider, providesForegroundExecutorProvider ) );
    // Input-free singleton shared by the category delegate, chrome, launch helper and the layout
    // inflater factory.
    this.targetScreenIntentInflatorProvider =
        DoubleCheck.provider( TargetScreenIntentInflator_Factory.create() );
    this.providesWeatherImageProvider = DoubleCheck
        .provider( AppModule_ProvidesWeatherImageProviderFactory.create( builder.appModule, providesAppConfigurationProvider ) );
    this.providesCategoryImageResProvider =
        DoubleCheck.provider( AppModule_ProvidesCategoryImageResProviderFactory.create( builder.appModule ) );
    // The favorites use-case factories follow a fixed order: the episode rule and IsPaired first,
    // then local and remote adders and deleters, then the combined and single-item factories that
    // capture them, and finally IsFavorite and the media item presenter.
    this.shouldFavoriteTvEpisodesProvider = ShouldFavoriteTvEpisodes_Factory.create( providesAppConfigurationProvider );
    this.isPairedProvider = IsPaired_Factory.create( pairingManagerProvider );
    // GetFavoriteItems_Factory.create() is called here and again for the remote deleter, giving
    // two separate factories.
    this.addFavoritesRemoteProvider =
        AddFavoritesRemote_Factory.create( provideContextProvider, GetFavoriteItems_Factory.create(), pairingManagerProvider );
    this.addFavoritesProvider =
        AddFavorites_Factory.create( isPairedProvider, addFavoritesLocalProvider, addFavoritesRemoteProvider, pairingManagerProvider );
    this.addFavoriteProvider =
        AddFavorite_Factory.create( providesMediaDaoProvider, shouldFavoriteTvEpisodesProvider, addFavoritesProvider );
    this.deleteFavoritesLocalProvider =
        DeleteFavoritesLocal_Factory.create( providesFavoritesDaoProvider, provideObjectMapperProvider );
    this.deleteFavoritesRemoteProvider =
        DeleteFavoritesRemote_Factory.create( GetFavoriteItems_Factory.create(), provideContextProvider, pairingManagerProvider );
    this.removeFavoritesProvider = RemoveFavorites_Factory
        .create( isPairedProvider, deleteFavoritesLocalProvider, deleteFavoritesRemoteProvider, pairingManagerProvider );
    this.removeFavoriteProvider =
        RemoveFavorite_Factory.create( shouldFavoriteTvEpisodesProvider, providesMediaDaoProvider, removeFavoritesProvider );
    this.isFavoriteProvider = IsFavorite_Factory.create( providesFavoritesDaoProvider, provideObjectMapperProvider,
        shouldFavoriteTvEpisodesProvider, providesMediaDaoProvider );
    // Depends on the add, remove and is-favorite factories just created, so it must follow them.
    this.mediaItemPresenter1Provider = MediaItemPresenter1_Factory.create( providesAppConfigurationProvider,
        providesFavoriteConfigurationProvider, playbackManagerProvider, providesBackgroundExecutorProvider,
        providesForegroundExecutorProvider, addFavoriteProvider, removeFavoriteProvider, isFavoriteProvider );
    // Resources come from the AppModule; the StringResolver over them is injected into many
    // activities and the favorites list presenter.
    this.provideResourcesProvider =
        DoubleCheck.provider( AppModule_ProvideResourcesFactory.create( builder.appModule ) );
    this.stringResolverProvider = DoubleCheck.provider( StringResolver_Factory.create( provideResourcesProvider ) );
    // The layout inflater factory captures twenty-one providers plus the module. Passing providers
    // rather than values lets it ask for presenters and use cases later; DoubleCheck keeps one
    // LayoutInflater.Factory, the first value every activity injector sets.
    this.provideLayoutInflatorFactoryProvider = DoubleCheck.provider( AppModule_ProvideLayoutInflatorFactoryFactory
        .create( builder.appModule, provideTypefaceManagerProvider, providePicassoProvider, favoritesManagerProvider,
            providesFavoriteConfigurationProvider, queueLauncherProvider, providesAppConfigurationProvider, mediaLauncherFactoryProvider,
            videoPlaylistManagerProvider, playbackManagerProvider, providesBackgroundExecutorProvider, providesForegroundExecutorProvider,
            targetScreenIntentInflatorProvider, providesWeatherImageProvider, imageHelperProvider,
            providesCategoryImageResProvider, providesNetworkDaoProvider, mediaItemPresenter1Provider, stringResolverProvider,
            addFavoriteProvider, removeFavoriteProvider, isFavoriteProvider ) );
    this.provideTypefaceFamiliesProvider = DoubleCheck
        .provider( AppModule_ProvideTypefaceFamiliesFactory.create( builder.appModule, providesAppConfigurationProvider, provideContextProvider ) );
    // The typeface loader combines the TypefaceManager with the families the AppModule derives
    // from configuration and context; splash, module initializer and activity injectors share it.
    this.typefaceLoaderProvider = DoubleCheck.provider(
        TypefaceLoader_Factory.create( provideTypefaceManagerProvider, ( Provider ) provideTypefaceFamiliesProvider ) );
    // Stored for getFeaturedView; every other module use in this class goes through a factory
    // created from builder.appModule.
    this.appModule = builder.appModule;
    // Dynamic menu items need metadata, executors, configuration, the parsing helper and
    // ObjectMapper; the AppModule combines them with the app-config menu source and the
    // configuration.
    this.dynamicMenuItemDefinitionProviderV1Provider = DynamicMenuItemDefinitionProviderV1_Factory.create( provideContextProvider,
        providesMetadataProvider, providesBackgroundExecutorProvider, providesForegroundExecutorProvider,
        providesAppConfigurationProvider, inflightParsingHelperProvider, provideObjectMapperProvider );
    this.appConfigMenuItemDefinitionProviderV1Provider =
        AppConfigMenuItemDefinitionProviderV1_Factory.create( providesAppConfigurationProvider );
    this.providesDynamicMenuProvider = DoubleCheck.provider( AppModule_ProvidesDynamicMenuProviderFactory.create( builder.appModule,
        providesAppConfigurationProvider, dynamicMenuItemDefinitionProviderV1Provider, appConfigMenuItemDefinitionProviderV1Provider ) );
    // The launch helper captures the dynamic menu and target screen providers, so it follows both;
    // splash and login receive it.
    this.launchActivityHelperProvider = DoubleCheck.provider( LaunchActivityHelper_Factory.create( providesAppConfigurationProvider,
        ( Provider ) providesDynamicMenuProvider, targetScreenIntentInflatorProvider ) );
    // Screen name manager is set last in this half because initialize2 begins with the analytics
    // manager that captures it.
    this.providesScreenNameManagerProvider = DoubleCheck
        .provider( AppModule_ProvidesScreenNameManagerFactory.create( builder.appModule, providesAppConfigurationProvider ) );
  }

  /**
   * Second half, run right after initialize. It starts with analytics because the flight tracker
   * factory captures it, and it captures providers from the first half such as configuration,
   * InFlight, flight info, NetworkDao, pairing and the IFE connectivity helper.
   */
  @SuppressWarnings("unchecked")
  private void initialize2(final Builder builder) {  
    this.providesAnalyticsManagerProvider = DoubleCheck.provider(AppModule_ProvidesAnalyticsManagerFactory.create(builder.appModule, providesAppConfigurationProvider, provideContextProvider, providesInFlightProvider, providesScreenNameManagerProvider));
    this.timeFormatterProvider = DoubleCheck.provider(TimeFormatter_Factory.create(provideContextProvider));
    // The satellite connectivity V1 factory is unscoped; the AppModule's wrapper, scoped by
    // DoubleCheck, is shared by the flight tracker factory, the featured module inflator and the
    // chrome factory.
    this.satelliteConnectivityProviderV1Provider = SatelliteConnectivityProviderV1_Factory.create(provideContextProvider, providesInFlightProvider, providesForegroundExecutorProvider);
    this.providesExConnectProvider = DoubleCheck.provider(AppModule_ProvidesExConnectProviderFactory.create(builder.appModule, satelliteConnectivityProviderV1Provider));
    // Needs the time formatter, satellite connectivity and analytics assigned just above, plus
    // flight info, NetworkDao and the IFE helper from initialize.
    this.provideFlightTrackerDelegateFactoryProvider = DoubleCheck.provider(AppModule_ProvideFlightTrackerDelegateFactoryFactory.create(builder.appModule, timeFormatterProvider, providesExConnectProvider, providesAppConfigurationProvider, providesAnalyticsManagerProvider, providesFlightInfoProvider, providesNetworkDaoProvider, iFEConnectivityHelperProvider));
    this.providesAdLanguageProvider = DoubleCheck.provider(AppModule_ProvidesAdLanguageProviderFactory.create(builder.appModule, providesAppConfigurationProvider));
    // The ad language provider must exist first; the resulting AdvertisingManager is shared by
    // chrome, mini player, category and featured wiring.
    this.advertisingManagerProvider = DoubleCheck.provider(AdvertisingManager_Factory.create(provideContextProvider, providesInFlightProvider, providesAdLanguageProvider));
    this.userInfoManagerProvider = DoubleCheck.provider(UserInfoManager_Factory.create(providesUserDataStoreProvider));
    this.providesScrollOffsetProvider = DoubleCheck.provider(AppModule_ProvidesScrollOffsetFactory.create(builder.appModule));
    // Pairing availability shares the service discovery initializer with server availability; the
    // AppModule wraps it for the nav drawer inflator.
    this.inFlightPairingAvailabilityProvider = InFlightPairingAvailabilityProvider_Factory.create(serviceDiscoveryInitializerProvider, providesNetworkDaoProvider);
    this.providesPairingAvailabilityProvider = DoubleCheck.provider(AppModule_ProvidesPairingAvailabilityProviderFactory.create(builder.appModule, inFlightPairingAvailabilityProvider));
    // The broadcaster singleton is captured by the seatback pair state manager, the pairing module
    // factory and the seatback broadcast receiver factory.
    this.mediaPlayerControlIntentBroadcasterProvider = DoubleCheck.provider(MediaPlayerControlIntentBroadcaster_Factory.create(provideContextProvider, provideObjectMapperProvider));
    this.providesSeatbackPairStateManagerProvider = DoubleCheck.provider(AppModule_ProvidesSeatbackPairStateManagerFactory.create(builder.appModule, mediaPlayerControlIntentBroadcasterProvider, userInfoManagerProvider));
    // Pair state combines configuration, the pairing manager and seatback pair state; the pairing
    // module factory below captures it.
    this.providesPairStateManagerProvider = DoubleCheck.provider(AppModule_ProvidesPairStateManagerFactory.create(builder.appModule, providesAppConfigurationProvider, pairingManagerProvider, providesSeatbackPairStateManagerProvider));
    this.providesWifiManagerProvider = DoubleCheck.provider(AppModule_ProvidesWifiManagerFactory.create(builder.appModule, provideContextProvider));
    this.pairingModuleFactoryProvider = DoubleCheck.provider(PairingModuleFactory_Factory.create(providesAppConfigurationProvider, pairingManagerProvider, providesPairStateManagerProvider, providesWifiManagerProvider, mediaPlayerControlIntentBroadcasterProvider, providesFlightInfoProvider, providesNetworkDaoProvider));
    // The drawer inflator needs user info, scroll offset, pairing availability and the pairing
    // module factory, all assigned just above.
    this.navDrawerModuleInflatorProvider = DoubleCheck.provider(NavDrawerModuleInflator_Factory.create(userInfoManagerProvider, providesScrollOffsetProvider, providesPairingAvailabilityProvider, pairingModuleFactoryProvider));
    this.providesNavDrawerModuleProvider = DoubleCheck.provider(AppModule_ProvidesNavDrawerModuleFactory.create(builder.appModule, navDrawerModuleInflatorProvider, providesAppConfigurationProvider));
    this.miniPlayerStateUtilProvider = DoubleCheck.provider(MiniPlayerStateUtil_Factory.create());
    this.mediaPlayerProviderFactoryProvider = DoubleCheck.provider(MediaPlayerProviderFactory_Factory.create(providesInFlightProvider));
    this.entryPointProvider = DoubleCheck.provider(EntryPointProvider_Factory.create());
    this.providesZoneNameProvider = DoubleCheck.provider(AppModule_ProvidesZoneNameProviderFactory.create(builder.appModule, providesAppConfigurationProvider));
    this.pairingModeManagerProvider = DoubleCheck.provider(PairingModeManager_Factory.create(providesAppConfigurationProvider));
    // Weather providers must precede the featured module inflator, which captures weatherProvider.
    this.weatherProvider = DoubleCheck.provider(WeatherProvider_Factory.create(provideContextProvider, providesInFlightProvider));
    this.weatherCitiesProvider = DoubleCheck.provider(WeatherCitiesProvider_Factory.create(provideContextProvider, providesInFlightProvider, providesBackgroundExecutorProvider, providesForegroundExecutorProvider, provideObjectMapperProvider));
    // Airline routes reuse the shared city name provider from initialize; only
    // getAddFlightPresenter reads the AppModule's wrapper.
    this.airlineRoutesProviderV1Provider = AirlineRoutesProviderV1_Factory.create(provideContextProvider, providesInFlightProvider, providesCityNameProvider, providesBackgroundExecutorProvider, providesForegroundExecutorProvider);
    this.providesAirlineRoutesProvider = DoubleCheck.provider(AppModule_ProvidesAirlineRoutesProviderFactory.create(builder.appModule, airlineRoutesProviderV1Provider));
    this.provideDestinationDaoProvider = DoubleCheck.provider(AppModule_ProvideDestinationDaoFactory.create(builder.appModule, provideContextProvider));
    this.provideMessageDaoProvider = DoubleCheck.provider(AppModule_ProvideMessageDaoFactory.create(builder.appModule, provideContextProvider));
    // The catalog must exist before the shopping bag manager factory, which captures it.
    this.catalogProviderV1Provider = CatalogProviderV1_Factory.create(provideContextProvider, providesInFlightProvider, provideObjectMapperProvider, providesBackgroundExecutorProvider, providesForegroundExecutorProvider);
    this.providesCatalogProvider = DoubleCheck.provider(AppModule_ProvidesCatalogProviderFactory.create(builder.appModule, catalogProviderV1Provider));
    this.shoppingBagManagerV1Provider = ShoppingBagManagerV1_Factory.create(providesUserDataStoreProvider, providesCatalogProvider, providesBackgroundExecutorProvider);
    this.providesShoppingBagManagerProvider = DoubleCheck.provider(AppModule_ProvidesShoppingBagManagerFactory.create(builder.appModule, shoppingBagManagerV1Provider));
    this.getFeaturedHeaderItemsProvider = GetFeaturedHeaderItems_Factory.create(providesMediaDaoProvider, providesNetworkDaoProvider, advertisingManagerProvider);
    // Featured module inflator captures twenty-two providers, including the unscoped header items,
    // launcher and favorite factories; the kids zone and home configurations built next both
    // capture this one inflator.
    this.featuredModuleInflatorProvider = DoubleCheck.provider(FeaturedModuleInflator_Factory.create(timeFormatterProvider, providesBackgroundExecutorProvider, providesForegroundExecutorProvider, providesExConnectProvider, providesMediaDaoProvider, providesAppConfigurationProvider, providesFavoriteConfigurationProvider, playbackManagerProvider, advertisingManagerProvider, weatherProvider, providesZoneNameProvider, providesCityNameProvider, providePicassoProvider, provideContextProvider, mediaLauncherFactoryProvider, providesFlightInfoProvider, providesNetworkDaoProvider, getFeaturedHeaderItemsProvider, isFavoriteProvider, addFavoriteProvider, removeFavoriteProvider, providesUserDataStoreProvider));
    this.providesKidsZoneConfigurationProvider = DoubleCheck.provider(AppModule_ProvidesKidsZoneConfigurationFactory.create(builder.appModule, featuredModuleInflatorProvider, providesAppConfigurationProvider));
    // The program guide must precede the EPG channel source factory that captures it.
    this.programGuideProvider = DoubleCheck.provider(ProgramGuideProvider_Factory.create(provideContextProvider, providesInFlightProvider));
    this.providesHomeConfigurationProvider = DoubleCheck.provider(AppModule_ProvidesHomeConfigurationFactory.create(builder.appModule, featuredModuleInflatorProvider, providesAppConfigurationProvider));
    this.mediaRemoteControlBusProvider = DoubleCheck.provider(MediaRemoteControlBus_Factory.create());
    this.ePGChannelProvider = EPGChannelProvider_Factory.create(programGuideProvider);
    this.extvMetadataChannelProvider = ExtvMetadataChannelProvider_Factory.create(providesExtvMetadataProvider);
    // Channel provider combines both channel sources with the configuration; the DoubleCheck
    // result is what LiveTVMediaPlayerActivity receives.
    this.providesChannelProvider = DoubleCheck.provider(AppModule_ProvidesChannelProviderFactory.create(builder.appModule, ePGChannelProvider, extvMetadataChannelProvider, providesAppConfigurationProvider));
    this.provideMediaSubtitleFormatterProvider = DoubleCheck.provider(AppModule_ProvideMediaSubtitleFormatterFactory.create(builder.appModule));
    // The featured subtitle formatter needs context, configuration and filter options; the default
    // formatter comes from the module without inputs.
    this.featuredMediaSubtitleFormatterProvider = DoubleCheck.provider(FeaturedMediaSubtitleFormatter_Factory.create(provideContextProvider, providesAppConfigurationProvider, providesFilterOptionsProvider));
    this.newsProvider = DoubleCheck.provider(NewsProvider_Factory.create(provideContextProvider, providesInFlightProvider));
    this.payPerViewProviderV1Provider = PayPerViewProviderV1_Factory.create(providesBackgroundExecutorProvider, providesForegroundExecutorProvider, providesAppConfigurationProvider);
    this.providesPayPerViewProvider = DoubleCheck.provider(AppModule_ProvidesPayPerViewProviderFactory.create(builder.appModule, payPerViewProviderV1Provider));
    // Media factories use context and the parsing helper; search media reads this list.
    this.provideMediaFactoriesProvider = DoubleCheck.provider(AppModule_ProvideMediaFactoriesFactory.create(builder.appModule, provideContextProvider, inflightParsingHelperProvider));
    this.providesSearchConfigurationProvider = DoubleCheck.provider(AppModule_ProvidesSearchConfigurationFactory.create(builder.appModule, providesAppConfigurationProvider));
    // The Scheduler is built by the module from the background executor provider, and
    // SearchPresenter is its only reader in this file.
    this.providesBackgroundSchedulerProvider = DoubleCheck.provider(AppModule_ProvidesBackgroundSchedulerFactory.create(builder.appModule, providesBackgroundExecutorProvider));
  }

  /**
   * Public getters backed by DoubleCheck return the same instance on every call for the life of
   * this component.
   */
  @Override
  public NavigationHelper getNavigationHelper() {
    return navigationHelperProvider.get();
  }

  @Override
  public Picasso getPicasso() {
    return providePicassoProvider.get();
  }

  @Override
  public ImageHelper getImageHelper() {
    return imageHelperProvider.get();
  }

  /**
   * Unlike the shared getters, this builds a new presenter on each call from pairing, flight info
   * and NetworkDao.
   */
  @Override
  public PedPairingPresenter getPedPairingPresenter() {
    return new PedPairingPresenter(pairingManagerProvider.get(), providesFlightInfoProvider.get(),
        providesNetworkDaoProvider.get());
  }

  /**
   * Public and also used by getMiniPlayerPresenter; each call builds a new presenter over the
   * shared controller, MediaDao, executors, Extv metadata, pairing and NetworkDao.
   */
  @Override
  public CollapsedMiniPlayerPresenter getCollapsedMiniPlayerPresenter() {
    return new CollapsedMiniPlayerPresenter(providesMediaPlayerControllerProvider.get(),
        providesMediaDaoProvider.get(), providesBackgroundExecutorProvider.get(),
        providesForegroundExecutorProvider.get(), providesExtvMetadataProvider.get(),
        pairingManagerProvider.get(), providesNetworkDaoProvider.get());
  }

  @Override
  public MediaPlayerController getMediaPlayerController() {
    return providesMediaPlayerControllerProvider.get();
  }

  @Override
  public IFEConnectivityHelper getConnectivityHelper() {
    return iFEConnectivityHelperProvider.get();
  }

  @Override
  public void inject(CustomLayoutInflatorActivity target) {
    injectCustomLayoutInflatorActivity(target);
  }

  @Override
  public AppConfiguration getAppConfiguration() {
    return providesAppConfigurationProvider.get();
  }

  /**
   * Passes the provider objects themselves, not resolved values, for twelve singletons, so the
   * receiver factory can resolve them when it needs them.
   */
  @Override
  public aero.panasonic.seatback.SeatbackMessageBroadcastReceiver.SeatbackMessageBroadcastReceiverFactory getSeatbackMessageBroadcastReceiverFactory() {
    return aero.panasonic.seatback.SeatbackMessageBroadcastReceiver_SeatbackMessageBroadcastReceiverFactory_Factory.provideInstance(providesSeatbackPairStateManagerProvider, mediaRemoteControlBusProvider, provideObjectMapperProvider, providesMediaDaoProvider, providesBackgroundExecutorProvider, providesForegroundExecutorProvider, favoritesManagerProvider, userInfoManagerProvider, audioPlaylistManagerProvider, mediaPlayerControlIntentBroadcasterProvider, audioManagerProvider, queueLauncherProvider);
  }

  @Override
  public void inject(ModuleInitializer target) {
    injectModuleInitializer(target);
  }

  /**
   * Each inject override forwards to a private method for the same type. Overloads are picked at
   * compile time from the argument's static type, so an activity passed as BaseActivity or
   * LifeCycleHookActivity gets only that class's fields.
   */
  @Override
  public void inject(SplashActivity target) {
    injectSplashActivity(target);
  }

  @Override
  public void inject(ParentalControlsActivity target) {
    injectParentalControlsActivity(target);
  }

  @Override
  public void inject(FavoritesActivity target) {
    injectFavoritesActivity(target);
  }

  @Override
  public void inject(ExpandedMiniPlayerActivity target) {
    injectExpandedMiniPlayerActivity(target);
  }

  @Override
  public void inject(AppInfoActivity target) {
    injectAppInfoActivity(target);
  }

  @Override
  public void inject(LoginActivity target) {
    injectLoginActivity(target);
  }

  @Override
  public void inject(PlaylistActivity target) {
    injectPlaylistActivity(target);
  }

  @Override
  public void inject(SeatbackPairActivity target) {
    injectSeatbackPairActivity(target);
  }

  @Override
  public void inject(ArticleViewActivity target) {
    injectArticleViewActivity(target);
  }

  @Override
  public void inject(MapsActivity target) {
    injectMapsActivity(target);
  }

  @Override
  public void inject(WeatherActivity target) {
    injectWeatherActivity(target);
  }

  @Override
  public void inject(WebActivity target) {
    injectWebActivity(target);
  }

  @Override
  public void inject(AddFlightActivity target) {
    injectAddFlightActivity(target);
  }

  @Override
  public void inject(DestinationsActivity target) {
    injectDestinationsActivity(target);
  }

  @Override
  public void inject(ClassificationActivity target) {
    injectClassificationActivity(target);
  }

  @Override
  public void inject(ConciergeActivity target) {
    injectConciergeActivity(target);
  }

  @Override
  public void inject(ShoppingActivity target) {
    injectShoppingActivity(target);
  }

  @Override
  public void inject(ShoppingDetailActivity target) {
    injectShoppingDetailActivity(target);
  }

  @Override
  public void inject(KidsZoneActivity target) {
    injectKidsZoneActivity(target);
  }

  @Override
  public void inject(AttractionsActivity target) {
    injectAttractionsActivity(target);
  }

  @Override
  public void inject(EpgActivity target) {
    injectEpgActivity(target);
  }

  @Override
  public void inject(FeaturedActivity target) {
    injectFeaturedActivity(target);
  }

  @Override
  public void inject(MediaPlayerActivity target) {
    injectMediaPlayerActivity(target);
  }

  @Override
  public void inject(LiveTVMediaPlayerActivity target) {
    injectLiveTVMediaPlayerActivity(target);
  }

  @Override
  public void inject(NoticeActivity target) {
    injectNoticeActivity(target);
  }

  @Override
  public void inject(ShoppingBagActivity target) {
    injectShoppingBagActivity(target);
  }

  @Override
  public void inject(MediaActivity target) {
    injectMediaActivity(target);
  }

  @Override
  public void inject(NewsActivity target) {
    injectNewsActivity(target);
  }

  @Override
  public void inject(EntertainmentActivity target) {
    injectEntertainmentActivity(target);
  }

  @Override
  public void inject(MediaDetailActivity target) {
    injectMediaDetailActivity(target);
  }

  @Override
  public void inject(DestinationDetailActivity target) {
    injectDestinationDetailActivity(target);
  }

  @Override
  public void inject(SearchActivity activity) {
    injectSearchActivity(activity);
  }

  /**
   * Fills only the layout factory, LifeCycleHookActivity and BaseActivity fields; a subclass
   * passed through this overload receives none of its own fields.
   */
  @Override
  public void inject(BaseActivity activity) {
    injectBaseActivity(activity);
  }

  @Override
  public void inject(LifeCycleHookActivity activity) {
    injectLifeCycleHookActivity(activity);
  }

  @Override
  public void inject(EditMyAccountFragment fragment) {
    injectEditMyAccountFragment(fragment);
  }

  @Override
  public void inject(PlaybackLocationDialogFragment fragment) {
    injectPlaybackLocationDialogFragment(fragment);
  }

  @Override
  public void inject(BaseFragment fragment) {
    injectBaseFragment(fragment);
  }

  @Override
  public void inject(AodNotificationService service) {
    injectAodNotificationService(service);
  }

  @Override
  public void inject(PairingDialogFragment artist) {
    injectPairingDialogFragment(artist);
  }

  @Override
  public void inject(PairingKeypadFragment artist) {
    injectPairingKeypadFragment(artist);
  }

  @Override
  public void inject(AddFlightByNumberFragment target) {
    injectAddFlightByNumberFragment(target);
  }

  @Override
  public void inject(SeatSelectionFragment target) {
    injectSeatSelectionFragment(target);
  }

  @Override
  public void inject(PaymentFormActivity target) {
    injectPaymentFormActivity(target);
  }

  /**
   * Fully qualified because two FavoritesActivity types exist; the v1 one is imported and handled
   * by the earlier overload.
   */
  @Override
  public void inject(aero.panasonic.companion.view.favorites.v2.FavoritesActivity target) {
    injectFavoritesActivity2(target);
  }

  @Override
  public void inject(FavoritesListFragment target) {
    injectFavoritesListFragment(target);
  }

  @Override
  public void inject(PairingHelpActivity target) {
    injectPairingHelpActivity(target);
  }

  @Override
  public void inject(RemoteControlActivity target) {
    injectRemoteControlActivity(target);
  }

  @Override
  public void inject(RemoteControlSettingsActivity target) {
    injectRemoteControlSettingsActivity(target);
  }

  /**
   * Sets only the layout inflater factory; the same call opens every activity injector below.
   */
  private CustomLayoutInflatorActivity injectCustomLayoutInflatorActivity(
      CustomLayoutInflatorActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, provideLayoutInflatorFactoryProvider.get());
    return instance;
  }

  /**
   * Six values, all singletons: typeface loader, UiExecutor, seat class manager, audio playback
   * state, provisioning utility and configuration.
   */
  private ModuleInitializer injectModuleInitializer(ModuleInitializer instance) {
    ModuleInitializer_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    ModuleInitializer_MembersInjector.injectUiExecutor(instance, providesForegroundExecutorProvider.get());
    ModuleInitializer_MembersInjector.injectSeatClassManager(instance, seatClassManagerProvider.get());
    ModuleInitializer_MembersInjector.injectAudioPlaybackStateManager(instance, audioPlaybackStateManagerProvider.get());
    ModuleInitializer_MembersInjector.injectWidevineProvisionUtil(instance, provideWidevineProvisionUtilProvider.get());
    ModuleInitializer_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    return instance;
  }

  /**
   * Skips the LifeCycleHookActivity and BaseActivity injectors that most activities receive; after
   * the layout factory it sets only splash fields, including the launch helper and NetworkDao.
   */
  private SplashActivity injectSplashActivity(SplashActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, provideLayoutInflatorFactoryProvider.get());
    SplashActivity_MembersInjector.injectBackgroundExecutor(instance, providesBackgroundExecutorProvider.get());
    SplashActivity_MembersInjector.injectForegroundExecutor(instance, providesForegroundExecutorProvider.get());
    SplashActivity_MembersInjector.injectConfiguration(instance, providesAppConfigurationProvider.get());
    SplashActivity_MembersInjector.injectView(instance, getView());
    SplashActivity_MembersInjector.injectUserDataStore(instance, providesUserDataStoreProvider.get());
    SplashActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    SplashActivity_MembersInjector.injectSeatClassManager(instance, seatClassManagerProvider.get());
    SplashActivity_MembersInjector.injectLaunchActivityHelper(instance, launchActivityHelperProvider.get());
    SplashActivity_MembersInjector.injectNetworkDao(instance, providesNetworkDaoProvider.get());
    SplashActivity_MembersInjector.injectWidevineProvisionUtil(instance, provideWidevineProvisionUtilProvider.get());
    return instance;
  }

  private ParentalControlsActivity injectParentalControlsActivity(
      ParentalControlsActivity instance) {
    // Standard prefix of most activity injectors: layout factory, the five LifeCycleHookActivity
    // fields, then the three BaseActivity fields. Superclass fields are set before the activity's
    // own, and configuration written at several levels is the same singleton.
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, provideLayoutInflatorFactoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(instance, providesMainLooperHandlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, providesNetworkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
    BaseActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, providesAnalyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, provideWidevineProvisionUtilProvider.get());
    ParentalControlsActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
    ParentalControlsActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    // Chrome, announcement, mini player, connectivity and toolbar factories are built new for this
    // activity; the filter manager, options and audio playlist DAO are singletons.
    ParentalControlsActivity_MembersInjector.injectChromeDelegateFactory(instance, getChromeDelegateFactory());
    ParentalControlsActivity_MembersInjector.injectFilterManager(instance, filterManagerProvider.get());
    ParentalControlsActivity_MembersInjector.injectAudioManager(instance, audioManagerProvider.get());
    ParentalControlsActivity_MembersInjector.injectAnnouncementDelegateFactory(instance, getAnnouncementDelegateFactory());
    ParentalControlsActivity_MembersInjector.injectMiniPlayerDelegateFactory(instance, getMiniPlayerDelegateFactory());
    ParentalControlsActivity_MembersInjector.injectOptions(instance, providesFilterOptionsProvider.get());
    ParentalControlsActivity_MembersInjector.injectConnectivityDelegateFactory(instance, getConnectivityDelegateFactory());
    ParentalControlsActivity_MembersInjector.injectZoneNameProvider(instance, providesZoneNameProvider.get());
    ParentalControlsActivity_MembersInjector.injectMediaPlayerController(instance, providesMediaPlayerControllerProvider.get());
    ParentalControlsActivity_MembersInjector.injectMediaPlayerProviderFactory(instance, mediaPlayerProviderFactoryProvider.get());
    ParentalControlsActivity_MembersInjector.injectNavToolbarDelegateFactory(instance, getNavToolbarDelegateFactory());
    ParentalControlsActivity_MembersInjector.injectMediaDao(instance, providesMediaDaoProvider.get());
    ParentalControlsActivity_MembersInjector.injectAudioPlaylistDao(instance, audioPlaylistDaoProvider.get());
    return instance;
  }

  private ExpandedMiniPlayerActivity injectExpandedMiniPlayerActivity(
      ExpandedMiniPlayerActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, provideLayoutInflatorFactoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(instance, providesMainLooperHandlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, providesNetworkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
    BaseActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, providesAnalyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, provideWidevineProvisionUtilProvider.get());
    // The presenter here is separate from the expanded presenter inside any mini player stack,
    // though both use the same controller.
    ExpandedMiniPlayerActivity_MembersInjector.injectAudioSelectorDelegateFactory(instance, getAudioSelectorDelegateFactory());
    ExpandedMiniPlayerActivity_MembersInjector.injectMediaPlayerProviderFactory(instance, mediaPlayerProviderFactoryProvider.get());
    ExpandedMiniPlayerActivity_MembersInjector.injectPresenter(instance, getExpandedMiniPlayerPresenter());
    ExpandedMiniPlayerActivity_MembersInjector.injectMediaPlayerController(instance, providesMediaPlayerControllerProvider.get());
    return instance;
  }

  private AppInfoActivity injectAppInfoActivity(AppInfoActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, provideLayoutInflatorFactoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(instance, providesMainLooperHandlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, providesNetworkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
    BaseActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, providesAnalyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, provideWidevineProvisionUtilProvider.get());
    // App info gets NavigationHelper twice over: directly and inside the parental indicator
    // factory, both the same singleton.
    AppInfoActivity_MembersInjector.injectNavHelper(instance, navigationHelperProvider.get());
    AppInfoActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
    AppInfoActivity_MembersInjector.injectUserDataStore(instance, providesUserDataStoreProvider.get());
    AppInfoActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    AppInfoActivity_MembersInjector.injectChromeDelegateFactory(instance, getChromeDelegateFactory());
    AppInfoActivity_MembersInjector.injectParentalIndicatorDelegateFactory(instance, getParentalIndicatorDelegateFactory());
    AppInfoActivity_MembersInjector.injectAnnouncementDelegateFactory(instance, getAnnouncementDelegateFactory());
    AppInfoActivity_MembersInjector.injectMiniPlayerDelegateFactory(instance, getMiniPlayerDelegateFactory());
    AppInfoActivity_MembersInjector.injectConnectivityDelegateFactory(instance, getConnectivityDelegateFactory());
    AppInfoActivity_MembersInjector.injectZoneNameProvider(instance, providesZoneNameProvider.get());
    AppInfoActivity_MembersInjector.injectNavToolbarDelegateFactory(instance, getNavToolbarDelegateFactory());
    AppInfoActivity_MembersInjector.injectStringResolver(instance, stringResolverProvider.get());
    AppInfoActivity_MembersInjector.injectMyAccountPresenter(instance, getMyAccountPresenter());
    AppInfoActivity_MembersInjector.injectUserInfoManager(instance, userInfoManagerProvider.get());
    return instance;
  }

  private LoginActivity injectLoginActivity(LoginActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, provideLayoutInflatorFactoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(instance, providesMainLooperHandlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, providesNetworkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
    BaseActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, providesAnalyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, provideWidevineProvisionUtilProvider.get());
    LoginActivity_MembersInjector.injectUserDataStore(instance, providesUserDataStoreProvider.get());
    LoginActivity_MembersInjector.injectAnnouncementDelegateFactory(instance, getAnnouncementDelegateFactory());
    // Login gets the empty view constant and no chrome factory, only announcement and connectivity
    // factories.
    LoginActivity_MembersInjector.injectView(instance, getView2());
    LoginActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    LoginActivity_MembersInjector.injectConnectivityDelegateFactory(instance, getConnectivityDelegateFactory());
    LoginActivity_MembersInjector.injectLaunchActivityHelper(instance, launchActivityHelperProvider.get());
    LoginActivity_MembersInjector.injectStringResolver(instance, stringResolverProvider.get());
    return instance;
  }

  private PlaylistActivity injectPlaylistActivity(PlaylistActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, provideLayoutInflatorFactoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(instance, providesMainLooperHandlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, providesNetworkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
    BaseActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, providesAnalyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, provideWidevineProvisionUtilProvider.get());
    // Playlist screen receives both playlist delegate factories, each with its own launcher
    // factory, besides the usual frame factories.
    PlaylistActivity_MembersInjector.injectChromeDelegateFactory(instance, getChromeDelegateFactory());
    PlaylistActivity_MembersInjector.injectParentalIndicatorDelegateFactory(instance, getParentalIndicatorDelegateFactory());
    PlaylistActivity_MembersInjector.injectAnnouncementDelegateFactory(instance, getAnnouncementDelegateFactory());
    PlaylistActivity_MembersInjector.injectConnectivityDelegateFactory(instance, getConnectivityDelegateFactory());
    PlaylistActivity_MembersInjector.injectAudioPlaylistDelegateFactory(instance, getAudioPlaylistDelegateFactory());
    PlaylistActivity_MembersInjector.injectVideoPlaylistDelegateFactory(instance, getVideoPlaylistDelegateFactory());
    PlaylistActivity_MembersInjector.injectMiniPlayerDelegateFactory(instance, getMiniPlayerDelegateFactory());
    PlaylistActivity_MembersInjector.injectZoneNameProvider(instance, providesZoneNameProvider.get());
    PlaylistActivity_MembersInjector.injectNavToolbarDelegateFactory(instance, getNavToolbarDelegateFactory());
    return instance;
  }

  private SeatbackPairActivity injectSeatbackPairActivity(SeatbackPairActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, provideLayoutInflatorFactoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(instance, providesMainLooperHandlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, providesNetworkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
    BaseActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, providesAnalyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, provideWidevineProvisionUtilProvider.get());
    SeatbackPairActivity_MembersInjector.injectAnnouncementDelegateFactory(instance, getAnnouncementDelegateFactory());
    SeatbackPairActivity_MembersInjector.injectChromeDelegateFactory(instance, getChromeDelegateFactory());
    SeatbackPairActivity_MembersInjector.injectPairingManager(instance, pairingManagerProvider.get());
    SeatbackPairActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    SeatbackPairActivity_MembersInjector.injectFavoritesManager(instance, favoritesManagerProvider.get());
    SeatbackPairActivity_MembersInjector.injectBackgroundExecutor(instance, providesBackgroundExecutorProvider.get());
    SeatbackPairActivity_MembersInjector.injectUiExecutor(instance, providesForegroundExecutorProvider.get());
    SeatbackPairActivity_MembersInjector.injectPairingModeManager(instance, pairingModeManagerProvider.get());
    SeatbackPairActivity_MembersInjector.injectConnectivityDelegateFactory(instance, getConnectivityDelegateFactory());
    SeatbackPairActivity_MembersInjector.injectAnalyticsManager(instance, providesAnalyticsManagerProvider.get());
    SeatbackPairActivity_MembersInjector.injectMiniPlayerDelegateFactory(instance, getMiniPlayerDelegateFactory());
    SeatbackPairActivity_MembersInjector.injectNavToolbarDelegateFactory(instance, getNavToolbarDelegateFactory());
    // Both favorites sync objects are built here, each with its own local-and-remote comparison.
    SeatbackPairActivity_MembersInjector.injectShouldSyncFavorites(instance, getShouldSyncFavorites());
    SeatbackPairActivity_MembersInjector.injectSyncFavorites(instance, getSyncFavorites());
    return instance;
  }

  private FavoritesActivity injectFavoritesActivity(FavoritesActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, provideLayoutInflatorFactoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(instance, providesMainLooperHandlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, providesNetworkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
    BaseActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, providesAnalyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, provideWidevineProvisionUtilProvider.get());
    FavoritesActivity_MembersInjector.injectBackgroundExecutor(instance, providesBackgroundExecutorProvider.get());
    FavoritesActivity_MembersInjector.injectForegroundExecutor(instance, providesForegroundExecutorProvider.get());
    // The v1 favorites screen uses the FavoritesManager and MediaDao directly, while the v2 screen
    // gets FavoritesPresenter.
    FavoritesActivity_MembersInjector.injectMediaDao(instance, providesMediaDaoProvider.get());
    FavoritesActivity_MembersInjector.injectFavoritesManager(instance, favoritesManagerProvider.get());
    FavoritesActivity_MembersInjector.injectFavoritesConfiguration(instance, providesFavoriteConfigurationProvider.get());
    FavoritesActivity_MembersInjector.injectPairingManager(instance, pairingManagerProvider.get());
    FavoritesActivity_MembersInjector.injectAnalyticsManager(instance, providesAnalyticsManagerProvider.get());
    FavoritesActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    FavoritesActivity_MembersInjector.injectChromeDelegateFactory(instance, getChromeDelegateFactory());
    FavoritesActivity_MembersInjector.injectParentalIndicatorDelegateFactory(instance, getParentalIndicatorDelegateFactory());
    FavoritesActivity_MembersInjector.injectAnnouncementDelegateFactory(instance, getAnnouncementDelegateFactory());
    FavoritesActivity_MembersInjector.injectConnectivityDelegateFactory(instance, getConnectivityDelegateFactory());
    FavoritesActivity_MembersInjector.injectMiniPlayerDelegateFactory(instance, getMiniPlayerDelegateFactory());
    FavoritesActivity_MembersInjector.injectNavToolbarDelegateFactory(instance, getNavToolbarDelegateFactory());
    FavoritesActivity_MembersInjector.injectZoneNameProvider(instance, providesZoneNameProvider.get());
    FavoritesActivity_MembersInjector.injectNetworkDao(instance, providesNetworkDaoProvider.get());
    FavoritesActivity_MembersInjector.injectStringResolver(instance, stringResolverProvider.get());
    return instance;
  }

  private ArticleViewActivity injectArticleViewActivity(ArticleViewActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, provideLayoutInflatorFactoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(instance, providesMainLooperHandlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, providesNetworkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
    BaseActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, providesAnalyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, provideWidevineProvisionUtilProvider.get());
    // Article view receives the frame factories and zone name provider only.
    ArticleViewActivity_MembersInjector.injectChromeDelegateFactory(instance, getChromeDelegateFactory());
    ArticleViewActivity_MembersInjector.injectAnnouncementDelegateFactory(instance, getAnnouncementDelegateFactory());
    ArticleViewActivity_MembersInjector.injectConnectivityDelegateFactory(instance, getConnectivityDelegateFactory());
    ArticleViewActivity_MembersInjector.injectMiniPlayerDelegateFactory(instance, getMiniPlayerDelegateFactory());
    ArticleViewActivity_MembersInjector.injectZoneNameProvider(instance, providesZoneNameProvider.get());
    ArticleViewActivity_MembersInjector.injectNavToolbarDelegateFactory(instance, getNavToolbarDelegateFactory());
    return instance;
  }

  private MapsActivity injectMapsActivity(MapsActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(
        instance, provideLayoutInflatorFactoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(
        instance, providesAppConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(
        instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(
        instance, providesMainLooperHandlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(
        instance, providesNetworkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(
        instance, parentalControlsManagerProvider.get());
    BaseActivity_MembersInjector.injectAppConfiguration(
        instance, providesAppConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(
        instance, providesAnalyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(
        instance, provideWidevineProvisionUtilProvider.get());
    MapsActivity_MembersInjector.injectChromeDelegateFactory(instance, getChromeDelegateFactory());
    MapsActivity_MembersInjector.injectParentalIndicatorDelegateFactory(
        instance, getParentalIndicatorDelegateFactory());
    MapsActivity_MembersInjector.injectAnnouncementDelegateFactory(
        instance, getAnnouncementDelegateFactory());
    MapsActivity_MembersInjector.injectMiniPlayerDelegateFactory(
        instance, getMiniPlayerDelegateFactory());
    MapsActivity_MembersInjector.injectConnectivityDelegateFactory(
        instance, getConnectivityDelegateFactory());
    MapsActivity_MembersInjector.injectZoneNameProvider(instance, providesZoneNameProvider.get());
    MapsActivity_MembersInjector.injectNavToolbarDelegateFactory(
        instance, getNavToolbarDelegateFactory());
    // The presenter carries a new MapsManager built in getMapsPresenter.
    MapsActivity_MembersInjector.injectPresenter(instance, getMapsPresenter());
    return instance;
  }

  private WeatherActivity injectWeatherActivity(WeatherActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(
        instance, provideLayoutInflatorFactoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(
        instance, providesAppConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(
        instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(
        instance, providesMainLooperHandlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(
        instance, providesNetworkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(
        instance, parentalControlsManagerProvider.get());
    BaseActivity_MembersInjector.injectAppConfiguration(
        instance, providesAppConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(
        instance, providesAnalyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(
        instance, provideWidevineProvisionUtilProvider.get());
    // Weather gets no mini player factory of its own; the chrome factory still builds one
    // internally.
    WeatherActivity_MembersInjector.injectChromeDelegateFactory(instance, getChromeDelegateFactory());
    WeatherActivity_MembersInjector.injectAnnouncementDelegateFactory(
        instance, getAnnouncementDelegateFactory());
    WeatherActivity_MembersInjector.injectConnectivityDelegateFactory(
        instance, getConnectivityDelegateFactory());
    WeatherActivity_MembersInjector.injectNavToolbarDelegateFactory(
        instance, getNavToolbarDelegateFactory());
    WeatherActivity_MembersInjector.injectPresenter(instance, getWeatherPresenter());
    WeatherActivity_MembersInjector.injectWeatherImageProvider(
        instance, providesWeatherImageProvider.get());
    return instance;
  }

  private WebActivity injectWebActivity(WebActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(
        instance, provideLayoutInflatorFactoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(
        instance, providesAppConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(
        instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(
        instance, providesMainLooperHandlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(
        instance, providesNetworkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(
        instance, parentalControlsManagerProvider.get());
    BaseActivity_MembersInjector.injectAppConfiguration(
        instance, providesAppConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(
        instance, providesAnalyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(
        instance, provideWidevineProvisionUtilProvider.get());
    // Web receives the frame factories plus strings and zone name.
    WebActivity_MembersInjector.injectChromeDelegateFactory(instance, getChromeDelegateFactory());
    WebActivity_MembersInjector.injectAnnouncementDelegateFactory(
        instance, getAnnouncementDelegateFactory());
    WebActivity_MembersInjector.injectConnectivityDelegateFactory(
        instance, getConnectivityDelegateFactory());
    WebActivity_MembersInjector.injectMiniPlayerDelegateFactory(
        instance, getMiniPlayerDelegateFactory());
    WebActivity_MembersInjector.injectNavToolbarDelegateFactory(
        instance, getNavToolbarDelegateFactory());
    WebActivity_MembersInjector.injectStringResolver(instance, stringResolverProvider.get());
    WebActivity_MembersInjector.injectZoneNameProvider(instance, providesZoneNameProvider.get());
    return instance;
  }

  private AddFlightActivity injectAddFlightActivity(AddFlightActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(
        instance, provideLayoutInflatorFactoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(
        instance, providesAppConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(
        instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(
        instance, providesMainLooperHandlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(
        instance, providesNetworkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(
        instance, parentalControlsManagerProvider.get());
    BaseActivity_MembersInjector.injectAppConfiguration(
        instance, providesAppConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(
        instance, providesAnalyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(
        instance, provideWidevineProvisionUtilProvider.get());
    // Add flight receives no toolbar factory; its presenter shares the upcoming flight manager
    // singleton.
    AddFlightActivity_MembersInjector.injectAnnounementDelegateFactory(
        instance, getAnnouncementDelegateFactory());
    AddFlightActivity_MembersInjector.injectChromeDelegateFactory(
        instance, getChromeDelegateFactory());
    AddFlightActivity_MembersInjector.injectMiniPlayerDelegateFactory(
        instance, getMiniPlayerDelegateFactory());
    AddFlightActivity_MembersInjector.injectConnectivityDelegateFactory(
        instance, getConnectivityDelegateFactory());
    AddFlightActivity_MembersInjector.injectAppConfiguration(
        instance, providesAppConfigurationProvider.get());
    AddFlightActivity_MembersInjector.injectPresenter(instance, getAddFlightPresenter());
    return instance;
  }

  private DestinationsActivity injectDestinationsActivity(DestinationsActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(
        instance, provideLayoutInflatorFactoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(
        instance, providesAppConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(
        instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(
        instance, providesMainLooperHandlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(
        instance, providesNetworkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(
        instance, parentalControlsManagerProvider.get());
    BaseActivity_MembersInjector.injectAppConfiguration(
        instance, providesAppConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(
        instance, providesAnalyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(
        instance, provideWidevineProvisionUtilProvider.get());
    // Destinations add the destination DAO singleton to the usual frame factories.
    DestinationsActivity_MembersInjector.injectDestinationDao(
        instance, provideDestinationDaoProvider.get());
    DestinationsActivity_MembersInjector.injectChromeDelegateFactory(
        instance, getChromeDelegateFactory());
    DestinationsActivity_MembersInjector.injectAnnouncementDelegateFactory(
        instance, getAnnouncementDelegateFactory());
    DestinationsActivity_MembersInjector.injectConnectivityDelegateFactory(
        instance, getConnectivityDelegateFactory());
    DestinationsActivity_MembersInjector.injectMiniPlayerDelegateFactory(
        instance, getMiniPlayerDelegateFactory());
    DestinationsActivity_MembersInjector.injectNavToolbarDelegateFactory(
        instance, getNavToolbarDelegateFactory());
    return instance;
  }

  private ClassificationActivity injectClassificationActivity(ClassificationActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(
        instance, provideLayoutInflatorFactoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(
        instance, providesAppConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(
        instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(
        instance, providesMainLooperHandlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(
        instance, providesNetworkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(
        instance, parentalControlsManagerProvider.get());
    BaseActivity_MembersInjector.injectAppConfiguration(
        instance, providesAppConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(
        instance, providesAnalyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(
        instance, provideWidevineProvisionUtilProvider.get());
    // Classification receives only the prefix and the five frame factories.
    ClassificationActivity_MembersInjector.injectChromeDelegateFactory(
        instance, getChromeDelegateFactory());
    ClassificationActivity_MembersInjector.injectAnnouncementDelegateFactory(
        instance, getAnnouncementDelegateFactory());
    ClassificationActivity_MembersInjector.injectConnectivityDelegateFactory(
        instance, getConnectivityDelegateFactory());
    ClassificationActivity_MembersInjector.injectMiniPlayerDelegateFactory(
        instance, getMiniPlayerDelegateFactory());
    ClassificationActivity_MembersInjector.injectNavToolbarDelegateFactory(
        instance, getNavToolbarDelegateFactory());
    return instance;
  }

  private ConciergeActivity injectConciergeActivity(ConciergeActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(
        instance, provideLayoutInflatorFactoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(
        instance, providesAppConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(
        instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(
        instance, providesMainLooperHandlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(
        instance, providesNetworkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(
        instance, parentalControlsManagerProvider.get());
    BaseActivity_MembersInjector.injectAppConfiguration(
        instance, providesAppConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(
        instance, providesAnalyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(
        instance, provideWidevineProvisionUtilProvider.get());
    // Concierge adds the message DAO singleton from the AppModule.
    ConciergeActivity_MembersInjector.injectMessageDao(instance, provideMessageDaoProvider.get());
    ConciergeActivity_MembersInjector.injectChromeDelegateFactory(
        instance, getChromeDelegateFactory());
    ConciergeActivity_MembersInjector.injectAnnouncementDelegateFactory(
        instance, getAnnouncementDelegateFactory());
    ConciergeActivity_MembersInjector.injectConnectivityDelegateFactory(
        instance, getConnectivityDelegateFactory());
    ConciergeActivity_MembersInjector.injectMiniPlayerDelegateFactory(
        instance, getMiniPlayerDelegateFactory());
    ConciergeActivity_MembersInjector.injectNavToolbarDelegateFactory(
        instance, getNavToolbarDelegateFactory());
    return instance;
  }

  private ShoppingActivity injectShoppingActivity(ShoppingActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(
        instance, provideLayoutInflatorFactoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(
        instance, providesAppConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(
        instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(
        instance, providesMainLooperHandlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(
        instance, providesNetworkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(
        instance, parentalControlsManagerProvider.get());
    BaseActivity_MembersInjector.injectAppConfiguration(
        instance, providesAppConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(
        instance, providesAnalyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(
        instance, provideWidevineProvisionUtilProvider.get());
    // Shopping receives the catalog-aware presenter and two catalog tile presenters, all sharing
    // one bag manager.
    ShoppingActivity_MembersInjector.injectChromeDelegateFactory(
        instance, getChromeDelegateFactory());
    ShoppingActivity_MembersInjector.injectAnnouncementDelegateFactory(
        instance, getAnnouncementDelegateFactory());
    ShoppingActivity_MembersInjector.injectConnectivityDelegateFactory(
        instance, getConnectivityDelegateFactory());
    ShoppingActivity_MembersInjector.injectMiniPlayerDelegateFactory(
        instance, getMiniPlayerDelegateFactory());
    ShoppingActivity_MembersInjector.injectShoppingBagMenuDelegateFactory(
        instance, getShoppingBagMenuDelegateFactory());
    ShoppingActivity_MembersInjector.injectPresenter(instance, getShoppingPresenter());
    ShoppingActivity_MembersInjector.injectItemPresenter(instance, getCatalogItemPresenter());
    ShoppingActivity_MembersInjector.injectFeaturedItemPresenter(
        instance, getCatalogFeaturedItemPresenter());
    ShoppingActivity_MembersInjector.injectNavToolbarDelegateFactory(
        instance, getNavToolbarDelegateFactory());
    return instance;
  }

  private ShoppingDetailActivity injectShoppingDetailActivity(
      ShoppingDetailActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(
        instance, provideLayoutInflatorFactoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(
        instance, providesAppConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(
        instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(
        instance, providesMainLooperHandlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(
        instance, providesNetworkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(
        instance, parentalControlsManagerProvider.get());
    BaseActivity_MembersInjector.injectAppConfiguration(
        instance, providesAppConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(
        instance, providesAnalyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(
        instance, provideWidevineProvisionUtilProvider.get());
    // Detail shares the bag through its presenter and the menu delegate.
    ShoppingDetailActivity_MembersInjector.injectChromeDelegateFactory(
        instance, getChromeDelegateFactory());
    ShoppingDetailActivity_MembersInjector.injectAnnouncementDelegateFactory(
        instance, getAnnouncementDelegateFactory());
    ShoppingDetailActivity_MembersInjector.injectConnectivityDelegateFactory(
        instance, getConnectivityDelegateFactory());
    ShoppingDetailActivity_MembersInjector.injectMiniPlayerDelegateFactory(
        instance, getMiniPlayerDelegateFactory());
    ShoppingDetailActivity_MembersInjector.injectShoppingBagMenuDelegateFactory(
        instance, getShoppingBagMenuDelegateFactory());
    ShoppingDetailActivity_MembersInjector.injectPresenter(
        instance, getShoppingDetailPresenter());
    ShoppingDetailActivity_MembersInjector.injectNavToolbarDelegateFactory(
        instance, getNavToolbarDelegateFactory());
    return instance;
  }

  private EpgActivity injectEpgActivity(EpgActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, provideLayoutInflatorFactoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(instance, providesMainLooperHandlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, providesNetworkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance,
        parentalControlsManagerProvider.get());
    BaseActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, providesAnalyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, provideWidevineProvisionUtilProvider.get());
    // The EPG screen gets a new ScrollManager constructed directly, with no provider, and no mini
    // player factory.
    EpgActivity_MembersInjector.injectPresenter(instance, getEPGPresenter());
    EpgActivity_MembersInjector.injectChromeDelegateFactory(instance, getChromeDelegateFactory());
    EpgActivity_MembersInjector.injectAnnouncementDelegateFactory(instance, getAnnouncementDelegateFactory());
    EpgActivity_MembersInjector.injectScrollManager(instance, new ScrollManager());
    EpgActivity_MembersInjector.injectConnectivityDelegateFactory(instance, getConnectivityDelegateFactory());
    EpgActivity_MembersInjector.injectNavToolbarDelegateFactory(instance, getNavToolbarDelegateFactory());
    EpgActivity_MembersInjector.injectStringResolver(instance, stringResolverProvider.get());
    return instance;
  }

  private MediaPlayerActivity injectMediaPlayerActivity(MediaPlayerActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, provideLayoutInflatorFactoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(instance, providesMainLooperHandlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, providesNetworkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance,
        parentalControlsManagerProvider.get());
    BaseActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, providesAnalyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, provideWidevineProvisionUtilProvider.get());
    // The media player gets no chrome or mini player factory; it takes the flight tracker factory
    // and playback collaborators directly, and the handler set here is the same main looper
    // Handler as in the prefix.
    MediaPlayerActivity_MembersInjector.injectFlightTrackerDelegateFactory(instance,
        provideFlightTrackerDelegateFactoryProvider.get());
    MediaPlayerActivity_MembersInjector.injectHandler(instance, providesMainLooperHandlerProvider.get());
    MediaPlayerActivity_MembersInjector.injectBackgroundExecutor(instance, providesBackgroundExecutorProvider.get());
    MediaPlayerActivity_MembersInjector.injectForegroundExecutor(instance, providesForegroundExecutorProvider.get());
    MediaPlayerActivity_MembersInjector.injectMediaDao(instance, providesMediaDaoProvider.get());
    MediaPlayerActivity_MembersInjector.injectPlaybackManager(instance, playbackManagerProvider.get());
    MediaPlayerActivity_MembersInjector.injectAnnouncementDelegateFactory(instance,
        getAnnouncementDelegateFactory());
    MediaPlayerActivity_MembersInjector.injectServicesProvider(instance, servicesProvider.get());
    MediaPlayerActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    MediaPlayerActivity_MembersInjector.injectInFlight(instance, providesInFlightProvider.get());
    MediaPlayerActivity_MembersInjector.injectAudioSelectorDelegateFactory(instance,
        getAudioSelectorDelegateFactory());
    MediaPlayerActivity_MembersInjector.injectVideoPlaylistManager(instance, videoPlaylistManagerProvider.get());
    MediaPlayerActivity_MembersInjector.injectMediaRemoteControlBus(instance, mediaRemoteControlBusProvider.get());
    MediaPlayerActivity_MembersInjector.injectMediaPlayerControlListener(instance,
        providesMediaPlayerControlListenerProvider.get());
    MediaPlayerActivity_MembersInjector.injectVolumeControlHandler(instance, volumeControlHandlerProvider.get());
    MediaPlayerActivity_MembersInjector.injectAndroidAudioManager(instance,
        providesAndroidAudioManagerProvider.get());
    MediaPlayerActivity_MembersInjector.injectConnectivityDelegateFactory(instance,
        getConnectivityDelegateFactory());
    MediaPlayerActivity_MembersInjector.injectBookmarkHelper(instance, bookmarkHelperProvider.get());
    return instance;
  }

  private LiveTVMediaPlayerActivity injectLiveTVMediaPlayerActivity(LiveTVMediaPlayerActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, provideLayoutInflatorFactoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(instance, providesMainLooperHandlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, providesNetworkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance,
        parentalControlsManagerProvider.get());
    BaseActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, providesAnalyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, provideWidevineProvisionUtilProvider.get());
    // Live TV playback receives the shared channel provider and flight tracker factory, without
    // chrome.
    LiveTVMediaPlayerActivity_MembersInjector.injectInFlight(instance, providesInFlightProvider.get());
    LiveTVMediaPlayerActivity_MembersInjector.injectAnnouncementDelegateFactory(instance,
        getAnnouncementDelegateFactory());
    LiveTVMediaPlayerActivity_MembersInjector.injectFlightTrackerDelegateFactory(instance,
        provideFlightTrackerDelegateFactoryProvider.get());
    LiveTVMediaPlayerActivity_MembersInjector.injectBackgroundExecutor(instance,
        providesBackgroundExecutorProvider.get());
    LiveTVMediaPlayerActivity_MembersInjector.injectUiExecutor(instance, providesForegroundExecutorProvider.get());
    LiveTVMediaPlayerActivity_MembersInjector.injectConnectivityDelegateFactory(instance,
        getConnectivityDelegateFactory());
    LiveTVMediaPlayerActivity_MembersInjector.injectAppConfiguration(instance,
        providesAppConfigurationProvider.get());
    LiveTVMediaPlayerActivity_MembersInjector.injectLiveTVChannelProvider(instance, providesChannelProvider.get());
    return instance;
  }

  private KidsZoneActivity injectKidsZoneActivity(KidsZoneActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, provideLayoutInflatorFactoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(instance, providesMainLooperHandlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, providesNetworkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance,
        parentalControlsManagerProvider.get());
    BaseActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, providesAnalyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, provideWidevineProvisionUtilProvider.get());
    // Kids zone reads the configuration built over the shared featured module inflator.
    KidsZoneActivity_MembersInjector.injectKidsZoneConfiguration(instance,
        providesKidsZoneConfigurationProvider.get());
    KidsZoneActivity_MembersInjector.injectChromeDelegateFactory(instance, getChromeDelegateFactory());
    KidsZoneActivity_MembersInjector.injectParentalIndicatorDelegateFactory(instance,
        getParentalIndicatorDelegateFactory());
    KidsZoneActivity_MembersInjector.injectAnnouncementDelegateFactory(instance, getAnnouncementDelegateFactory());
    KidsZoneActivity_MembersInjector.injectConnectivityDelegateFactory(instance, getConnectivityDelegateFactory());
    KidsZoneActivity_MembersInjector.injectMiniPlayerDelegateFactory(instance, getMiniPlayerDelegateFactory());
    KidsZoneActivity_MembersInjector.injectNavToolbarDelegateFactory(instance, getNavToolbarDelegateFactory());
    KidsZoneActivity_MembersInjector.injectNetworkDao(instance, providesNetworkDaoProvider.get());
    KidsZoneActivity_MembersInjector.injectFlightInfoProvider(instance, providesFlightInfoProvider.get());
    KidsZoneActivity_MembersInjector.injectIfeConnectivityHelper(instance, iFEConnectivityHelperProvider.get());
    return instance;
  }

  private NoticeActivity injectNoticeActivity(NoticeActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, provideLayoutInflatorFactoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(instance, providesMainLooperHandlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, providesNetworkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance,
        parentalControlsManagerProvider.get());
    BaseActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, providesAnalyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, provideWidevineProvisionUtilProvider.get());
    // Notice receives the frame factories plus configuration and strings.
    NoticeActivity_MembersInjector.injectChromeDelegateFactory(instance, getChromeDelegateFactory());
    NoticeActivity_MembersInjector.injectAnnouncementDelegateFactory(instance, getAnnouncementDelegateFactory());
    NoticeActivity_MembersInjector.injectConnectivityDelegateFactory(instance, getConnectivityDelegateFactory());
    NoticeActivity_MembersInjector.injectMiniPlayerDelegateFactory(instance, getMiniPlayerDelegateFactory());
    NoticeActivity_MembersInjector.injectNavToolbarDelegateFactory(instance, getNavToolbarDelegateFactory());
    NoticeActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    NoticeActivity_MembersInjector.injectStringResolver(instance, stringResolverProvider.get());
    return instance;
  }

  private FeaturedActivity injectFeaturedActivity(FeaturedActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, provideLayoutInflatorFactoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(instance, providesMainLooperHandlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, providesNetworkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance,
        parentalControlsManagerProvider.get());
    BaseActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, providesAnalyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, provideWidevineProvisionUtilProvider.get());
    // Home reads the configuration built over the same inflator as kids zone, plus the view from
    // getFeaturedView.
    FeaturedActivity_MembersInjector.injectFeaturedConfiguration(instance, providesHomeConfigurationProvider.get());
    FeaturedActivity_MembersInjector.injectChromeDelegateFactory(instance, getChromeDelegateFactory());
    FeaturedActivity_MembersInjector.injectParentalIndicatorDelegateFactory(instance,
        getParentalIndicatorDelegateFactory());
    FeaturedActivity_MembersInjector.injectAnnouncementDelegateFactory(instance, getAnnouncementDelegateFactory());
    FeaturedActivity_MembersInjector.injectConnectivityDelegateFactory(instance, getConnectivityDelegateFactory());
    FeaturedActivity_MembersInjector.injectMiniPlayerDelegateFactory(instance, getMiniPlayerDelegateFactory());
    FeaturedActivity_MembersInjector.injectNavToolbarDelegateFactory(instance, getNavToolbarDelegateFactory());
    FeaturedActivity_MembersInjector.injectView(instance, getFeaturedView());
    FeaturedActivity_MembersInjector.injectFlightInfoProvider(instance, providesFlightInfoProvider.get());
    FeaturedActivity_MembersInjector.injectIfeConnectivityHelper(instance, iFEConnectivityHelperProvider.get());
    return instance;
  }

  private AttractionsActivity injectAttractionsActivity(AttractionsActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, provideLayoutInflatorFactoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(instance, providesMainLooperHandlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, providesNetworkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance,
        parentalControlsManagerProvider.get());
    BaseActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, providesAnalyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, provideWidevineProvisionUtilProvider.get());
    // Attractions receives only the prefix and the frame factories.
    AttractionsActivity_MembersInjector.injectChromeDelegateFactory(instance, getChromeDelegateFactory());
    AttractionsActivity_MembersInjector.injectAnnouncementDelegateFactory(instance,
        getAnnouncementDelegateFactory());
    AttractionsActivity_MembersInjector.injectConnectivityDelegateFactory(instance,
        getConnectivityDelegateFactory());
    AttractionsActivity_MembersInjector.injectMiniPlayerDelegateFactory(instance, getMiniPlayerDelegateFactory());
    AttractionsActivity_MembersInjector.injectNavToolbarDelegateFactory(instance, getNavToolbarDelegateFactory());
    return instance;
  }

  private ShoppingBagActivity injectShoppingBagActivity(ShoppingBagActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, provideLayoutInflatorFactoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(instance, providesMainLooperHandlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, providesNetworkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
    BaseActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, providesAnalyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, provideWidevineProvisionUtilProvider.get());
    ShoppingBagActivity_MembersInjector.injectChromeDelegateFactory(instance, getChromeDelegateFactory());
    ShoppingBagActivity_MembersInjector.injectAnnouncementDelegateFactory(instance, getAnnouncementDelegateFactory());
    ShoppingBagActivity_MembersInjector.injectConnectivityDelegateFactory(instance, getConnectivityDelegateFactory());
    ShoppingBagActivity_MembersInjector.injectMiniPlayerDelegateFactory(instance, getMiniPlayerDelegateFactory());
    // Bag screen gets three bag presenters sharing one manager.
    ShoppingBagActivity_MembersInjector.injectPresenter(instance, getShoppingBagPresenter());
    ShoppingBagActivity_MembersInjector.injectItemPresenter(instance, getShoppingBagItemPresenter());
    ShoppingBagActivity_MembersInjector.injectHeaderPresenter(instance, getShoppingBagHeaderPresenter());
    ShoppingBagActivity_MembersInjector.injectNavToolbarDelegateFactory(instance, getNavToolbarDelegateFactory());
    return instance;
  }

  private MediaActivity injectMediaActivity(MediaActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, provideLayoutInflatorFactoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(instance, providesMainLooperHandlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, providesNetworkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
    BaseActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, providesAnalyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, provideWidevineProvisionUtilProvider.get());
    MediaActivity_MembersInjector.injectExecutor(instance, providesBackgroundExecutorProvider.get());
    MediaActivity_MembersInjector.injectUiExecutor(instance, providesForegroundExecutorProvider.get());
    MediaActivity_MembersInjector.injectMediaDao(instance, providesMediaDaoProvider.get());
    MediaActivity_MembersInjector.injectChromeDelegateFactory(instance, getChromeDelegateFactory());
    MediaActivity_MembersInjector.injectParentalIndicatorDelegateFactory(instance, getParentalIndicatorDelegateFactory());
    MediaActivity_MembersInjector.injectAnnouncementDelegateFactory(instance, getAnnouncementDelegateFactory());
    // Media screen gets category, categories and live TV delegate factories; two of them build
    // launchers and favorite use cases of their own.
    MediaActivity_MembersInjector.injectMediaCategoryDelegateFactory(instance, getMediaCategoryDelegateFactory());
    MediaActivity_MembersInjector.injectMediaCategoriesDelegateFactory(instance, getMediaCategoriesDelegateFactory());
    MediaActivity_MembersInjector.injectLiveTVDelegateFactory(instance, getLiveTVDelegateFactory());
    MediaActivity_MembersInjector.injectAnalyticsManager(instance, providesAnalyticsManagerProvider.get());
    MediaActivity_MembersInjector.injectConnectivityDelegateFactory(instance, getConnectivityDelegateFactory());
    MediaActivity_MembersInjector.injectMiniPlayerDelegateFactory(instance, getMiniPlayerDelegateFactory());
    MediaActivity_MembersInjector.injectNavToolbarDelegateFactory(instance, getNavToolbarDelegateFactory());
    MediaActivity_MembersInjector.injectUpcomingFlightManager(instance, upcomingFlightManagerProvider.get());
    // The flight info set here is upcomingFlightInfoProvider, not the module's
    // providesFlightInfoProvider used elsewhere.
    MediaActivity_MembersInjector.injectFlightInfoProvider(instance, upcomingFlightInfoProvider.get());
    return instance;
  }

  private NewsActivity injectNewsActivity(NewsActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, provideLayoutInflatorFactoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(instance, providesMainLooperHandlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, providesNetworkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
    BaseActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, providesAnalyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, provideWidevineProvisionUtilProvider.get());
    NewsActivity_MembersInjector.injectChromeDelegateFactory(instance, getChromeDelegateFactory());
    NewsActivity_MembersInjector.injectAnnouncementDelegateFactory(instance, getAnnouncementDelegateFactory());
    // News presenter is built fresh over the shared NewsProvider and OkHttpClient.
    NewsActivity_MembersInjector.injectPresenter(instance, getNewsPresenter());
    NewsActivity_MembersInjector.injectConnectivityDelegateFactory(instance, getConnectivityDelegateFactory());
    NewsActivity_MembersInjector.injectMiniPlayerDelegateFactory(instance, getMiniPlayerDelegateFactory());
    NewsActivity_MembersInjector.injectZoneNameProvider(instance, providesZoneNameProvider.get());
    NewsActivity_MembersInjector.injectAnalyticsManager(instance, providesAnalyticsManagerProvider.get());
    NewsActivity_MembersInjector.injectNavToolbarDelegateFactory(instance, getNavToolbarDelegateFactory());
    return instance;
  }

  private EntertainmentActivity injectEntertainmentActivity(EntertainmentActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, provideLayoutInflatorFactoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(instance, providesMainLooperHandlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, providesNetworkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
    BaseActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, providesAnalyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, provideWidevineProvisionUtilProvider.get());
    EntertainmentActivity_MembersInjector.injectChromeDelegateFactory(instance, getChromeDelegateFactory());
    // Entertainment root receives the category root delegate factory.
    EntertainmentActivity_MembersInjector.injectCategoriesDelegateFactory(instance, getEntertainmentCategoriesDelegateFactory());
    EntertainmentActivity_MembersInjector.injectParentalIndicatorDelegateFactory(instance, getParentalIndicatorDelegateFactory());
    EntertainmentActivity_MembersInjector.injectAnnouncementDelegateFactory(instance, getAnnouncementDelegateFactory());
    EntertainmentActivity_MembersInjector.injectConnectivityDelegateFactory(instance, getConnectivityDelegateFactory());
    EntertainmentActivity_MembersInjector.injectMiniPlayerDelegateFactory(instance, getMiniPlayerDelegateFactory());
    EntertainmentActivity_MembersInjector.injectNavToolbarDelegateFactory(instance, getNavToolbarDelegateFactory());
    return instance;
  }

  private MediaDetailActivity injectMediaDetailActivity(MediaDetailActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, provideLayoutInflatorFactoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(instance, providesMainLooperHandlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, providesNetworkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
    BaseActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, providesAnalyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, provideWidevineProvisionUtilProvider.get());
    MediaDetailActivity_MembersInjector.injectConfiguration(instance, providesAppConfigurationProvider.get());
    MediaDetailActivity_MembersInjector.injectChromeDelegateFactory(instance, getChromeDelegateFactory());
    MediaDetailActivity_MembersInjector.injectAnnouncementDelegateFactory(instance, getAnnouncementDelegateFactory());
    MediaDetailActivity_MembersInjector.injectMiniPlayerDelegateFactory(instance, getMiniPlayerDelegateFactory());
    MediaDetailActivity_MembersInjector.injectMediaLauncherFactory(instance, getMediaLauncherFactory());
    MediaDetailActivity_MembersInjector.injectFilterOptions(instance, providesFilterOptionsProvider.get());
    MediaDetailActivity_MembersInjector.injectConnectivityDelegateFactory(instance, getConnectivityDelegateFactory());
    MediaDetailActivity_MembersInjector.injectNavToolbarDelegateFactory(instance, getNavToolbarDelegateFactory());
    MediaDetailActivity_MembersInjector.injectMediaPlayerProviderFactory(instance, mediaPlayerProviderFactoryProvider.get());
    // Detail screen receives its presenter factory, music and episode row presenters, and included
    // titles presenter, each built new.
    MediaDetailActivity_MembersInjector.injectMediaDetailPresenterFactory(instance, getMediaDetailPresenterFactory());
    MediaDetailActivity_MembersInjector.injectMusicItemPresenter(instance, getMusicItemPresenter());
    MediaDetailActivity_MembersInjector.injectTvEpisodeItemPresenter(instance, getTVEpisodeItemPresenter());
    MediaDetailActivity_MembersInjector.injectInFlight(instance, providesInFlightProvider.get());
    MediaDetailActivity_MembersInjector.injectIncludedTitlesPresenter(instance, getIncludedTitlesPresenter());
    return instance;
  }

  private DestinationDetailActivity injectDestinationDetailActivity(DestinationDetailActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, provideLayoutInflatorFactoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(instance, providesMainLooperHandlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, providesNetworkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
    BaseActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, providesAnalyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, provideWidevineProvisionUtilProvider.get());
    // Destination detail receives only the prefix and the frame factories.
    DestinationDetailActivity_MembersInjector.injectChromeDelegateFactory(instance, getChromeDelegateFactory());
    DestinationDetailActivity_MembersInjector.injectAnnouncementDelegateFactory(instance, getAnnouncementDelegateFactory());
    DestinationDetailActivity_MembersInjector.injectConnectivityDelegateFactory(instance, getConnectivityDelegateFactory());
    DestinationDetailActivity_MembersInjector.injectMiniPlayerDelegateFactory(instance, getMiniPlayerDelegateFactory());
    DestinationDetailActivity_MembersInjector.injectNavToolbarDelegateFactory(instance, getNavToolbarDelegateFactory());
    return instance;
  }

  private SearchActivity injectSearchActivity(SearchActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, provideLayoutInflatorFactoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(instance, providesMainLooperHandlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, providesNetworkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
    BaseActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, providesAnalyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, provideWidevineProvisionUtilProvider.get());
    // Search gets no mini player or toolbar factory directly; the chrome factory still builds a
    // mini player stack.
    SearchActivity_MembersInjector.injectPresenter(instance, getSearchPresenter());
    SearchActivity_MembersInjector.injectItemPresenter(instance, getSearchItemPresenter());
    SearchActivity_MembersInjector.injectBackgroundExecutor(instance, providesBackgroundExecutorProvider.get());
    SearchActivity_MembersInjector.injectChromeDelegateFactory(instance, getChromeDelegateFactory());
    SearchActivity_MembersInjector.injectAnnouncementDelegateFactory(instance, getAnnouncementDelegateFactory());
    SearchActivity_MembersInjector.injectConnectivityDelegateFactory(instance, getConnectivityDelegateFactory());
    return instance;
  }

  /**
   * Same prefix as most injectors, with no class-specific fields.
   */
  private BaseActivity injectBaseActivity(BaseActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, provideLayoutInflatorFactoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(instance, providesMainLooperHandlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, providesNetworkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
    BaseActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, providesAnalyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, provideWidevineProvisionUtilProvider.get());
    return instance;
  }

  /**
   * Stops after the LifeCycleHookActivity fields.
   */
  private LifeCycleHookActivity injectLifeCycleHookActivity(LifeCycleHookActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, provideLayoutInflatorFactoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(instance, providesMainLooperHandlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, providesNetworkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
    return instance;
  }

  private EditMyAccountFragment injectEditMyAccountFragment(EditMyAccountFragment instance) {
    // This fragment gets configuration, analytics and user info only.
    EditMyAccountFragment_MembersInjector.injectAppConfiguration(
        instance, providesAppConfigurationProvider.get());
    EditMyAccountFragment_MembersInjector.injectAnalyticsManager(
        instance, providesAnalyticsManagerProvider.get());
    EditMyAccountFragment_MembersInjector.injectUserInfoManager(
        instance, userInfoManagerProvider.get());
    return instance;
  }

  private PlaybackLocationDialogFragment injectPlaybackLocationDialogFragment(
      PlaybackLocationDialogFragment instance) {
    // Dialog receives configuration and the player provider factory singleton.
    PlaybackLocationDialogFragment_MembersInjector.injectAppConfiguration(
        instance, providesAppConfigurationProvider.get());
    PlaybackLocationDialogFragment_MembersInjector.injectMediaPlayerProviderFactory(
        instance, mediaPlayerProviderFactoryProvider.get());
    return instance;
  }

  /**
   * Only the analytics manager is set.
   */
  private BaseFragment injectBaseFragment(BaseFragment instance) {
    BaseFragment_MembersInjector.injectAnalyticsManager(
        instance, providesAnalyticsManagerProvider.get());
    return instance;
  }

  private AodNotificationService injectAodNotificationService(AodNotificationService instance) {
    // The notification service shares audio playback state, Picasso, executors, MediaDao and
    // ImageHelper singletons.
    AodNotificationService_MembersInjector.injectAudioStatePlaybackManager(
        instance, audioPlaybackStateManagerProvider.get());
    AodNotificationService_MembersInjector.injectPicasso(
        instance, providePicassoProvider.get());
    AodNotificationService_MembersInjector.injectBackgroundExecutor(
        instance, providesBackgroundExecutorProvider.get());
    AodNotificationService_MembersInjector.injectUiExecutor(
        instance, providesForegroundExecutorProvider.get());
    AodNotificationService_MembersInjector.injectMediaDao(
        instance, providesMediaDaoProvider.get());
    AodNotificationService_MembersInjector.injectImageHelper(
        instance, imageHelperProvider.get());
    return instance;
  }

  private PairingDialogFragment injectPairingDialogFragment(PairingDialogFragment instance) {
    // Only the pairing manager is set.
    PairingDialogFragment_MembersInjector.injectPairingManager(
        instance, pairingManagerProvider.get());
    return instance;
  }

  private PairingKeypadFragment injectPairingKeypadFragment(PairingKeypadFragment instance) {
    // Analytics is written twice, by the base and fragment injectors, with the same singleton.
    BaseFragment_MembersInjector.injectAnalyticsManager(
        instance, providesAnalyticsManagerProvider.get());
    PairingKeypadFragment_MembersInjector.injectAppConfiguration(
        instance, providesAppConfigurationProvider.get());
    PairingKeypadFragment_MembersInjector.injectAnalyticsManager(
        instance, providesAnalyticsManagerProvider.get());
    return instance;
  }

  private AddFlightByNumberFragment injectAddFlightByNumberFragment(AddFlightByNumberFragment instance) {
    // Only the base fragment field is set.
    BaseFragment_MembersInjector.injectAnalyticsManager(
        instance, providesAnalyticsManagerProvider.get());
    return instance;
  }

  private SeatSelectionFragment injectSeatSelectionFragment(SeatSelectionFragment instance) {
    // Base analytics plus configuration.
    BaseFragment_MembersInjector.injectAnalyticsManager(
        instance, providesAnalyticsManagerProvider.get());
    SeatSelectionFragment_MembersInjector.injectAppConfiguration(
        instance, providesAppConfigurationProvider.get());
    return instance;
  }

  private PaymentFormActivity injectPaymentFormActivity(PaymentFormActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(
        instance, provideLayoutInflatorFactoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(
        instance, providesAppConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(
        instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(
        instance, providesMainLooperHandlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(
        instance, providesNetworkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(
        instance, parentalControlsManagerProvider.get());
    BaseActivity_MembersInjector.injectAppConfiguration(
        instance, providesAppConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(
        instance, providesAnalyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(
        instance, provideWidevineProvisionUtilProvider.get());
    // Payment form receives InFlight and a new presenter, plus frame factories without a mini
    // player factory.
    PaymentFormActivity_MembersInjector.injectChromeDelegateFactory(
        instance, getChromeDelegateFactory());
    PaymentFormActivity_MembersInjector.injectNavToolbarDelegateFactory(
        instance, getNavToolbarDelegateFactory());
    PaymentFormActivity_MembersInjector.injectAnnouncementDelegateFactory(
        instance, getAnnouncementDelegateFactory());
    PaymentFormActivity_MembersInjector.injectConnectivityDelegateFactory(
        instance, getConnectivityDelegateFactory());
    PaymentFormActivity_MembersInjector.injectInFlight(
        instance, providesInFlightProvider.get());
    PaymentFormActivity_MembersInjector.injectPresenter(instance, getPaymentFormPresenter());
    return instance;
  }

  private aero.panasonic.companion.view.favorites.v2.FavoritesActivity injectFavoritesActivity2(
      aero.panasonic.companion.view.favorites.v2.FavoritesActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(
        instance, provideLayoutInflatorFactoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(
        instance, providesAppConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(
        instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(
        instance, providesMainLooperHandlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(
        instance, providesNetworkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(
        instance, parentalControlsManagerProvider.get());
    BaseActivity_MembersInjector.injectAppConfiguration(
        instance, providesAppConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(
        instance, providesAnalyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(
        instance, provideWidevineProvisionUtilProvider.get());
    // The v2 favorites screen gets the upcoming flight info provider and FavoritesPresenter, which
    // holds sync, pairing and favorites readers.
    aero.panasonic.companion.view.favorites.v2.FavoritesActivity_MembersInjector.injectChromeDelegateFactory(
        instance, getChromeDelegateFactory());
    aero.panasonic.companion.view.favorites.v2.FavoritesActivity_MembersInjector.injectParentalIndicatorDelegateFactory(
        instance, getParentalIndicatorDelegateFactory());
    aero.panasonic.companion.view.favorites.v2.FavoritesActivity_MembersInjector.injectAnnouncementDelegateFactory(
        instance, getAnnouncementDelegateFactory());
    aero.panasonic.companion.view.favorites.v2.FavoritesActivity_MembersInjector.injectConnectivityDelegateFactory(
        instance, getConnectivityDelegateFactory());
    aero.panasonic.companion.view.favorites.v2.FavoritesActivity_MembersInjector.injectMiniPlayerDelegateFactory(
        instance, getMiniPlayerDelegateFactory());
    aero.panasonic.companion.view.favorites.v2.FavoritesActivity_MembersInjector.injectNavToolbarDelegateFactory(
        instance, getNavToolbarDelegateFactory());
    aero.panasonic.companion.view.favorites.v2.FavoritesActivity_MembersInjector.injectZoneNameProvider(
        instance, providesZoneNameProvider.get());
    aero.panasonic.companion.view.favorites.v2.FavoritesActivity_MembersInjector.injectStringResolver(
        instance, stringResolverProvider.get());
    aero.panasonic.companion.view.favorites.v2.FavoritesActivity_MembersInjector.injectAnalyticsManager(
        instance, providesAnalyticsManagerProvider.get());
    aero.panasonic.companion.view.favorites.v2.FavoritesActivity_MembersInjector.injectAppConfiguration(
        instance, providesAppConfigurationProvider.get());
    aero.panasonic.companion.view.favorites.v2.FavoritesActivity_MembersInjector.injectNetworkDao(
        instance, providesNetworkDaoProvider.get());
    aero.panasonic.companion.view.favorites.v2.FavoritesActivity_MembersInjector.injectUpcomingFlightInfoProvider(
        instance, upcomingFlightInfoProvider.get());
    aero.panasonic.companion.view.favorites.v2.FavoritesActivity_MembersInjector.injectPresenter(
        instance, getFavoritesPresenter());
    return instance;
  }

  private FavoritesListFragment injectFavoritesListFragment(FavoritesListFragment instance) {
    BaseFragment_MembersInjector.injectAnalyticsManager(
        instance, providesAnalyticsManagerProvider.get());
    // The list fragment gets its presenter, the hand-built item presenter and its own launcher
    // factory.
    FavoritesListFragment_MembersInjector.injectPresenter(instance, getFavoritesListPresenter());
    FavoritesListFragment_MembersInjector.injectItemPresenter(instance, getMediaItemPresenter1());
    FavoritesListFragment_MembersInjector.injectMediaLauncherFactory(
        instance, getMediaLauncherFactory());
    return instance;
  }

  private PairingHelpActivity injectPairingHelpActivity(PairingHelpActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(
        instance, provideLayoutInflatorFactoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(
        instance, providesAppConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(
        instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(
        instance, providesMainLooperHandlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(
        instance, providesNetworkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(
        instance, parentalControlsManagerProvider.get());
    BaseActivity_MembersInjector.injectAppConfiguration(
        instance, providesAppConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(
        instance, providesAnalyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(
        instance, provideWidevineProvisionUtilProvider.get());
    // Pairing help receives frame factories and analytics.
    PairingHelpActivity_MembersInjector.injectAnnouncementDelegateFactory(
        instance, getAnnouncementDelegateFactory());
    PairingHelpActivity_MembersInjector.injectChromeDelegateFactory(
        instance, getChromeDelegateFactory());
    PairingHelpActivity_MembersInjector.injectConnectivityDelegateFactory(
        instance, getConnectivityDelegateFactory());
    PairingHelpActivity_MembersInjector.injectAnalyticsManager(
        instance, providesAnalyticsManagerProvider.get());
    PairingHelpActivity_MembersInjector.injectMiniPlayerDelegateFactory(
        instance, getMiniPlayerDelegateFactory());
    PairingHelpActivity_MembersInjector.injectNavToolbarDelegateFactory(
        instance, getNavToolbarDelegateFactory());
    return instance;
  }

  private RemoteControlActivity injectRemoteControlActivity(RemoteControlActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(
        instance, provideLayoutInflatorFactoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(
        instance, providesAppConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(
        instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(
        instance, providesMainLooperHandlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(
        instance, providesNetworkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(
        instance, parentalControlsManagerProvider.get());
    BaseActivity_MembersInjector.injectAppConfiguration(
        instance, providesAppConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(
        instance, providesAnalyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(
        instance, provideWidevineProvisionUtilProvider.get());
    // Remote control adds NetworkDao, pairing manager and configuration to the frame factories.
    RemoteControlActivity_MembersInjector.injectStringResolver(
        instance, stringResolverProvider.get());
    RemoteControlActivity_MembersInjector.injectChromeDelegateFactory(
        instance, getChromeDelegateFactory());
    RemoteControlActivity_MembersInjector.injectAnnouncementDelegateFactory(
        instance, getAnnouncementDelegateFactory());
    RemoteControlActivity_MembersInjector.injectConnectivityDelegateFactory(
        instance, getConnectivityDelegateFactory());
    RemoteControlActivity_MembersInjector.injectNavToolbarDelegateFactory(
        instance, getNavToolbarDelegateFactory());
    RemoteControlActivity_MembersInjector.injectNetworkDao(
        instance, providesNetworkDaoProvider.get());
    RemoteControlActivity_MembersInjector.injectPairingManager(
        instance, pairingManagerProvider.get());
    RemoteControlActivity_MembersInjector.injectAppConfiguration(
        instance, providesAppConfigurationProvider.get());
    return instance;
  }

  private RemoteControlSettingsActivity injectRemoteControlSettingsActivity(
      RemoteControlSettingsActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(
        instance, provideLayoutInflatorFactoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(
        instance, providesAppConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(
        instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(
        instance, providesMainLooperHandlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(
        instance, providesNetworkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(
        instance, parentalControlsManagerProvider.get());
    BaseActivity_MembersInjector.injectAppConfiguration(
        instance, providesAppConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(
        instance, providesAnalyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(
        instance, provideWidevineProvisionUtilProvider.get());
    // Settings receive frame factories and the pairing manager only.
    RemoteControlSettingsActivity_MembersInjector.injectChromeDelegateFactory(
        instance, getChromeDelegateFactory());
    RemoteControlSettingsActivity_MembersInjector.injectAnnouncementDelegateFactory(
        instance, getAnnouncementDelegateFactory());
    RemoteControlSettingsActivity_MembersInjector.injectConnectivityDelegateFactory(
        instance, getConnectivityDelegateFactory());
    RemoteControlSettingsActivity_MembersInjector.injectNavToolbarDelegateFactory(
        instance, getNavToolbarDelegateFactory());
    RemoteControlSettingsActivity_MembersInjector.injectPairingManager(
        instance, pairingManagerProvider.get());
    return instance;
  }

  @Override
  public void inject(FavoriteSyncDialogFragment activityComponent) {
  }

  /**
   * Holds the single required module; build passes this builder to the private constructor.
   */
  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    public ModuleComponent build() {
      // An unset module is rejected here with an IllegalStateException naming the module class.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerModuleComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // Dagger's checkNotNull rejects null with a NullPointerException, so a null module fails
      // here rather than at build.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
