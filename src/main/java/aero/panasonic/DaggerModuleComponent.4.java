package aero.panasonic;

import aero.panasonic.companion.analytics.AnalyticsManager;
import aero.panasonic.companion.analytics.ScreenNameManager;
import aero.panasonic.companion.concurrent.UiExecutor;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.configuration.FeaturedModuleInflator;
import aero.panasonic.companion.configuration.FeaturedModuleInflator_Factory;
import aero.panasonic.companion.connectivity.IFEConnectivityHelper;
import aero.panasonic.companion.connectivity.PairStateManager;
import aero.panasonic.companion.connectivity.PairingManager;
import aero.panasonic.companion.connectivity.PairingModeManager;
import aero.panasonic.companion.connectivity.PairingModeManager_Factory;
import aero.panasonic.companion.connectivity.SeatbackPairStateManager;
import aero.panasonic.companion.di.AppModule;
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
import aero.panasonic.companion.domain.favorites.AddFavorite_Factory;
import aero.panasonic.companion.domain.favorites.IsFavorite_Factory;
import aero.panasonic.companion.domain.featured.GetFeaturedHeaderItems_Factory;
import aero.panasonic.companion.model.advertising.AdvertisingLanguageProvider;
import aero.panasonic.companion.model.advertising.AdvertisingManager;
import aero.panasonic.companion.model.advertising.AdvertisingManager_Factory;
import aero.panasonic.companion.model.destination.DestinationDao;
import aero.panasonic.companion.model.flight.AirlineRoutesProvider;
import aero.panasonic.companion.model.flight.AirlineRoutesProviderV1_Factory;
import aero.panasonic.companion.model.flight.CityNameProvider;
import aero.panasonic.companion.model.flight.FlightInfoProvider;
import aero.panasonic.companion.model.flight.SatelliteConnectivityProvider;
import aero.panasonic.companion.model.flight.SatelliteConnectivityProviderV1_Factory;
import aero.panasonic.companion.model.media.dao.MediaDao;
import aero.panasonic.companion.model.media.filter.FilterOption;
import aero.panasonic.companion.model.media.livetv.EPGChannelProvider_Factory;
import aero.panasonic.companion.model.media.livetv.ExtvMetadataChannelProvider_Factory;
import aero.panasonic.companion.model.media.livetv.ExtvMetadataProvider;
import aero.panasonic.companion.model.media.livetv.LiveTVChannelProvider;
import aero.panasonic.companion.model.media.livetv.ProgramGuideProvider;
import aero.panasonic.companion.model.media.livetv.ProgramGuideProvider_Factory;
import aero.panasonic.companion.model.media.parsing.AbstractMediaFactory;
import aero.panasonic.companion.model.media.parsing.InflightParsingHelper;
import aero.panasonic.companion.model.message.MessageDao;
import aero.panasonic.companion.model.navigation.EntryPointProvider;
import aero.panasonic.companion.model.navigation.EntryPointProvider_Factory;
import aero.panasonic.companion.model.network.NetworkDao;
import aero.panasonic.companion.model.news.parsing.NewsProvider;
import aero.panasonic.companion.model.news.parsing.NewsProvider_Factory;
import aero.panasonic.companion.model.payperview.PayPerViewProvider;
import aero.panasonic.companion.model.payperview.PayPerViewProviderV1_Factory;
import aero.panasonic.companion.model.playback.PlaybackManager;
import aero.panasonic.companion.model.seatback.messages.outgoing.MediaPlayerControlIntentBroadcaster;
import aero.panasonic.companion.model.seatback.messages.outgoing.MediaPlayerControlIntentBroadcaster_Factory;
import aero.panasonic.companion.model.shopping.CatalogProvider;
import aero.panasonic.companion.model.shopping.CatalogProviderV1_Factory;
import aero.panasonic.companion.model.shopping.ShoppingBagManager;
import aero.panasonic.companion.model.shopping.ShoppingBagManagerV1_Factory;
import aero.panasonic.companion.model.system.InFlightPairingAvailabilityProvider_Factory;
import aero.panasonic.companion.model.system.PairingAvailabilityProvider;
import aero.panasonic.companion.model.weather.WeatherCitiesProvider_Factory;
import aero.panasonic.companion.model.weather.WeatherProvider_Factory;
import aero.panasonic.companion.userdata.UserInfoManager_Factory;
import aero.panasonic.companion.view.config.FavoritesConfiguration;
import aero.panasonic.companion.view.config.FeaturedConfiguration;
import aero.panasonic.companion.view.config.SearchConfiguration;
import aero.panasonic.companion.view.entertainment.DefaultMediaSubtitleFormatter;
import aero.panasonic.companion.view.entertainment.FeaturedMediaSubtitleFormatter;
import aero.panasonic.companion.view.entertainment.FeaturedMediaSubtitleFormatter_Factory;
import aero.panasonic.companion.view.entertainment.MediaLauncherFactory_Factory;
import aero.panasonic.companion.view.formatting.TimeFormatter_Factory;
import aero.panasonic.companion.view.player.MediaPlayerProviderFactory;
import aero.panasonic.companion.view.player.MediaPlayerProviderFactory_Factory;
import aero.panasonic.companion.view.player.miniplayer.MiniPlayerStateUtil;
import aero.panasonic.companion.view.player.miniplayer.MiniPlayerStateUtil_Factory;
import aero.panasonic.companion.view.widget.flighttracker.FlightTrackerDelegateFactory;
import aero.panasonic.companion.view.widget.navdrawer.NavDrawerDelegate;
import aero.panasonic.companion.view.widget.navdrawer.NavDrawerModuleInflator;
import aero.panasonic.companion.view.widget.navdrawer.NavDrawerModuleInflator_Factory;
import aero.panasonic.companion.view.widget.navdrawer.PairingModuleFactory;
import aero.panasonic.companion.view.widget.navdrawer.PairingModuleFactory_Factory;
import aero.panasonic.companion.view.widget.navdrawer.ScrollOffset;
import aero.panasonic.inflight.services.InFlight;
import aero.panasonic.seatback.MediaRemoteControlBus;
import aero.panasonic.seatback.MediaRemoteControlBus_Factory;
import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import io.reactivex.Scheduler;

import java.util.List;
import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Holds one Provider per binding. Every get() goes through these fields, so a field left
 * unassigned is a null Provider and fails only when first used. Fields typed as a concrete
 * `_Factory` are unscoped bindings that feed other providers. No call site reads them as
 * `Provider`.
 */
public final class DaggerModuleComponent implements ModuleComponent {
  private Provider<PlaybackManager> playbackManagerProvider;

  private Provider<Executor> providesBackgroundExecutorProvider;

  private Provider<UiExecutor> providesForegroundExecutorProvider;

  private Provider<AnalyticsManager> providesAnalyticsManagerProvider;

  private AppModule appModule;

  private Provider<SatelliteConnectivityProvider> providesExConnectProvider;

  private Provider<Context> provideContextProvider;

  private Provider<IFEConnectivityHelper> iFEConnectivityHelperProvider;

  private Provider<FlightTrackerDelegateFactory> provideFlightTrackerDelegateFactoryProvider;

  private Provider<AdvertisingManager> advertisingManagerProvider;

  private Provider<AdvertisingLanguageProvider> providesAdLanguageProvider;

  private Provider<ShoppingBagManager> providesShoppingBagManagerProvider;

  private Provider<ScrollOffset> providesScrollOffsetProvider;

  /**
   * The wildcard lets the app module return a drawer module of any type parameter. Consumers must
   * not assume a specific element type.
   */
  private Provider<NavDrawerDelegate.NavigationDrawerModule<?>> providesNavDrawerModuleProvider;

  private Provider<ObjectMapper> provideObjectMapperProvider;

  private Provider<InflightParsingHelper> inflightParsingHelperProvider;

  /**
   * The element type is `? extends AbstractMediaFactory`. Callers can read factories from this
   * list but cannot add to it through this type.
   */
  private Provider<List<? extends AbstractMediaFactory>> provideMediaFactoriesProvider;

  private Provider<FeaturedModuleInflator> featuredModuleInflatorProvider;

  /**
   * This field and the next have the same type, `FeaturedConfiguration<Integer>`, so they are told
   * apart only by field. Both are built from the same `featuredModuleInflatorProvider`, so
   * swapping them compiles silently.
   */
  private Provider<FeaturedConfiguration<Integer>> providesKidsZoneConfigurationProvider;

  private Provider<FeaturedConfiguration<Integer>> providesHomeConfigurationProvider;

  private Provider<LiveTVChannelProvider> providesChannelProvider;

  private Provider<DefaultMediaSubtitleFormatter> provideMediaSubtitleFormatterProvider;

  private Provider<FeaturedMediaSubtitleFormatter> featuredMediaSubtitleFormatterProvider;

  private Provider<NewsProvider> newsProvider;

  private Provider<PayPerViewProvider> providesPayPerViewProvider;

  private Provider<DestinationDao> provideDestinationDaoProvider;

  private Provider<MessageDao> provideMessageDaoProvider;

  private Provider<CatalogProvider> providesCatalogProvider;

  private Provider<AirlineRoutesProvider> providesAirlineRoutesProvider;

  private Provider<Picasso> providePicassoProvider;

  private Provider<MediaDao> providesMediaDaoProvider;

  private Provider<NetworkDao> providesNetworkDaoProvider;

  private MediaLauncherFactory_Factory mediaLauncherFactoryProvider;

  private Provider<SearchConfiguration> providesSearchConfigurationProvider;

  private Provider<SeatbackPairStateManager> providesSeatbackPairStateManagerProvider;

  private Provider<FavoritesConfiguration> providesFavoriteConfigurationProvider;

  private Provider<Scheduler> providesBackgroundSchedulerProvider;

  private InFlightPairingAvailabilityProvider_Factory inFlightPairingAvailabilityProvider;

  private Provider<PairingAvailabilityProvider> providesPairingAvailabilityProvider;

  private Provider<PairingManager> pairingManagerProvider;

  private Provider<PairStateManager> providesPairStateManagerProvider;

  private Provider<CityNameProvider> providesCityNameProvider;

  private Provider<AppConfiguration> providesAppConfigurationProvider;

  private Provider<NavDrawerModuleInflator> navDrawerModuleInflatorProvider;

  private Provider<MiniPlayerStateUtil> miniPlayerStateUtilProvider;

  private Provider<MediaPlayerProviderFactory> mediaPlayerProviderFactoryProvider;

  private Provider<PairingModeManager> pairingModeManagerProvider;

  private AirlineRoutesProviderV1_Factory airlineRoutesProviderV1Provider;

  private CatalogProviderV1_Factory catalogProviderV1Provider;

  private GetFeaturedHeaderItems_Factory getFeaturedHeaderItemsProvider;

  private IsFavorite_Factory isFavoriteProvider;

  private AddFavorite_Factory addFavoriteProvider;

  private Provider<ExtvMetadataProvider> providesExtvMetadataProvider;

  private PayPerViewProviderV1_Factory payPerViewProviderV1Provider;

  private Provider<InFlight> providesInFlightProvider;

  private Provider<EntryPointProvider> entryPointProvider;

  private Provider<List<FilterOption>> providesFilterOptionsProvider;

  private Provider<FlightInfoProvider> providesFlightInfoProvider;

  private Provider<ScreenNameManager> providesScreenNameManagerProvider;

  private EPGChannelProvider_Factory ePGChannelProvider;

  private Provider<ProgramGuideProvider> programGuideProvider;

  private ExtvMetadataChannelProvider_Factory extvMetadataChannelProvider;

  private Provider<MediaPlayerControlIntentBroadcaster> mediaPlayerControlIntentBroadcasterProvider;

  private Provider<MediaRemoteControlBus> mediaRemoteControlBusProvider;

  private Provider<PairingModuleFactory> pairingModuleFactoryProvider;

  /**
   * The unchecked warning comes from the generic `Provider` fields assigned below. It covers the
   * whole method, so new unchecked casts added here will not be flagged.
   */
  @SuppressWarnings("unchecked")
  private void initialize2(final Builder builder) {  
    // `DoubleCheck` caches the first instance, so every consumer shares one `AnalyticsManager`.
    // Dropping the wrapper would give each injection site its own instance.
    this.providesAnalyticsManagerProvider = DoubleCheck.provider(AppModule_ProvidesAnalyticsManagerFactory.create(builder.appModule, providesAppConfigurationProvider, provideContextProvider, providesInFlightProvider, providesScreenNameManagerProvider));
    this.timeFormatterProvider = DoubleCheck.provider(TimeFormatter_Factory.create(provideContextProvider));
    // Unscoped, with no caching. It is only consumed on the next line, whose `DoubleCheck` ensures
    // the module method runs once.
    this.satelliteConnectivityProviderV1Provider = SatelliteConnectivityProviderV1_Factory.create(provideContextProvider, providesInFlightProvider, providesForegroundExecutorProvider);
    this.providesExConnectProvider = DoubleCheck.provider(AppModule_ProvidesExConnectProviderFactory.create(builder.appModule, satelliteConnectivityProviderV1Provider));
    // Arguments are positional and must match `create`'s parameter order. This relies on the
    // analytics (252) and ExConnect (255) providers already being assigned.
    this.provideFlightTrackerDelegateFactoryProvider = DoubleCheck.provider(AppModule_ProvideFlightTrackerDelegateFactoryFactory.create(builder.appModule, timeFormatterProvider, providesExConnectProvider, providesAppConfigurationProvider, providesAnalyticsManagerProvider, providesFlightInfoProvider, providesNetworkDaoProvider, iFEConnectivityHelperProvider));
    this.providesAdLanguageProvider = DoubleCheck.provider(AppModule_ProvidesAdLanguageProviderFactory.create(builder.appModule, providesAppConfigurationProvider));
    this.advertisingManagerProvider = DoubleCheck.provider(AdvertisingManager_Factory.create(provideContextProvider, providesInFlightProvider, providesAdLanguageProvider));
    this.userInfoManagerProvider = DoubleCheck.provider(UserInfoManager_Factory.create(providesUserDataStoreProvider));
    this.providesScrollOffsetProvider = DoubleCheck.provider(AppModule_ProvidesScrollOffsetFactory.create(builder.appModule));
    // Unscoped. The single instance used by the app comes from the `DoubleCheck` on the next line.
    this.inFlightPairingAvailabilityProvider = InFlightPairingAvailabilityProvider_Factory.create(serviceDiscoveryInitializerProvider, providesNetworkDaoProvider);
    this.providesPairingAvailabilityProvider = DoubleCheck.provider(AppModule_ProvidesPairingAvailabilityProviderFactory.create(builder.appModule, inFlightPairingAvailabilityProvider));
    this.mediaPlayerControlIntentBroadcasterProvider = DoubleCheck.provider(MediaPlayerControlIntentBroadcaster_Factory.create(provideContextProvider, provideObjectMapperProvider));
    this.providesSeatbackPairStateManagerProvider = DoubleCheck.provider(AppModule_ProvidesSeatbackPairStateManagerFactory.create(builder.appModule, mediaPlayerControlIntentBroadcasterProvider, userInfoManagerProvider));
    this.providesPairStateManagerProvider = DoubleCheck.provider(AppModule_ProvidesPairStateManagerFactory.create(builder.appModule, providesAppConfigurationProvider, pairingManagerProvider, providesSeatbackPairStateManagerProvider));
    this.providesWifiManagerProvider = DoubleCheck.provider(AppModule_ProvidesWifiManagerFactory.create(builder.appModule, provideContextProvider));
    // Seven positional arguments. It needs the pair state (265), Wi-Fi (266) and broadcaster (263)
    // providers set first.
    this.pairingModuleFactoryProvider = DoubleCheck.provider(PairingModuleFactory_Factory.create(providesAppConfigurationProvider, pairingManagerProvider, providesPairStateManagerProvider, providesWifiManagerProvider, mediaPlayerControlIntentBroadcasterProvider, providesFlightInfoProvider, providesNetworkDaoProvider));
    // The last link of the chain 263 → 264 → 265 → 267 → 268 → 269. Each step captures the field
    // assigned by the step before.
    this.navDrawerModuleInflatorProvider = DoubleCheck.provider(NavDrawerModuleInflator_Factory.create(userInfoManagerProvider, providesScrollOffsetProvider, providesPairingAvailabilityProvider, pairingModuleFactoryProvider));
    this.providesNavDrawerModuleProvider = DoubleCheck.provider(AppModule_ProvidesNavDrawerModuleFactory.create(builder.appModule, navDrawerModuleInflatorProvider, providesAppConfigurationProvider));
    // Has no dependencies. The wrapper exists only so all users share one `MiniPlayerStateUtil`.
    this.miniPlayerStateUtilProvider = DoubleCheck.provider(MiniPlayerStateUtil_Factory.create());
    this.mediaPlayerProviderFactoryProvider = DoubleCheck.provider(MediaPlayerProviderFactory_Factory.create(providesInFlightProvider));
    this.entryPointProvider = DoubleCheck.provider(EntryPointProvider_Factory.create());
    this.providesZoneNameProvider = DoubleCheck.provider(AppModule_ProvidesZoneNameProviderFactory.create(builder.appModule, providesAppConfigurationProvider));
    this.pairingModeManagerProvider = DoubleCheck.provider(PairingModeManager_Factory.create(providesAppConfigurationProvider));
    this.weatherProvider = DoubleCheck.provider(WeatherProvider_Factory.create(provideContextProvider, providesInFlightProvider));
    this.weatherCitiesProvider = DoubleCheck.provider(WeatherCitiesProvider_Factory.create(provideContextProvider, providesInFlightProvider, providesBackgroundExecutorProvider, providesForegroundExecutorProvider, provideObjectMapperProvider));
    // Unscoped. Each get() would build a new routes provider, so it is read only through the
    // cached binding on the next line.
    this.airlineRoutesProviderV1Provider = AirlineRoutesProviderV1_Factory.create(provideContextProvider, providesInFlightProvider, providesCityNameProvider, providesBackgroundExecutorProvider, providesForegroundExecutorProvider);
    this.providesAirlineRoutesProvider = DoubleCheck.provider(AppModule_ProvidesAirlineRoutesProviderFactory.create(builder.appModule, airlineRoutesProviderV1Provider));
    this.provideDestinationDaoProvider = DoubleCheck.provider(AppModule_ProvideDestinationDaoFactory.create(builder.appModule, provideContextProvider));
    this.provideMessageDaoProvider = DoubleCheck.provider(AppModule_ProvideMessageDaoFactory.create(builder.appModule, provideContextProvider));
    this.catalogProviderV1Provider = CatalogProviderV1_Factory.create(provideContextProvider, providesInFlightProvider, provideObjectMapperProvider, providesBackgroundExecutorProvider, providesForegroundExecutorProvider);
    this.providesCatalogProvider = DoubleCheck.provider(AppModule_ProvidesCatalogProviderFactory.create(builder.appModule, catalogProviderV1Provider));
    // Takes the cached `providesCatalogProvider`, so the bag and catalog screens see the same
    // catalog instance.
    this.shoppingBagManagerV1Provider = ShoppingBagManagerV1_Factory.create(providesUserDataStoreProvider, providesCatalogProvider, providesBackgroundExecutorProvider);
    this.providesShoppingBagManagerProvider = DoubleCheck.provider(AppModule_ProvidesShoppingBagManagerFactory.create(builder.appModule, shoppingBagManagerV1Provider));
    // Unscoped. It is captured only by the inflator on the next line, which is cached, so one set
    // of header items feeds the inflator per app instance.
    this.getFeaturedHeaderItemsProvider = GetFeaturedHeaderItems_Factory.create(providesMediaDaoProvider, providesNetworkDaoProvider, advertisingManagerProvider);
    // Twenty-two positional arguments that must match `create`'s order exactly. Several are
    // adjacent providers of related types, such as the background and foreground executors. The
    // ExConnect (255), ad manager (258), weather (275) and header items (285) providers must
    // already be set.
    this.featuredModuleInflatorProvider = DoubleCheck.provider(FeaturedModuleInflator_Factory.create(timeFormatterProvider, providesBackgroundExecutorProvider, providesForegroundExecutorProvider, providesExConnectProvider, providesMediaDaoProvider, providesAppConfigurationProvider, providesFavoriteConfigurationProvider, playbackManagerProvider, advertisingManagerProvider, weatherProvider, providesZoneNameProvider, providesCityNameProvider, providePicassoProvider, provideContextProvider, mediaLauncherFactoryProvider, providesFlightInfoProvider, providesNetworkDaoProvider, getFeaturedHeaderItemsProvider, isFavoriteProvider, addFavoriteProvider, removeFavoriteProvider, providesUserDataStoreProvider));
    this.providesKidsZoneConfigurationProvider = DoubleCheck.provider(AppModule_ProvidesKidsZoneConfigurationFactory.create(builder.appModule, featuredModuleInflatorProvider, providesAppConfigurationProvider));
    this.programGuideProvider = DoubleCheck.provider(ProgramGuideProvider_Factory.create(provideContextProvider, providesInFlightProvider));
    this.providesHomeConfigurationProvider = DoubleCheck.provider(AppModule_ProvidesHomeConfigurationFactory.create(builder.appModule, featuredModuleInflatorProvider, providesAppConfigurationProvider));
    this.mediaRemoteControlBusProvider = DoubleCheck.provider(MediaRemoteControlBus_Factory.create());
    // `programGuideProvider` (288) must be assigned before this line captures it.
    this.ePGChannelProvider = EPGChannelProvider_Factory.create(programGuideProvider);
    this.extvMetadataChannelProvider = ExtvMetadataChannelProvider_Factory.create(providesExtvMetadataProvider);
    // Both channel sources are unscoped factories from the two lines above. The cached binding
    // lets the module choose between them once, using the app configuration.
    this.providesChannelProvider = DoubleCheck.provider(AppModule_ProvidesChannelProviderFactory.create(builder.appModule, ePGChannelProvider, extvMetadataChannelProvider, providesAppConfigurationProvider));
    this.provideMediaSubtitleFormatterProvider = DoubleCheck.provider(AppModule_ProvideMediaSubtitleFormatterFactory.create(builder.appModule));
    this.featuredMediaSubtitleFormatterProvider = DoubleCheck.provider(FeaturedMediaSubtitleFormatter_Factory.create(provideContextProvider, providesAppConfigurationProvider, providesFilterOptionsProvider));
    this.newsProvider = DoubleCheck.provider(NewsProvider_Factory.create(provideContextProvider, providesInFlightProvider));
    // Unscoped. Only the cached interface binding on the next line is handed out.
    this.payPerViewProviderV1Provider = PayPerViewProviderV1_Factory.create(providesBackgroundExecutorProvider, providesForegroundExecutorProvider, providesAppConfigurationProvider);
    this.providesPayPerViewProvider = DoubleCheck.provider(AppModule_ProvidesPayPerViewProviderFactory.create(builder.appModule, payPerViewProviderV1Provider));
    this.provideMediaFactoriesProvider = DoubleCheck.provider(AppModule_ProvideMediaFactoriesFactory.create(builder.appModule, provideContextProvider, inflightParsingHelperProvider));
    this.providesSearchConfigurationProvider = DoubleCheck.provider(AppModule_ProvidesSearchConfigurationFactory.create(builder.appModule, providesAppConfigurationProvider));
    // Uses the same background executor provider as the rest of this method, so scheduler work and
    // executor work run on the same `Executor` instance.
    this.providesBackgroundSchedulerProvider = DoubleCheck.provider(AppModule_ProvidesBackgroundSchedulerFactory.create(builder.appModule, providesBackgroundExecutorProvider));
  }
}
