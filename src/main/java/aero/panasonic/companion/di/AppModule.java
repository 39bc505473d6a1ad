/*
 * Dagger bindings that are built from the host Application and an AppConfiguration handed in at
 * construction. Most provider methods do one of three things: return one of the two constructor
 * values, bind an interface to its single implementation, or choose between two injected
 * implementations by a configuration mode. The rest construct platform or library objects, often
 * from configuration values. Several bindings feed others: the main-looper Handler feeds
 * UiExecutor, the cached pool feeds the Rx Scheduler, the OkHttpClient feeds Picasso, the Room
 * database feeds its DAO, and the seatback pair-state manager feeds the PairStateManager choice.
 * Every method except provideHomeView is singleton-scoped, so each of those runs at most once per
 * component.
 */
package aero.panasonic.companion.di;

import aero.panasonic.companion.R;
import aero.panasonic.companion.analytics.AnalyticsManager;
import aero.panasonic.companion.analytics.AnalyticsManagerV1;
import aero.panasonic.companion.analytics.ScreenNameManager;
import aero.panasonic.companion.concurrent.UiExecutor;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.configuration.FeaturedModuleInflator;
import aero.panasonic.companion.connectivity.IFEConnectivityHelper;
import aero.panasonic.companion.connectivity.PairStateManager;
import aero.panasonic.companion.connectivity.PairedPlaybackManager;
import aero.panasonic.companion.connectivity.PairedPlaybackManagerV1;
import aero.panasonic.companion.connectivity.PairingManager;
import aero.panasonic.companion.connectivity.SeatbackPairStateManager;
import aero.panasonic.companion.domain.favorites.AddFavorite;
import aero.panasonic.companion.domain.favorites.IsFavorite;
import aero.panasonic.companion.domain.favorites.RemoveFavorite;
import aero.panasonic.companion.model.advertising.AdvertisingLanguageProvider;
import aero.panasonic.companion.model.advertising.DefaultAdLanguageProvider;
import aero.panasonic.companion.model.advertising.MappedZoneNameNameProvider;
import aero.panasonic.companion.model.advertising.ZoneNameProvider;
import aero.panasonic.companion.model.destination.DestinationDao;
import aero.panasonic.companion.model.favorites.FavoritesManager;
import aero.panasonic.companion.model.favorites.FavoritesStore;
import aero.panasonic.companion.model.favorites.v2.FavoritesDao;
import aero.panasonic.companion.model.favorites.v2.FavoritesDatabase;
import aero.panasonic.companion.model.flight.AirlineRoutesProvider;
import aero.panasonic.companion.model.flight.AirlineRoutesProviderV1;
import aero.panasonic.companion.model.flight.CityNameProvider;
import aero.panasonic.companion.model.flight.CityNameProviderV1;
import aero.panasonic.companion.model.flight.CurrentAndFutureFlightInfoProvider;
import aero.panasonic.companion.model.flight.CurrentOnlyFlightInfoProvider;
import aero.panasonic.companion.model.flight.FlightInfoProvider;
import aero.panasonic.companion.model.flight.SatelliteConnectivityProvider;
import aero.panasonic.companion.model.flight.SatelliteConnectivityProviderV1;
import aero.panasonic.companion.model.media.CategoryImageResProvider;
import aero.panasonic.companion.model.media.GenericCategory;
import aero.panasonic.companion.model.media.ImageHelper;
import aero.panasonic.companion.model.media.ImageMetaProvider;
import aero.panasonic.companion.model.media.Media;
import aero.panasonic.companion.model.media.dao.MediaDao;
import aero.panasonic.companion.model.media.dao.MediaDaoImpl;
import aero.panasonic.companion.model.media.filter.FilterManager;
import aero.panasonic.companion.model.media.filter.FilterOption;
import aero.panasonic.companion.model.media.livetv.EPGChannelProvider;
import aero.panasonic.companion.model.media.livetv.ExtvMetadataChannelProvider;
import aero.panasonic.companion.model.media.livetv.ExtvMetadataProvider;
import aero.panasonic.companion.model.media.livetv.ExtvMetadataProviderV1;
import aero.panasonic.companion.model.media.livetv.LiveTVChannelProvider;
import aero.panasonic.companion.model.media.parsing.AbstractMediaFactory;
import aero.panasonic.companion.model.media.parsing.AudiobookFactory;
import aero.panasonic.companion.model.media.parsing.GameFactory;
import aero.panasonic.companion.model.media.parsing.InflightParsingHelper;
import aero.panasonic.companion.model.media.parsing.MediaBundleFactory;
import aero.panasonic.companion.model.media.parsing.MetadataProvider;
import aero.panasonic.companion.model.media.parsing.MetadataProviderV1;
import aero.panasonic.companion.model.media.parsing.MovieFactory;
import aero.panasonic.companion.model.media.parsing.MusicAlbumFactory;
import aero.panasonic.companion.model.media.parsing.MusicSongFactory;
import aero.panasonic.companion.model.media.parsing.TVEpisodeFactory;
import aero.panasonic.companion.model.message.MessageDao;
import aero.panasonic.companion.model.navigation.AppConfigMenuItemDefinitionProviderV1;
import aero.panasonic.companion.model.navigation.DynamicMenuItemDefinitionProviderV1;
import aero.panasonic.companion.model.navigation.MenuItemDefinitionProvider;
import aero.panasonic.companion.model.network.NetworkDao;
import aero.panasonic.companion.model.network.TailNumberNetworkDao;
import aero.panasonic.companion.model.network.TailNumberValidator;
import aero.panasonic.companion.model.payperview.PayPerViewProvider;
import aero.panasonic.companion.model.payperview.PayPerViewProviderV1;
import aero.panasonic.companion.model.playback.PlaybackManager;
import aero.panasonic.companion.model.playlist.AudioPlaylistItemUriStore;
import aero.panasonic.companion.model.playlist.VideoPlaylistManager;
import aero.panasonic.companion.model.seatback.messages.outgoing.MediaPlayerControlIntentBroadcaster;
import aero.panasonic.companion.model.shopping.CatalogProvider;
import aero.panasonic.companion.model.shopping.CatalogProviderV1;
import aero.panasonic.companion.model.shopping.ShoppingBagManager;
import aero.panasonic.companion.model.shopping.ShoppingBagManagerV1;
import aero.panasonic.companion.model.system.InFlightPairingAvailabilityProvider;
import aero.panasonic.companion.model.system.PairingAvailabilityProvider;
import aero.panasonic.companion.model.weather.WeatherImageProvider;
import aero.panasonic.companion.userdata.SharedPreferenceUserDataStore;
import aero.panasonic.companion.userdata.UserDataStore;
import aero.panasonic.companion.userdata.UserInfoManager;
import aero.panasonic.companion.util.WidevineProvisionUtil;
import aero.panasonic.companion.view.FeaturedActivity;
import aero.panasonic.companion.view.KidsZoneActivity;
import aero.panasonic.companion.view.advertising.BannerAdView;
import aero.panasonic.companion.view.config.FavoritesConfiguration;
import aero.panasonic.companion.view.config.FeaturedConfiguration;
import aero.panasonic.companion.view.config.SearchConfiguration;
import aero.panasonic.companion.view.entertainment.DefaultMediaSubtitleFormatter;
import aero.panasonic.companion.view.entertainment.MediaItemPresenter1;
import aero.panasonic.companion.view.entertainment.MediaItemView1;
import aero.panasonic.companion.view.entertainment.MediaLauncherFactory;
import aero.panasonic.companion.view.featured.FeaturedWeatherModule1;
import aero.panasonic.companion.view.featured.KidsZoneHeaderView1;
import aero.panasonic.companion.view.formatting.TimeFormatter;
import aero.panasonic.companion.view.player.MediaPlayerControlListener;
import aero.panasonic.companion.view.player.miniplayer.ExpandedMiniPlayerViewGroup;
import aero.panasonic.companion.view.player.miniplayer.LocalMediaPlayerController;
import aero.panasonic.companion.view.player.miniplayer.MediaPlayerController;
import aero.panasonic.companion.view.player.miniplayer.RemoteMediaPlayerController;
import aero.panasonic.companion.view.stringresolver.StringResolver;
import aero.panasonic.companion.view.typeface.TypefaceFamily;
import aero.panasonic.companion.view.typeface.TypefaceFamilyDefinition;
import aero.panasonic.companion.view.widget.ScrollingMediaLayout;
import aero.panasonic.companion.view.widget.flighttracker.FlightTrackerDelegateFactory;
import aero.panasonic.companion.view.widget.navdrawer.MenuItemView;
import aero.panasonic.companion.view.widget.navdrawer.NavDrawerDelegate;
import aero.panasonic.companion.view.widget.navdrawer.NavDrawerModuleInflator;
import aero.panasonic.companion.view.widget.navdrawer.PedPairingView;
import aero.panasonic.companion.view.widget.navdrawer.ScrollOffset;
import aero.panasonic.companion.view.widget.navdrawer.SeatbackPairingView;
import aero.panasonic.companion.view.widget.navdrawer.TargetScreenIntentInflator;
import aero.panasonic.companion.util.DefaultEmptyIconProvider;
import aero.panasonic.inflight.services.InFlight;
import aero.panasonic.seatback.QueueLauncher;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.room.Room;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;
import dagger.Module;
import dagger.Provides;
import io.mercury.android.typefaced.TypefaceManager;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import javax.inject.Named;
import javax.inject.Singleton;
import okhttp3.Cache;
import okhttp3.OkHttpClient;

/**
 * The module's bindings: the host's application and the configuration built from its
 * ModuleConfiguration, the SDK entry point, executors, storage, and the implementations the
 * screens get for each interface.
 */
@Module
public class AppModule {

  /**
   * Returned as both Context and Application, so every injected Context is this same application
   * object.
   */
  private final Application application;
  /**
   * Returned as is by providesAppConfiguration; the other methods read their modes and maps from
   * it through that binding.
   */
  private final AppConfiguration appConfiguration;

  /**
   * This module has no no-argument constructor, so Dagger cannot create it. The component must be
   * given an instance that already holds both values before any binding here is requested.
   */
  public AppModule(Application application, AppConfiguration appConfiguration) {
    this.application = application;
    this.appConfiguration = appConfiguration;
  }

  /**
   * Because this Context is the Application, objects that keep it do not keep an Activity alive.
   */
  @Provides @Singleton Context provideContext() {
    return application;
  }

  @Provides @Singleton AppConfiguration providesAppConfiguration() {
    return appConfiguration;
  }

  /**
   * setAppId is called only when the configuration has an app id. When the id is null, the SDK
   * object is still returned, with no id set on it.
   */
  @Provides @Singleton InFlight providesInFlight(AppConfiguration appConfiguration, Context context) {
    InFlight inFlight = new InFlight();
    if (appConfiguration.getAppId() != null) {
      inFlight.setAppId(context, appConfiguration.getAppId());
    }
    return inFlight;
  }

  /**
   * A cached pool creates threads on demand and reuses idle ones. It places no upper limit on how
   * many background tasks run at once.
   */
  @Provides @Singleton Executor providesBackgroundExecutor() {
    return Executors.newCachedThreadPool();
  }

  /**
   * Tasks posted through this Handler run on the Android UI thread.
   */
  @Provides @Singleton Handler providesMainLooperHandler() {
    return new Handler(Looper.getMainLooper());
  }

  /**
   * UiExecutor receives the singleton main-looper Handler, so foreground work and direct Handler
   * posts share one queue.
   */
  @Provides @Singleton UiExecutor providesForegroundExecutor(Handler handler) {
    return new UiExecutor(handler);
  }

  @Provides @Singleton Application provideApplication() {
    return application;
  }

  /**
   * The cache limit is 20L * 1024 * 1024 = 20,971,520 bytes, stored in "pacm_http" under the app's
   * cache directory. The L suffix keeps the multiplication in long arithmetic.
   */
  @Provides @Singleton OkHttpClient provideOkHttpClient(Context context) {
    return new OkHttpClient.Builder()
        .cache(new Cache(new java.io.File(context.getCacheDir(), "pacm_http"), 20L * 1024 * 1024))
        .build();
  }

  /**
   * Picasso downloads through the shared OkHttpClient, so image requests use the same 20 MiB HTTP
   * cache and connection pool as other calls.
   */
  @Provides @Singleton Picasso providePicasso(Application application, OkHttpClient okHttpClient) {
    return new Picasso.Builder(application).downloader(new OkHttp3Downloader(okHttpClient)).build();
  }

  @Provides @Singleton UserDataStore providesUserDataStore(Context context) {
    return new SharedPreferenceUserDataStore(context);
  }

  /**
   * With FAIL_ON_UNKNOWN_PROPERTIES off, JSON fields that have no matching property are skipped
   * instead of failing deserialisation. Every injected ObjectMapper shares this setting.
   */
  @Provides @Singleton ObjectMapper provideObjectMapper() {
    return new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
  }

  @Provides @Singleton CityNameProvider providesCityNameProvider(CityNameProviderV1 cityNameProvider) {
    return cityNameProvider;
  }

  /**
   * The validator comes from the configuration and, being a singleton, is read only once.
   */
  @Provides @Singleton TailNumberValidator providesTailNumberValidator(AppConfiguration appConfiguration) {
    return appConfiguration.getTailNumberValidator();
  }

  @Provides @Singleton NetworkDao providesNetworkDao(TailNumberNetworkDao networkDao) {
    return networkDao;
  }

  @Provides @Singleton MetadataProvider providesMetadataProvider(MetadataProviderV1 metadataProvider) {
    return metadataProvider;
  }

  /**
   * Injected List<FilterOption> is exactly the configuration's parental-control options list,
   * fetched once.
   */
  @Provides @Singleton List<FilterOption> providesFilterOptions(AppConfiguration appConfiguration) {
    return appConfiguration.getParentalControlFilterOptions();
  }

  @Provides @Singleton ImageMetaProvider provideImageMetadataProvider(AppConfiguration appConfiguration) {
    return new ImageMetaProvider(appConfiguration.getImageMapProvider());
  }

  @Provides @Singleton MediaDao providesMediaDao(MediaDaoImpl mediaDao) {
    return mediaDao;
  }

  /** Upcoming flights count only when the configuration follows them too. */
  @Provides @Singleton FlightInfoProvider providesFlightInfoProvider(AppConfiguration appConfiguration,
      CurrentAndFutureFlightInfoProvider currentAndFuture, CurrentOnlyFlightInfoProvider currentOnly) {
    // Only CURRENT_AND_FUTURE selects currentAndFuture. Any other mode, including null, falls to
    // currentOnly, because the comparison uses == on an enum.
    return appConfiguration.getFlightTrackerMode() == AppConfiguration.FlightTrackerMode.CURRENT_AND_FUTURE ? currentAndFuture : currentOnly;
  }

  @Provides @Singleton android.media.AudioManager providesAndroidAudioManager(Context context) {
    return (android.media.AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
  }

  @Provides @Singleton ExtvMetadataProvider providesExtvMetadataProvider(ExtvMetadataProviderV1 provider) {
    return provider;
  }

  @Provides @Singleton PairedPlaybackManager providesPairedPlaybackManager(PairedPlaybackManagerV1 manager) {
    return manager;
  }

  /** Media plays on the phone unless the configuration plays it on the seat only. */
  @Provides @Singleton MediaPlayerController providesMediaPlayerController(AppConfiguration appConfiguration,
      LocalMediaPlayerController local, RemoteMediaPlayerController remote) {
    // For example, REMOTE_ONLY returns remote; any other mode, or null, returns local. As with the
    // flight provider, both controllers are constructed either way.
    return appConfiguration.getPlaybackMode() == AppConfiguration.PlaybackMode.REMOTE_ONLY ? remote : local;
  }

  @Provides @Singleton TypefaceManager provideTypefaceManager() {
    return new TypefaceManager();
  }

  @Provides @Singleton FavoritesConfiguration providesFavoriteConfiguration(AppConfiguration appConfiguration) {
    return new FavoritesConfiguration(appConfiguration.getFavoriteCategories());
  }

  /**
   * UserDataStore also serves as the audio playlist URI store. Because UserDataStore is a
   * singleton, both bindings resolve to the same SharedPreferenceUserDataStore instance.
   */
  @Provides @Singleton AudioPlaylistItemUriStore provideAudioPlaylistItemStore(UserDataStore userDataStore) {
    return userDataStore;
  }

  @Provides @Singleton FavoritesStore provideFavoritesStore(ObjectMapper mapper, FilterManager filterManager, Context context) {
    return new FavoritesStore(mapper, filterManager, context);
  }

  @Provides @Singleton FavoritesDatabase providesFavoritesDatabase(Context context) {
    // The Room database file is named "pacm_favorites.db". The singleton scope keeps a single
    // database object per component.
    return Room.databaseBuilder(context, FavoritesDatabase.class, "pacm_favorites.db").build();
  }

  /**
   * Taken from the singleton database, so every FavoritesDao user works against that one database.
   */
  @Provides @Singleton FavoritesDao providesFavoritesDao(FavoritesDatabase database) {
    return database.favoritesDao();
  }

  /** In seatback-app mode the queue the phone plays is reported to the seatback app. */
  @Provides @Singleton MediaPlayerControlListener providesMediaPlayerControlListener(final AppConfiguration appConfiguration,
      final Context context, final ObjectMapper mapper) {
    // Called with the media queue. Outside seatback mode it returns at once, and nothing is sent.
    return mediaList -> {
      if (!appConfiguration.isSeatback()) {
        return;
      }
      // URIs keep the queue's order. For example, two items give ["uriA","uriB"]. An empty queue
      // still sends "[]".
      List<String> uris = new ArrayList<>();
      for (Media media : mediaList) {
        uris.add(media.getMediaUri());
      }
      // This catch covers failures from both serialisation and sendBroadcast, so the caller always
      // returns normally. On failure, no message is sent.
      try {
        context.sendBroadcast(new Intent(MediaPlayerControlIntentBroadcaster.ACTION_MEDIA_COMMAND)
            .putExtra(MediaPlayerControlIntentBroadcaster.EXTRA_MESSAGE, mapper.writeValueAsString(uris)));
      } catch (Exception e) {
        // The queue is only informational for the seatback app.
      }
    };
  }

  @Provides @Singleton WidevineProvisionUtil provideWidevineProvisionUtil() {
    return new WidevineProvisionUtil();
  }

  @Provides @Singleton WeatherImageProvider providesWeatherImageProvider(AppConfiguration appConfiguration) {
    return new WeatherImageProvider(appConfiguration.getWeatherImageMap());
  }

  /** Local category images by category title; a title with no image gives IllegalArgumentException. */
  @Provides @Singleton CategoryImageResProvider providesCategoryImageResProvider() {
    // One icon lookup object is created here and shared by every category lookup.
    final DefaultEmptyIconProvider icons = new DefaultEmptyIconProvider();
    return (GenericCategory category) -> {
      int res = icons.getIconForTitle(category.getTitle());
      // The check treats -1 from getIconForTitle as "no icon for this title".
      if (res == -1) {
        throw new IllegalArgumentException("No image for category " + category.getTitle());
      }
      return res;
    };
  }

  /**
   * These are the application's resources, not resources tied to an Activity.
   */
  @Provides @Singleton Resources provideResources() {
    return application.getResources();
  }

  /**
   * Builds the module's views that need injected parts when a layout names them, and sets the
   * module's font on plain text views. Every other tag is left to the normal inflation.
   */
  @Provides @Singleton LayoutInflater.Factory provideLayoutInflatorFactory(
      final TypefaceManager typefaceManager, final Picasso picasso, final FavoritesManager favoritesManager,
      final FavoritesConfiguration favoritesConfiguration, final QueueLauncher queueLauncher,
      final AppConfiguration appConfiguration, final MediaLauncherFactory mediaLauncherFactory,
      final VideoPlaylistManager videoPlaylistManager, final PlaybackManager playbackManager,
      final Executor backgroundExecutor, final UiExecutor foregroundExecutor,
      final TargetScreenIntentInflator targetScreenIntentInflator, final WeatherImageProvider weatherImageProvider,
      final ImageHelper imageHelper, final CategoryImageResProvider categoryImageResProvider,
      final NetworkDao networkDao, final MediaItemPresenter1 mediaItemPresenter1, final StringResolver stringResolver,
      final AddFavorite addFavorite, final RemoveFavorite removeFavorite, final IsFavorite isFavorite) {
    // Layouts reach these views only by the exact tag string written in the XML. A class that is
    // missing from this switch gets no injected dependencies, even if it lives in this module.
    return new LayoutInflater.Factory() {
      @Override
      public View onCreateView(String name, Context context, AttributeSet attrs) {
        // The String switch compares with equals, so case and full package path must match
        // exactly.
        switch (name) {
          case "aero.panasonic.companion.view.widget.navdrawer.MenuItemView":
            return new MenuItemView(context, attrs, stringResolver);
          case "aero.panasonic.companion.view.entertainment.MediaItemView1":
            return new MediaItemView1(context, attrs, favoritesManager, favoritesConfiguration, appConfiguration,
                mediaLauncherFactory, videoPlaylistManager, categoryImageResProvider);
          case "aero.panasonic.companion.view.entertainment.MediaItemFeaturedView1":
            return new aero.panasonic.companion.view.entertainment.MediaItemFeaturedView1(context, attrs, favoritesManager,
                favoritesConfiguration, appConfiguration, mediaLauncherFactory, videoPlaylistManager, categoryImageResProvider);
          case "aero.panasonic.companion.view.player.miniplayer.ExpandedMiniPlayerViewGroup":
            return new ExpandedMiniPlayerViewGroup(context, attrs, appConfiguration);
          case "aero.panasonic.companion.view.featured.KidsZoneHeaderView1":
            return new KidsZoneHeaderView1(context, attrs, targetScreenIntentInflator);
          // A nested class can appear in a layout with either a dot or a $ separator, so both
          // spellings map to the same WeatherView.
          case "aero.panasonic.companion.view.featured.FeaturedWeatherModule1.WeatherView":
          case "aero.panasonic.companion.view.featured.FeaturedWeatherModule1$WeatherView":
            return new FeaturedWeatherModule1.WeatherView(context, attrs, weatherImageProvider);
          case "aero.panasonic.companion.view.advertising.BannerAdView":
            return new BannerAdView(context, attrs, picasso, appConfiguration);
          case "aero.panasonic.companion.view.widget.ScrollingMediaLayout":
            return new ScrollingMediaLayout(context, attrs, appConfiguration, favoritesConfiguration, playbackManager,
                backgroundExecutor, foregroundExecutor, mediaLauncherFactory, addFavorite, removeFavorite, isFavorite);
          // The two pairing views take only context and attrs. They are still built here, so
          // inflation does not fall back to reflection for them.
          case "aero.panasonic.companion.view.widget.navdrawer.PedPairingView":
            return new PedPairingView(context, attrs);
          case "aero.panasonic.companion.view.widget.navdrawer.SeatbackPairingView":
            return new SeatbackPairingView(context, attrs);
          // Only the bare tags "TextView" and "Button" match. A fully qualified framework name
          // such as android.widget.TextView falls through to default.
          case "TextView":
          case "Button": {
            // AppCompat classes replace the plain framework ones, so these views get AppCompat
            // behaviour along with the font.
            TextView view = "Button".equals(name) ? new AppCompatButton(context, attrs) : new AppCompatTextView(context, attrs);
            Typeface current = view.getTypeface();
            // Boldness is read from the typeface the attributes already produced. A null typeface
            // counts as regular.
            boolean bold = current != null && current.isBold();
            Typeface typeface = typefaceManager.getTypeface("roboto",
                bold ? io.mercury.android.typefaced.TypefaceFamily.STYLE_BOLD : io.mercury.android.typefaced.TypefaceFamily.STYLE_REGULAR);
            // If the manager has no "roboto" face for that style, the view keeps the typeface from
            // its attributes.
            if (typeface != null) {
              view.setTypeface(typeface);
            }
            return view;
          }
          default:
            return null;
        }
      }
    };
  }

  @Provides @Singleton Set<TypefaceFamily> provideTypefaceFamilies(AppConfiguration appConfiguration, Context context) {
    // A LinkedHashSet keeps the configuration's order and skips any family equal to one already
    // added.
    Set<TypefaceFamily> families = new LinkedHashSet<>();
    for (TypefaceFamilyDefinition definition : appConfiguration.getTypefaceFamilyDefinitions()) {
      families.add(new TypefaceFamily(context, definition.name, definition.typefaceDefinitions));
    }
    return families;
  }

  @Provides @Singleton MenuItemDefinitionProvider providesDynamicMenuProvider(AppConfiguration appConfiguration,
      DynamicMenuItemDefinitionProviderV1 dynamic, AppConfigMenuItemDefinitionProviderV1 configured) {
    // True selects the dynamic provider; false selects the configuration-defined menu. Both are
    // constructed either way.
    return appConfiguration.isDynamicMenu() ? dynamic : configured;
  }

  @Provides @Singleton ScreenNameManager providesScreenNameManager(AppConfiguration appConfiguration) {
    return appConfiguration.getScreenNameManager();
  }

  /**
   * Analytics receives the singleton InFlight, which already carries the app id when the
   * configuration set one, plus the configuration's ScreenNameManager.
   */
  @Provides @Singleton AnalyticsManager providesAnalyticsManager(AppConfiguration appConfiguration, Context context,
      InFlight inFlight, ScreenNameManager screenNameManager) {
    return new AnalyticsManagerV1(context, inFlight, screenNameManager);
  }

  @Provides @Singleton SatelliteConnectivityProvider providesExConnectProvider(SatelliteConnectivityProviderV1 provider) {
    return provider;
  }

  @Provides @Singleton FlightTrackerDelegateFactory provideFlightTrackerDelegateFactory(TimeFormatter timeFormatter,
      SatelliteConnectivityProvider satelliteConnectivityProvider, AppConfiguration appConfiguration,
      AnalyticsManager analyticsManager, FlightInfoProvider flightInfoProvider, NetworkDao networkDao,
      IFEConnectivityHelper ifeConnectivityHelper) {
    // Every parameter here is a singleton binding from this graph, so the delegates created later
    // share the same flight provider and connectivity helper.
    return new FlightTrackerDelegateFactory(timeFormatter, satelliteConnectivityProvider, appConfiguration, analyticsManager,
        flightInfoProvider, networkDao, ifeConnectivityHelper);
  }

  @Provides @Singleton AdvertisingLanguageProvider providesAdLanguageProvider(AppConfiguration appConfiguration) {
    return new DefaultAdLanguageProvider();
  }

  /**
   * One shared ScrollOffset, so every injection point reads and writes the same object.
   */
  @Provides @Singleton ScrollOffset providesScrollOffset() {
    return new ScrollOffset();
  }

  @Provides @Singleton PairingAvailabilityProvider providesPairingAvailabilityProvider(InFlightPairingAvailabilityProvider provider) {
    return provider;
  }

  /**
   * Provided as its own singleton so that the instance receiving setPaired from the seatback app
   * is the same one that PairStateManager listeners use.
   */
  @Provides @Singleton SeatbackPairStateManager providesSeatbackPairStateManager(MediaPlayerControlIntentBroadcaster broadcaster,
      UserInfoManager userInfoManager) {
    return new SeatbackPairStateManager(broadcaster, userInfoManager);
  }

  /** The seat's own app knows the pairing in seatback-app mode; the SDK's pairing otherwise. */
  @Provides @Singleton PairStateManager providesPairStateManager(AppConfiguration appConfiguration, PairingManager pairingManager,
      SeatbackPairStateManager seatbackPairStateManager) {
    // In seatback mode, pairing state comes from the seatback manager; otherwise from
    // PairingManager. Both are built either way.
    return appConfiguration.isSeatback() ? seatbackPairStateManager : pairingManager;
  }

  @Provides @Singleton WifiManager providesWifiManager(Context context) {
    // The WifiManager is fetched through the application context rather than whatever Context was
    // passed in.
    return (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
  }

  @Provides @Singleton NavDrawerDelegate.NavigationDrawerModule<?> providesNavDrawerModule(NavDrawerModuleInflator inflator,
      AppConfiguration appConfiguration) {
    // The nav-drawer module is inflated once, for the configured menu style.
    return inflator.inflate(appConfiguration.getNavMenuStyle());
  }

  @Provides @Singleton ZoneNameProvider providesZoneNameProvider(AppConfiguration appConfiguration) {
    // Zone names are looked up in the configuration's advertising map.
    return new MappedZoneNameNameProvider(appConfiguration.getAdvertisingZoneNameMap());
  }

  @Provides @Singleton AirlineRoutesProvider providesAirlineRoutesProvider(AirlineRoutesProviderV1 provider) {
    return provider;
  }

  @Provides @Singleton DestinationDao provideDestinationDao(Context context) {
    return new DestinationDao(context);
  }

  @Provides @Singleton MessageDao provideMessageDao(Context context) {
    return new MessageDao(context);
  }

  @Provides @Singleton CatalogProvider providesCatalogProvider(CatalogProviderV1 provider) {
    return provider;
  }

  @Provides @Singleton ShoppingBagManager providesShoppingBagManager(ShoppingBagManagerV1 manager) {
    return manager;
  }

  @Provides @Singleton @Named(KidsZoneActivity.CONFIG_QUALIFIER_NAME) FeaturedConfiguration<Integer> providesKidsZoneConfiguration(FeaturedModuleInflator inflator,
      AppConfiguration appConfiguration) {
    return inflator.inflate(appConfiguration.getKidsZoneScreenWidgetSources());
  }

  /**
   * Home screen widgets come from the featured-screen sources; kids zone widgets come from their
   * own list, through the same inflator.
   */
  @Provides @Singleton @Named(FeaturedActivity.CONFIG_QUALIFIER_NAME) FeaturedConfiguration<Integer> providesHomeConfiguration(
      FeaturedModuleInflator inflator, AppConfiguration appConfiguration) {
    return inflator.inflate(appConfiguration.getFeaturedScreenWidgetSources());
  }

  /** Live TV channels come with their programmes (EPG) in seat-only playback, from the TV metadata otherwise. */
  @Provides @Singleton LiveTVChannelProvider providesChannelProvider(EPGChannelProvider epg, ExtvMetadataChannelProvider extv,
      AppConfiguration appConfiguration) {
    // This reads the TV station playback mode, which is separate from the mode used for the player
    // controller. REMOTE_ONLY selects EPG; any other value selects extv.
    return appConfiguration.getTvStationPlaybackMode() == AppConfiguration.PlaybackMode.REMOTE_ONLY ? epg : extv;
  }

  @Provides @Singleton DefaultMediaSubtitleFormatter provideMediaSubtitleFormatter() {
    return new DefaultMediaSubtitleFormatter();
  }

  @Provides @Singleton PayPerViewProvider providesPayPerViewProvider(PayPerViewProviderV1 provider) {
    return provider;
  }

  /**
   * Arrays.asList returns a fixed-size list of eight factories in the order written here. Calling
   * add or remove on it throws UnsupportedOperationException.
   */
  @Provides @Singleton List<? extends AbstractMediaFactory> provideMediaFactories(Context context, InflightParsingHelper helper) {
    return Arrays.asList(new MovieFactory(context, helper), new TVEpisodeFactory(context, helper), new aero.panasonic.companion.model.media.parsing.TVSeasonFactory(context, helper), new AudiobookFactory(context, helper),
        new MusicAlbumFactory(context, helper), new MusicSongFactory(context, helper), new GameFactory(context, helper),
        new MediaBundleFactory(context, helper));
  }

  @Provides @Singleton SearchConfiguration providesSearchConfiguration(AppConfiguration appConfiguration) {
    return new SearchConfiguration(appConfiguration.getSearchCategories());
  }

  /**
   * The Rx Scheduler wraps the same cached pool, so Rx background work and Executor tasks draw on
   * one set of threads.
   */
  @Provides @Singleton Scheduler providesBackgroundScheduler(Executor executor) {
    return Schedulers.from(executor);
  }

  /**
   * This binding is unscoped, so every injection calls it again. Each call returns the EMPTY view
   * from FeaturedView's companion.
   */
  @Provides FeaturedActivity.FeaturedView provideHomeView(AppConfiguration appConfiguration) {
    return FeaturedActivity.FeaturedView.Companion.getEMPTY();
  }
}
