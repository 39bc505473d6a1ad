package aero.panasonic;

import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.connectivity.IFEConnectivityHelper;
import aero.panasonic.companion.connectivity.IFEConnectivityHelper_Factory;
import aero.panasonic.companion.connectivity.NetworkConnectivityReceiver_Factory;
import aero.panasonic.companion.connectivity.PairedLaunchManager;
import aero.panasonic.companion.connectivity.PairedLaunchManager_Factory;
import aero.panasonic.companion.connectivity.PairedPlaybackManagerV1_Factory;
import aero.panasonic.companion.connectivity.PairingManager;
import aero.panasonic.companion.connectivity.PairingManager_Factory;
import aero.panasonic.companion.di.AppModule;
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
import aero.panasonic.companion.domain.favorites.AddFavorite_Factory;
import aero.panasonic.companion.domain.favorites.AddFavoritesLocal_Factory;
import aero.panasonic.companion.domain.favorites.AddFavoritesRemote_Factory;
import aero.panasonic.companion.domain.favorites.AddFavorites_Factory;
import aero.panasonic.companion.domain.favorites.DeleteFavoritesLocal_Factory;
import aero.panasonic.companion.domain.favorites.DeleteFavoritesRemote_Factory;
import aero.panasonic.companion.domain.favorites.GetFavoriteItems_Factory;
import aero.panasonic.companion.domain.favorites.IsFavorite_Factory;
import aero.panasonic.companion.domain.favorites.RemoveFavorite_Factory;
import aero.panasonic.companion.domain.favorites.RemoveFavorites_Factory;
import aero.panasonic.companion.domain.favorites.ShouldFavoriteTvEpisodes_Factory;
import aero.panasonic.companion.domain.pairing.IsPaired_Factory;
import aero.panasonic.companion.model.audio.AudioManager;
import aero.panasonic.companion.model.audio.AudioManager_Factory;
import aero.panasonic.companion.model.audio.AudioPlaybackStateManager;
import aero.panasonic.companion.model.audio.AudioPlaybackStateManager_Factory;
import aero.panasonic.companion.model.favorites.FavoritesManager;
import aero.panasonic.companion.model.favorites.FavoritesManager_Factory;
import aero.panasonic.companion.model.favorites.FavoritesStore;
import aero.panasonic.companion.model.favorites.v2.FavoritesDao;
import aero.panasonic.companion.model.flight.CityNameProvider;
import aero.panasonic.companion.model.flight.CityNameProviderV1_Factory;
import aero.panasonic.companion.model.flight.CurrentAndFutureFlightInfoProvider_Factory;
import aero.panasonic.companion.model.flight.CurrentFlightInfoProvider;
import aero.panasonic.companion.model.flight.CurrentFlightInfoProvider_Factory;
import aero.panasonic.companion.model.flight.CurrentOnlyFlightInfoProvider_Factory;
import aero.panasonic.companion.model.flight.UpcomingFlightInfoProvider_Factory;
import aero.panasonic.companion.model.flight.UpcomingFlightManager_Factory;
import aero.panasonic.companion.model.media.CategoryImageResProvider;
import aero.panasonic.companion.model.media.DefaultFlightParamProvider;
import aero.panasonic.companion.model.media.DefaultFlightParamProvider_Factory;
import aero.panasonic.companion.model.media.ImageHelper;
import aero.panasonic.companion.model.media.ImageHelper_Factory;
import aero.panasonic.companion.model.media.ImageMetaProvider;
import aero.panasonic.companion.model.media.dao.MediaDaoImpl_Factory;
import aero.panasonic.companion.model.media.filter.FilterManager;
import aero.panasonic.companion.model.media.filter.FilterManager_Factory;
import aero.panasonic.companion.model.media.livetv.ExtvMetadataProvider;
import aero.panasonic.companion.model.media.livetv.ExtvMetadataProviderV1_Factory;
import aero.panasonic.companion.model.media.parsing.InflightParsingHelper;
import aero.panasonic.companion.model.media.parsing.InflightParsingHelper_Factory;
import aero.panasonic.companion.model.media.parsing.MetadataProviderV1_Factory;
import aero.panasonic.companion.model.media.parsing.MetadataTypeManager;
import aero.panasonic.companion.model.media.parsing.MetadataTypeManager_Factory;
import aero.panasonic.companion.model.navigation.AppConfigMenuItemDefinitionProviderV1_Factory;
import aero.panasonic.companion.model.navigation.DynamicMenuItemDefinitionProviderV1_Factory;
import aero.panasonic.companion.model.navigation.MenuItemDefinitionProvider;
import aero.panasonic.companion.model.network.ServerAvailableProvider_Factory;
import aero.panasonic.companion.model.network.TailNumberNetworkDao_Factory;
import aero.panasonic.companion.model.playback.BookmarkHelper;
import aero.panasonic.companion.model.playback.BookmarkHelper_Factory;
import aero.panasonic.companion.model.playback.PlaybackManager;
import aero.panasonic.companion.model.playback.PlaybackManager_Factory;
import aero.panasonic.companion.model.playlist.AudioPlaylistDao;
import aero.panasonic.companion.model.playlist.AudioPlaylistDao_Factory;
import aero.panasonic.companion.model.playlist.AudioPlaylistItemUriStore;
import aero.panasonic.companion.model.playlist.AudioPlaylistManager;
import aero.panasonic.companion.model.playlist.AudioPlaylistManager_Factory;
import aero.panasonic.companion.model.playlist.PlaylistItemFactory_Factory;
import aero.panasonic.companion.model.playlist.VideoPlaylistManager_Factory;
import aero.panasonic.companion.model.seatback.VolumeControlHandler_Factory;
import aero.panasonic.companion.model.system.ParentalControlsManager;
import aero.panasonic.companion.model.system.ParentalControlsManager_Factory;
import aero.panasonic.companion.model.system.ServiceDiscoveryInitializer_Factory;
import aero.panasonic.companion.model.system.ServicesProvider_Factory;
import aero.panasonic.companion.userdata.PersistentEntityManager;
import aero.panasonic.companion.userdata.PersistentEntityManager_Factory;
import aero.panasonic.companion.userdata.seatclass.SeatClassManager_Factory;
import aero.panasonic.companion.util.WidevineProvisionUtil;
import aero.panasonic.companion.view.LaunchActivityHelper;
import aero.panasonic.companion.view.LaunchActivityHelper_Factory;
import aero.panasonic.companion.view.config.FavoritesConfiguration;
import aero.panasonic.companion.view.entertainment.AudioSelectorDelegateFactory_Factory;
import aero.panasonic.companion.view.entertainment.MediaItemPresenter1_Factory;
import aero.panasonic.companion.view.entertainment.MediaLauncherFactory_Factory;
import aero.panasonic.companion.view.player.miniplayer.LocalMediaPlayerController_Factory;
import aero.panasonic.companion.view.player.miniplayer.RemoteMediaPlayerController_Factory;
import aero.panasonic.companion.view.stringresolver.StringResolver_Factory;
import aero.panasonic.companion.view.typeface.TypefaceFamily;
import aero.panasonic.companion.view.typeface.TypefaceLoader_Factory;
import aero.panasonic.companion.view.widget.navdrawer.TargetScreenIntentInflator_Factory;
import aero.panasonic.seatback.AudioQueueLauncherFactory;
import aero.panasonic.seatback.AudioQueueLauncherFactory_Factory;
import aero.panasonic.seatback.QueueLauncher_Factory;
import aero.panasonic.seatback.VideoQueueLauncher_Factory;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;

import io.mercury.android.typefaced.TypefaceManager;
import java.util.Set;
import java.util.concurrent.Executor;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Generated component that wires the providers for app-level services, flight and media data,
 * favorites, playback and menus in initialize().
 */
public final class DaggerModuleComponent implements ModuleComponent
{
  /**
   * Fields typed as a concrete _Factory hold bindings that are not wrapped in DoubleCheck, so each
   * get() on them builds a new instance. Fields typed as Provider<...> here are DoubleCheck
   * wrappers, so their get() always returns one instance per component.
   */
  private AddFavorite_Factory addFavoriteProvider;

  private AddFavoritesLocal_Factory addFavoritesLocalProvider;

  private AddFavorites_Factory addFavoritesProvider;

  private AddFavoritesRemote_Factory addFavoritesRemoteProvider;

  private AppConfigMenuItemDefinitionProviderV1_Factory appConfigMenuItemDefinitionProviderV1Provider;

  private AppModule appModule;

  private Provider<AudioManager> audioManagerProvider;

  private Provider<AudioPlaybackStateManager> audioPlaybackStateManagerProvider;

  private Provider<AudioPlaylistDao> audioPlaylistDaoProvider;

  private Provider<AudioPlaylistManager> audioPlaylistManagerProvider;

  private Provider<AudioQueueLauncherFactory> audioQueueLauncherFactoryProvider;

  private AudioSelectorDelegateFactory_Factory audioSelectorDelegateFactoryProvider;

  private Provider<BookmarkHelper> bookmarkHelperProvider;

  private CityNameProviderV1_Factory cityNameProviderV1Provider;

  private CurrentAndFutureFlightInfoProvider_Factory currentAndFutureFlightInfoProvider;

  private Provider<CurrentFlightInfoProvider> currentFlightInfoProvider;

  private CurrentOnlyFlightInfoProvider_Factory currentOnlyFlightInfoProvider;

  private Provider<DefaultFlightParamProvider> defaultFlightParamProvider;

  private DeleteFavoritesLocal_Factory deleteFavoritesLocalProvider;

  private DeleteFavoritesRemote_Factory deleteFavoritesRemoteProvider;

  private DynamicMenuItemDefinitionProviderV1_Factory dynamicMenuItemDefinitionProviderV1Provider;

  private ExtvMetadataProviderV1_Factory extvMetadataProviderV1Provider;

  private Provider<FavoritesManager> favoritesManagerProvider;

  private Provider<FilterManager> filterManagerProvider;

  private Provider<IFEConnectivityHelper> iFEConnectivityHelperProvider;

  private Provider<ImageHelper> imageHelperProvider;

  private Provider<InflightParsingHelper> inflightParsingHelperProvider;

  private IsFavorite_Factory isFavoriteProvider;

  private IsPaired_Factory isPairedProvider;

  private Provider<LaunchActivityHelper> launchActivityHelperProvider;

  private LocalMediaPlayerController_Factory localMediaPlayerControllerProvider;

  private MediaDaoImpl_Factory mediaDaoImplProvider;

  private MediaItemPresenter1_Factory mediaItemPresenter1Provider;

  private MediaLauncherFactory_Factory mediaLauncherFactoryProvider;

  private MetadataProviderV1_Factory metadataProviderV1Provider;

  private Provider<MetadataTypeManager> metadataTypeManagerProvider;

  private Provider<NavigationHelper> navigationHelperProvider;

  private Provider<PairedLaunchManager> pairedLaunchManagerProvider;

  private PairedPlaybackManagerV1_Factory pairedPlaybackManagerV1Provider;

  private Provider<PairingManager> pairingManagerProvider;

  private Provider<ParentalControlsManager> parentalControlsManagerProvider;

  private Provider<PersistentEntityManager> persistentEntityManagerProvider;

  private Provider<PlaybackManager> playbackManagerProvider;

  private PlaylistItemFactory_Factory playlistItemFactoryProvider;

  private Provider<Application> provideApplicationProvider;

  private Provider<AudioPlaylistItemUriStore> provideAudioPlaylistItemStoreProvider;

  private Provider<Context> provideContextProvider;

  private Provider<FavoritesStore> provideFavoritesStoreProvider;

  private Provider<ImageMetaProvider> provideImageMetadataProvider;

  private Provider<LayoutInflater.Factory> provideLayoutInflatorFactoryProvider;

  private Provider<ObjectMapper> provideObjectMapperProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Picasso> providePicassoProvider;

  private Provider<Resources> provideResourcesProvider;

  private Provider<Set<TypefaceFamily>> provideTypefaceFamiliesProvider;

  private Provider<TypefaceManager> provideTypefaceManagerProvider;

  private Provider<WidevineProvisionUtil> provideWidevineProvisionUtilProvider;

  private Provider<android.media.AudioManager> providesAndroidAudioManagerProvider;

  private Provider<AppConfiguration> providesAppConfigurationProvider;

  private Provider<Executor> providesBackgroundExecutorProvider;

  private Provider<CategoryImageResProvider> providesCategoryImageResProvider;

  private Provider<CityNameProvider> providesCityNameProvider;

  private Provider<MenuItemDefinitionProvider> providesDynamicMenuProvider;

  private Provider<ExtvMetadataProvider> providesExtvMetadataProvider;

  private Provider<FavoritesConfiguration> providesFavoriteConfigurationProvider;

  private Provider<FavoritesDao> providesFavoritesDaoProvider;

  /**
   * Builds the provider graph without constructing any service: each create() only stores the
   * providers it is given, and a DoubleCheck wrapper calls its delegate on the first get() and
   * then returns that same instance for the life of this component. Statement order matters
   * because each create() captures the current value of the fields passed to it. A field passed in
   * before its own assignment is captured as null, and this fails only on the first get() that
   * reaches it, not here.
   */
  @SuppressWarnings( "unchecked" )
  private void initialize( final Builder builder )
  {
    // Context and configuration come first because nearly every later binding takes one or both of
    // them.
    this.provideContextProvider = DoubleCheck.provider( AppModule_ProvideContextFactory.create( builder.appModule ) );
    this.providesAppConfigurationProvider =
        DoubleCheck.provider( AppModule_ProvidesAppConfigurationFactory.create( builder.appModule ) );
    // Needs both the configuration and the context assigned above. The in-flight binding is in
    // turn passed to services, flight info, service discovery, pairing and extv metadata below.
    this.providesInFlightProvider = DoubleCheck.provider( AppModule_ProvidesInFlightFactory
        .create( builder.appModule, providesAppConfigurationProvider, provideContextProvider ) );
    this.providesBackgroundExecutorProvider =
        DoubleCheck.provider( AppModule_ProvidesBackgroundExecutorFactory.create( builder.appModule ) );
    // The main-looper handler must be assigned before the foreground executor and the volume
    // handler, since both take it.
    this.providesMainLooperHandlerProvider =
        DoubleCheck.provider( AppModule_ProvidesMainLooperHandlerFactory.create( builder.appModule ) );
    this.providesForegroundExecutorProvider = DoubleCheck
        .provider( AppModule_ProvidesForegroundExecutorFactory.create( builder.appModule, providesMainLooperHandlerProvider ) );
    // The raw (Provider) casts here and below drop the generic type only to satisfy the compiler.
    // The method's unchecked suppression hides the warning, so a mismatched type surfaces as a
    // ClassCastException where the value is used.
    this.servicesProvider = DoubleCheck.provider( ServicesProvider_Factory.create( provideContextProvider, providesInFlightProvider,
        providesBackgroundExecutorProvider, ( Provider ) providesForegroundExecutorProvider ) );
    this.parentalControlsManagerProvider =
        DoubleCheck.provider( ParentalControlsManager_Factory.create( provideContextProvider ) );
    this.navigationHelperProvider = DoubleCheck.provider( NavigationHelper_Factory.create( servicesProvider,
        ( Provider ) parentalControlsManagerProvider, providesAppConfigurationProvider ) );
    // The application binding is only consumed by Picasso below, together with the OkHttp client,
    // so both are assigned before it.
    this.provideApplicationProvider =
        DoubleCheck.provider( AppModule_ProvideApplicationFactory.create( builder.appModule ) );
    this.provideOkHttpClientProvider =
        DoubleCheck.provider( AppModule_ProvideOkHttpClientFactory.create( builder.appModule, provideContextProvider ) );
    this.providePicassoProvider = DoubleCheck
        .provider( AppModule_ProvidePicassoFactory.create( builder.appModule, provideApplicationProvider, provideOkHttpClientProvider ) );
    this.imageHelperProvider = DoubleCheck.provider( ImageHelper_Factory.create( providesAppConfigurationProvider ) );
    this.providesUserDataStoreProvider =
        DoubleCheck.provider( AppModule_ProvidesUserDataStoreFactory.create( builder.appModule, provideContextProvider ) );
    this.provideObjectMapperProvider =
        DoubleCheck.provider( AppModule_ProvideObjectMapperFactory.create( builder.appModule ) );
    // Seat class depends on the user data store, which therefore comes first. Default flight
    // params, metadata and pairing all take seat class later.
    this.seatClassManagerProvider =
        DoubleCheck.provider( SeatClassManager_Factory.create( providesUserDataStoreProvider, providesAppConfigurationProvider ) );
    // The V1 implementation is left unscoped and reaches the rest of the graph only through the
    // module's scoped provider on the next line. On that path it is therefore built once, on the
    // first get() of that wrapper. The same pairing is used for tail-number DAO, metadata, media
    // DAO, extv metadata and paired playback below.
    this.cityNameProviderV1Provider = CityNameProviderV1_Factory.create( provideContextProvider, provideObjectMapperProvider );
    this.providesCityNameProvider = DoubleCheck
        .provider( AppModule_ProvidesCityNameProviderFactory.create( builder.appModule, cityNameProviderV1Provider ) );
    // The city-name binding, and through it the object mapper, must exist before current flight
    // info.
    this.currentFlightInfoProvider = DoubleCheck.provider( CurrentFlightInfoProvider_Factory
        .create( provideContextProvider, providesInFlightProvider, ( Provider ) providesCityNameProvider, providesUserDataStoreProvider ) );
    this.serviceDiscoveryInitializerProvider = DoubleCheck
        .provider( ServiceDiscoveryInitializer_Factory.create( provideContextProvider, providesInFlightProvider ) );
    // Service discovery is assigned first because server availability takes it as its only input.
    this.serverAvailableProvider =
        DoubleCheck.provider( ServerAvailableProvider_Factory.create( serviceDiscoveryInitializerProvider ) );
    this.providesTailNumberValidatorProvider =
        DoubleCheck.provider( AppModule_ProvidesTailNumberValidatorFactory.create( builder.appModule, providesAppConfigurationProvider ) );
    // Combines current flight info, server availability and the tail-number validator. All three
    // must be assigned above it.
    this.tailNumberNetworkDaoProvider = TailNumberNetworkDao_Factory
        .create( currentFlightInfoProvider, serverAvailableProvider, ( Provider ) providesTailNumberValidatorProvider );
    this.providesNetworkDaoProvider =
        DoubleCheck.provider( AppModule_ProvidesNetworkDaoFactory.create( builder.appModule, tailNumberNetworkDaoProvider ) );
    this.persistentEntityManagerProvider = DoubleCheck
        .provider( PersistentEntityManager_Factory.create( provideObjectMapperProvider, provideContextProvider ) );
    this.upcomingFlightManagerProvider =
        DoubleCheck.provider( UpcomingFlightManager_Factory.create( persistentEntityManagerProvider ) );
    this.defaultFlightParamProvider = DoubleCheck
        .provider( DefaultFlightParamProvider_Factory.create( seatClassManagerProvider, provideObjectMapperProvider ) );
    // Takes the network DAO, the upcoming flight manager and the default flight params. These
    // three are why the flight and seat bindings are wired before any media binding.
    this.metadataTypeManagerProvider = DoubleCheck.provider( MetadataTypeManager_Factory.create( provideContextProvider,
        providesNetworkDaoProvider, providesInFlightProvider, upcomingFlightManagerProvider, ( Provider ) defaultFlightParamProvider,
        providesAppConfigurationProvider ) );
    this.metadataProviderV1Provider = MetadataProviderV1_Factory.create( provideObjectMapperProvider, seatClassManagerProvider,
        ( Provider ) metadataTypeManagerProvider, providesAppConfigurationProvider );
    this.providesMetadataProvider = DoubleCheck
        .provider( AppModule_ProvidesMetadataProviderFactory.create( builder.appModule, metadataProviderV1Provider ) );
    this.providesFilterOptionsProvider = DoubleCheck
        .provider( AppModule_ProvidesFilterOptionsFactory.create( builder.appModule, providesAppConfigurationProvider ) );
    // Filtering takes the parental controls binding assigned near the top. The favorites store
    // below takes this filter manager.
    this.filterManagerProvider =
        DoubleCheck.provider( FilterManager_Factory.create( providesFilterOptionsProvider, parentalControlsManagerProvider ) );
    this.provideImageMetadataProvider = DoubleCheck
        .provider( AppModule_ProvideImageMetadataProviderFactory.create( builder.appModule, providesAppConfigurationProvider ) );
    this.inflightParsingHelperProvider =
        DoubleCheck.provider( InflightParsingHelper_Factory.create( provideImageMetadataProvider ) );
    // Media DAO needs metadata, filtering, image helper and the parsing helper. Pairing, playback,
    // playlists, favorites and the launchers below all take the scoped media DAO, so it has to
    // precede them.
    this.mediaDaoImplProvider = MediaDaoImpl_Factory.create( providesMetadataProvider, filterManagerProvider, imageHelperProvider,
        provideContextProvider, ( Provider ) inflightParsingHelperProvider );
    this.providesMediaDaoProvider =
        DoubleCheck.provider( AppModule_ProvidesMediaDaoFactory.create( builder.appModule, mediaDaoImplProvider ) );
    // Has no dependencies, so its place in the order only matters for pairing, which takes it.
    this.pairedLaunchManagerProvider = DoubleCheck.provider( PairedLaunchManager_Factory.create() );
    this.playbackManagerProvider = DoubleCheck.provider( PlaybackManager_Factory.create( provideObjectMapperProvider,
        providesMediaDaoProvider, persistentEntityManagerProvider ) );
    // Pairing takes twelve bindings, including playback and the network DAO, so it sits after all
    // of them. Paired playback, the remote controller, playlists, favorites, launchers and the
    // favorite use cases all take it afterwards.
    this.pairingManagerProvider = DoubleCheck.provider( PairingManager_Factory.create( provideContextProvider, providesUserDataStoreProvider,
        providesBackgroundExecutorProvider, providesForegroundExecutorProvider, providesAppConfigurationProvider, providesMediaDaoProvider,
        providesInFlightProvider, seatClassManagerProvider, pairedLaunchManagerProvider, ( Provider ) playbackManagerProvider,
        parentalControlsManagerProvider, providesNetworkDaoProvider ) );
    this.upcomingFlightInfoProvider =
        DoubleCheck.provider( UpcomingFlightInfoProvider_Factory.create( upcomingFlightManagerProvider ) );
    // Both flight info variants stay unscoped and go to the module together with the
    // configuration. A variant's instance is built only if the module calls get() on it.
    this.currentAndFutureFlightInfoProvider = CurrentAndFutureFlightInfoProvider_Factory
        .create( upcomingFlightInfoProvider, currentFlightInfoProvider, providesNetworkDaoProvider );
    this.currentOnlyFlightInfoProvider =
        CurrentOnlyFlightInfoProvider_Factory.create( currentFlightInfoProvider, providesNetworkDaoProvider );
    this.providesFlightInfoProvider = DoubleCheck.provider( AppModule_ProvidesFlightInfoProviderFactory
        .create( builder.appModule, providesAppConfigurationProvider, currentAndFutureFlightInfoProvider, currentOnlyFlightInfoProvider ) );
    // Scoped, so the local player controller and the audio manager share one playback state
    // instance.
    this.audioPlaybackStateManagerProvider = DoubleCheck.provider( AudioPlaybackStateManager_Factory.create() );
    this.providesAndroidAudioManagerProvider = DoubleCheck
        .provider( AppModule_ProvidesAndroidAudioManagerFactory.create( builder.appModule, provideContextProvider ) );
    this.volumeControlHandlerProvider = DoubleCheck.provider( VolumeControlHandler_Factory
        .create( providesAndroidAudioManagerProvider, provideContextProvider, providesMainLooperHandlerProvider ) );
    // Both player controllers stay unscoped and go to the module with the configuration. A
    // controller is built only if the module calls get() on it.
    this.localMediaPlayerControllerProvider = LocalMediaPlayerController_Factory
        .create( provideContextProvider, audioPlaybackStateManagerProvider, ( Provider ) volumeControlHandlerProvider, providesNetworkDaoProvider );
    this.extvMetadataProviderV1Provider = ExtvMetadataProviderV1_Factory.create( provideContextProvider, providesInFlightProvider );
    this.providesExtvMetadataProvider = DoubleCheck
        .provider( AppModule_ProvidesExtvMetadataProviderFactory.create( builder.appModule, extvMetadataProviderV1Provider ) );
    this.pairedPlaybackManagerV1Provider = PairedPlaybackManagerV1_Factory.create( pairingManagerProvider,
        providesBackgroundExecutorProvider, providesForegroundExecutorProvider, providesMediaDaoProvider,
        ( Provider ) providesExtvMetadataProvider );
    this.providesPairedPlaybackManagerProvider = DoubleCheck
        .provider( AppModule_ProvidesPairedPlaybackManagerFactory.create( builder.appModule, pairedPlaybackManagerV1Provider ) );
    // The connectivity receiver factory is created inline and not kept in a field, so no other
    // binding here shares it.
    this.iFEConnectivityHelperProvider = DoubleCheck.provider( IFEConnectivityHelper_Factory.create( provideContextProvider,
        providesNetworkDaoProvider, NetworkConnectivityReceiver_Factory.create(), providesAppConfigurationProvider,
        currentFlightInfoProvider ) );
    // The remote controller needs paired playback, extv metadata and the connectivity helper. That
    // is why those three are assigned just above it.
    this.remoteMediaPlayerControllerProvider = RemoteMediaPlayerController_Factory.create( pairingManagerProvider,
        providesPairedPlaybackManagerProvider, providesMediaDaoProvider, providesBackgroundExecutorProvider,
        providesForegroundExecutorProvider, providesExtvMetadataProvider, providesNetworkDaoProvider,
        ( Provider ) iFEConnectivityHelperProvider );
    this.providesMediaPlayerControllerProvider = DoubleCheck.provider( AppModule_ProvidesMediaPlayerControllerFactory
        .create( builder.appModule, providesAppConfigurationProvider, localMediaPlayerControllerProvider,
            remoteMediaPlayerControllerProvider ) );
    this.provideTypefaceManagerProvider =
        DoubleCheck.provider( AppModule_ProvideTypefaceManagerFactory.create( builder.appModule ) );
    this.providesFavoriteConfigurationProvider = DoubleCheck
        .provider( AppModule_ProvidesFavoriteConfigurationFactory.create( builder.appModule, providesAppConfigurationProvider ) );
    // The playlist item store is built from the user data store. The audio playlist DAO below
    // combines it with the media DAO and the item factory.
    this.provideAudioPlaylistItemStoreProvider = DoubleCheck
        .provider( AppModule_ProvideAudioPlaylistItemStoreFactory.create( builder.appModule, providesUserDataStoreProvider ) );
    this.playlistItemFactoryProvider = PlaylistItemFactory_Factory
        .create( providesMediaDaoProvider, providesAppConfigurationProvider, provideContextProvider );
    this.audioPlaylistDaoProvider = DoubleCheck.provider( AudioPlaylistDao_Factory
        .create( providesMediaDaoProvider, provideAudioPlaylistItemStoreProvider, playlistItemFactoryProvider ) );
    // The audio manager must exist before the audio playlist manager and the audio queue launcher
    // factory, which both take it.
    this.audioManagerProvider = DoubleCheck.provider( AudioManager_Factory.create( providesBackgroundExecutorProvider,
        providesForegroundExecutorProvider, providesMediaDaoProvider, audioPlaybackStateManagerProvider ) );
    this.audioPlaylistManagerProvider =
        DoubleCheck.provider( AudioPlaylistManager_Factory.create( audioPlaylistDaoProvider, providesBackgroundExecutorProvider,
            ( Provider ) audioManagerProvider, pairingManagerProvider, providesForegroundExecutorProvider ) );
    this.provideFavoritesStoreProvider = DoubleCheck.provider( AppModule_ProvideFavoritesStoreFactory
        .create( builder.appModule, provideObjectMapperProvider, filterManagerProvider, provideContextProvider ) );
    // The favorites database is scoped so the DAO on top of it, and every local favorite use case
    // using that DAO, work against one database instance.
    this.providesFavoritesDatabaseProvider = DoubleCheck
        .provider( AppModule_ProvidesFavoritesDatabaseFactory.create( builder.appModule, provideContextProvider ) );
    this.providesFavoritesDaoProvider = DoubleCheck
        .provider( AppModule_ProvidesFavoritesDaoFactory.create( builder.appModule, providesFavoritesDatabaseProvider ) );
    // Unscoped: the favorites manager and the add-favorites use case each get their own instance
    // from this factory.
    this.addFavoritesLocalProvider =
        AddFavoritesLocal_Factory.create( providesFavoritesDaoProvider, provideObjectMapperProvider );
    this.favoritesManagerProvider = DoubleCheck.provider( FavoritesManager_Factory.create( provideContextProvider, pairingManagerProvider,
        providesFavoriteConfigurationProvider, providesBackgroundExecutorProvider, providesForegroundExecutorProvider, providesMediaDaoProvider,
        audioPlaylistManagerProvider, provideFavoritesStoreProvider, providesAppConfigurationProvider, addFavoritesLocalProvider ) );
    this.audioQueueLauncherFactoryProvider =
        DoubleCheck.provider( AudioQueueLauncherFactory_Factory.create( audioManagerProvider ) );
    this.videoQueueLauncherProvider = DoubleCheck.provider( VideoQueueLauncher_Factory.create( provideContextProvider ) );
    // The control listener is shared by the queue launcher and the media launcher factory, so it
    // is scoped and assigned before both.
    this.providesMediaPlayerControlListenerProvider = DoubleCheck.provider( AppModule_ProvidesMediaPlayerControlListenerFactory
        .create( builder.appModule, providesAppConfigurationProvider, provideContextProvider, provideObjectMapperProvider ) );
    // The queue launcher needs the audio factory, the video launcher and the control listener
    // assigned just above it.
    this.queueLauncherProvider = DoubleCheck.provider( QueueLauncher_Factory.create( providesForegroundExecutorProvider,
        audioQueueLauncherFactoryProvider, videoQueueLauncherProvider, ( Provider ) providesMediaPlayerControlListenerProvider ) );
    this.audioSelectorDelegateFactoryProvider = AudioSelectorDelegateFactory_Factory.create( pairingManagerProvider );
    this.bookmarkHelperProvider =
        DoubleCheck.provider( BookmarkHelper_Factory.create( providesUserDataStoreProvider, provideObjectMapperProvider ) );
    this.provideWidevineProvisionUtilProvider =
        DoubleCheck.provider( AppModule_ProvideWidevineProvisionUtilFactory.create( builder.appModule ) );
    // Receives eight bindings; bookmark helper and Widevine provisioning are assigned right before
    // it for that reason.
    this.mediaLauncherFactoryProvider = MediaLauncherFactory_Factory.create( pairingManagerProvider, queueLauncherProvider,
        providesAppConfigurationProvider, providesMediaPlayerControlListenerProvider, audioSelectorDelegateFactoryProvider,
        providesNetworkDaoProvider, bookmarkHelperProvider, ( Provider ) provideWidevineProvisionUtilProvider );
    // The video playlist manager takes the unscoped playlist item factory, which is the same
    // factory object the audio playlist DAO received.
    this.videoPlaylistManagerProvider =
        DoubleCheck.provider( VideoPlaylistManager_Factory.create( providesUserDataStoreProvider, playbackManagerProvider,
            providesBackgroundExecutorProvider, providesMediaDaoProvider, pairingManagerProvider, providesAppConfigurationProvider,
            playlistItemFactoryProvider, providesForegroundExecutorProvider ) );
    // Scoped and dependency-free. It is assigned here because the layout inflater factory and the
    // launch activity helper below both take it.
    this.targetScreenIntentInflatorProvider =
        DoubleCheck.provider( TargetScreenIntentInflator_Factory.create() );
    this.providesWeatherImageProvider = DoubleCheck
        .provider( AppModule_ProvidesWeatherImageProviderFactory.create( builder.appModule, providesAppConfigurationProvider ) );
    this.providesCategoryImageResProvider =
        DoubleCheck.provider( AppModule_ProvidesCategoryImageResProviderFactory.create( builder.appModule ) );
    // The favorite use cases from here to the presenter are all unscoped, so every get() on
    // AddFavorite, RemoveFavorite or IsFavorite builds a new chain down to the scoped DAOs and
    // pairing.
    this.shouldFavoriteTvEpisodesProvider = ShouldFavoriteTvEpisodes_Factory.create( providesAppConfigurationProvider );
    this.isPairedProvider = IsPaired_Factory.create( pairingManagerProvider );
    // GetFavoriteItems_Factory.create() is called inline here and again for the delete path, so
    // the remote add and remove bindings hold separate factory objects.
    this.addFavoritesRemoteProvider =
        AddFavoritesRemote_Factory.create( provideContextProvider, GetFavoriteItems_Factory.create(), pairingManagerProvider );
    // Takes the paired check and both the local and remote add paths. All must be assigned before
    // it, and AddFavorite below wraps it.
    this.addFavoritesProvider =
        AddFavorites_Factory.create( isPairedProvider, addFavoritesLocalProvider, addFavoritesRemoteProvider, pairingManagerProvider );
    this.addFavoriteProvider =
        AddFavorite_Factory.create( providesMediaDaoProvider, shouldFavoriteTvEpisodesProvider, addFavoritesProvider );
    this.deleteFavoritesLocalProvider =
        DeleteFavoritesLocal_Factory.create( providesFavoritesDaoProvider, provideObjectMapperProvider );
    this.deleteFavoritesRemoteProvider =
        DeleteFavoritesRemote_Factory.create( GetFavoriteItems_Factory.create(), provideContextProvider, pairingManagerProvider );
    // Mirrors the add path with the delete bindings; RemoveFavorite below wraps it.
    this.removeFavoritesProvider = RemoveFavorites_Factory
        .create( isPairedProvider, deleteFavoritesLocalProvider, deleteFavoritesRemoteProvider, pairingManagerProvider );
    this.removeFavoriteProvider =
        RemoveFavorite_Factory.create( shouldFavoriteTvEpisodesProvider, providesMediaDaoProvider, removeFavoritesProvider );
    this.isFavoriteProvider = IsFavorite_Factory.create( providesFavoritesDaoProvider, provideObjectMapperProvider,
        shouldFavoriteTvEpisodesProvider, providesMediaDaoProvider );
    // The presenter takes the add, remove and is-favorite use cases. It is unscoped, so each
    // injection gets its own presenter.
    this.mediaItemPresenter1Provider = MediaItemPresenter1_Factory.create( providesAppConfigurationProvider,
        providesFavoriteConfigurationProvider, playbackManagerProvider, providesBackgroundExecutorProvider,
        providesForegroundExecutorProvider, addFavoriteProvider, removeFavoriteProvider, isFavoriteProvider );
    this.provideResourcesProvider =
        DoubleCheck.provider( AppModule_ProvideResourcesFactory.create( builder.appModule ) );
    // String resolution depends on the resources binding on the previous statement.
    this.stringResolverProvider = DoubleCheck.provider( StringResolver_Factory.create( provideResourcesProvider ) );
    // Receives twenty-one bindings, from favorites and launchers to the presenter and string
    // resolver. That is why it is among the last wirings; moving it earlier would capture null
    // fields.
    this.provideLayoutInflatorFactoryProvider = DoubleCheck.provider( AppModule_ProvideLayoutInflatorFactoryFactory
        .create( builder.appModule, provideTypefaceManagerProvider, providePicassoProvider, favoritesManagerProvider,
            providesFavoriteConfigurationProvider, queueLauncherProvider, providesAppConfigurationProvider, mediaLauncherFactoryProvider,
            videoPlaylistManagerProvider, playbackManagerProvider, providesBackgroundExecutorProvider, providesForegroundExecutorProvider,
            targetScreenIntentInflatorProvider, providesWeatherImageProvider, imageHelperProvider,
            providesCategoryImageResProvider, providesNetworkDaoProvider, mediaItemPresenter1Provider, stringResolverProvider,
            addFavoriteProvider, removeFavoriteProvider, isFavoriteProvider ) );
    this.provideTypefaceFamiliesProvider = DoubleCheck
        .provider( AppModule_ProvideTypefaceFamiliesFactory.create( builder.appModule, providesAppConfigurationProvider, provideContextProvider ) );
    // Typeface loading takes the typeface manager assigned well above and the families binding
    // just before it.
    this.typefaceLoaderProvider = DoubleCheck.provider(
        TypefaceLoader_Factory.create( provideTypefaceManagerProvider, ( Provider ) provideTypefaceFamiliesProvider ) );
    // No statement above reads this field; every create() call uses builder.appModule directly, so
    // moving this assignment does not change the wiring.
    this.appModule = builder.appModule;
    // Both menu definition sources stay unscoped and go to the module together with the
    // configuration. A source is built only if the module calls get() on it.
    this.dynamicMenuItemDefinitionProviderV1Provider = DynamicMenuItemDefinitionProviderV1_Factory.create( provideContextProvider,
        providesMetadataProvider, providesBackgroundExecutorProvider, providesForegroundExecutorProvider,
        providesAppConfigurationProvider, inflightParsingHelperProvider, provideObjectMapperProvider );
    this.appConfigMenuItemDefinitionProviderV1Provider =
        AppConfigMenuItemDefinitionProviderV1_Factory.create( providesAppConfigurationProvider );
    this.providesDynamicMenuProvider = DoubleCheck.provider( AppModule_ProvidesDynamicMenuProviderFactory.create( builder.appModule,
        providesAppConfigurationProvider, dynamicMenuItemDefinitionProviderV1Provider, appConfigMenuItemDefinitionProviderV1Provider ) );
    // The launch helper needs the dynamic menu binding and the target screen inflator, so it
    // follows both.
    this.launchActivityHelperProvider = DoubleCheck.provider( LaunchActivityHelper_Factory.create( providesAppConfigurationProvider,
        ( Provider ) providesDynamicMenuProvider, targetScreenIntentInflatorProvider ) );
    this.providesScreenNameManagerProvider = DoubleCheck
        .provider( AppModule_ProvidesScreenNameManagerFactory.create( builder.appModule, providesAppConfigurationProvider ) );
  }
}
