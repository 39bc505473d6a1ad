/*
 * Builds FeaturedModuleInflator objects for Dagger by holding one javax.inject Provider for each
 * of the inflator's 22 dependencies and resolving them only when get() is called. create() wraps
 * the providers in a factory, and get() forwards them to the static provideInstance(), which calls
 * get() on every provider and passes the results by position to the FeaturedModuleInflator
 * constructor. newFeaturedModuleInflator() skips providers and takes objects that are already
 * resolved. The factory keeps no state besides its final provider fields, and each get() call
 * builds a new inflator.
 */
package aero.panasonic.companion.configuration;

import aero.panasonic.companion.concurrent.UiExecutor;
import aero.panasonic.companion.domain.favorites.AddFavorite;
import aero.panasonic.companion.domain.favorites.IsFavorite;
import aero.panasonic.companion.domain.favorites.RemoveFavorite;
import aero.panasonic.companion.domain.featured.GetFeaturedHeaderItems;
import aero.panasonic.companion.model.advertising.AdvertisingManager;
import aero.panasonic.companion.model.advertising.ZoneNameProvider;
import aero.panasonic.companion.model.flight.CityNameProvider;
import aero.panasonic.companion.model.flight.FlightInfoProvider;
import aero.panasonic.companion.model.flight.SatelliteConnectivityProvider;
import aero.panasonic.companion.model.media.dao.MediaDao;
import aero.panasonic.companion.model.network.NetworkDao;
import aero.panasonic.companion.model.playback.PlaybackManager;
import aero.panasonic.companion.model.weather.WeatherProvider;
import aero.panasonic.companion.userdata.UserDataStore;
import aero.panasonic.companion.view.config.FavoritesConfiguration;
import aero.panasonic.companion.view.entertainment.MediaLauncherFactory;
import aero.panasonic.companion.view.formatting.TimeFormatter;

import android.content.Context;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class FeaturedModuleInflator_Factory implements Factory<FeaturedModuleInflator> {
    /**
     * Provider fields are final and set only in the constructor. Their order mirrors the
     * constructor parameters and the arguments get() forwards, so adding a dependency means
     * changing the field, constructor, get(), provideInstance(), create() and
     * newFeaturedModuleInflator() at the same position.
     */
    private final Provider<TimeFormatter> timeFormatterProvider;
    /**
     * Typed as a plain java.util.concurrent.Executor, unlike the UiExecutor foreground provider
     * next to it, so the two come from separate bindings.
     */
    private final Provider<Executor> backgroundExecutorProvider;
    /**
     * Supplies the UiExecutor that becomes the inflator's third constructor argument, kept apart
     * from the background Executor above.
     */
    private final Provider<UiExecutor> foregroundExecutorProvider;
    /**
     * Named without the Provider suffix the other fields use: get() on it returns a
     * SatelliteConnectivityProvider, which is itself the dependency and not a further provider.
     */
    private final Provider<SatelliteConnectivityProvider> satelliteConnectivityProvider;
    /**
     * MediaDao and the NetworkDao further down are the data-access dependencies from the dao
     * packages, and both are read through their providers on each get().
     */
    private final Provider<MediaDao> mediaDaoProvider;
    private final Provider<AppConfiguration> appConfigurationProvider;
    private final Provider<FavoritesConfiguration> favoritesConfigurationProvider;
    private final Provider<PlaybackManager> playbackManagerProvider;
    private final Provider<AdvertisingManager> advertisingManagerProvider;
    /**
     * Like the satellite, zone-name, city-name and flight-info fields, this field is named after
     * the dependency's own type, and calling get() yields the WeatherProvider object passed to the
     * inflator.
     */
    private final Provider<WeatherProvider> weatherProvider;
    private final Provider<ZoneNameProvider> zoneNameProvider;
    private final Provider<CityNameProvider> cityNameProvider;
    /**
     * Picasso is the image-loading library imported above; the instance this provider returns goes
     * to the inflator as is.
     */
    private final Provider<Picasso> picassoProvider;
    /**
     * Which Context is bound is decided by the Dagger component, not here; the factory passes on
     * whatever the provider returns.
     */
    private final Provider<Context> contextProvider;
    private final Provider<MediaLauncherFactory> mediaLauncherFactoryProvider;
    private final Provider<FlightInfoProvider> flightInfoProvider;
    private final Provider<NetworkDao> networkDaoProvider;
    /**
     * Together with the three favorites providers below, these come from the domain.featured and
     * domain.favorites packages.
     */
    private final Provider<GetFeaturedHeaderItems> getFeaturedHeaderItemsProvider;
    /**
     * IsFavorite, AddFavorite and RemoveFavorite are passed as three separate constructor
     * arguments, in that order.
     */
    private final Provider<IsFavorite> isFavoriteProvider;
    private final Provider<AddFavorite> addFavoriteProvider;
    private final Provider<RemoveFavorite> removeFavoriteProvider;
    /**
     * Comes last in the argument order everywhere, matching the last FeaturedModuleInflator
     * constructor parameter.
     */
    private final Provider<UserDataStore> userDataStoreProvider;

    /**
     * Only stores the providers and calls get() on none of them, so building the factory creates
     * no dependency; a null provider is accepted here and throws a NullPointerException only once
     * provideInstance reaches it.
     */
    public FeaturedModuleInflator_Factory(
                                            Provider<TimeFormatter> timeFormatterProvider,
                                            Provider<Executor> backgroundExecutorProvider,
                                            Provider<UiExecutor> foregroundExecutorProvider,
                                            Provider<SatelliteConnectivityProvider> satelliteConnectivityProvider,
                                            Provider<MediaDao> mediaDaoProvider,
                                            Provider<AppConfiguration> appConfigurationProvider,
                                            Provider<FavoritesConfiguration> favoritesConfigurationProvider,
                                            Provider<PlaybackManager> playbackManagerProvider,
                                            Provider<AdvertisingManager> advertisingManagerProvider,
                                            Provider<WeatherProvider> weatherProvider,
                                            Provider<ZoneNameProvider> zoneNameProvider,
                                            Provider<CityNameProvider> cityNameProvider,
                                            Provider<Picasso> picassoProvider,
                                            Provider<Context> contextProvider,
                                            Provider<MediaLauncherFactory> mediaLauncherFactoryProvider,
                                            Provider<FlightInfoProvider> flightInfoProvider,
                                            Provider<NetworkDao> networkDaoProvider,
                                            Provider<GetFeaturedHeaderItems> getFeaturedHeaderItemsProvider,
                                            Provider<IsFavorite> isFavoriteProvider,
                                            Provider<AddFavorite> addFavoriteProvider,
                                            Provider<RemoveFavorite> removeFavoriteProvider,
                                            Provider<UserDataStore> userDataStoreProvider) {
        this.timeFormatterProvider = timeFormatterProvider;
        this.backgroundExecutorProvider = backgroundExecutorProvider;
        this.foregroundExecutorProvider = foregroundExecutorProvider;
        this.satelliteConnectivityProvider = satelliteConnectivityProvider;
        this.mediaDaoProvider = mediaDaoProvider;
        this.appConfigurationProvider = appConfigurationProvider;
        this.favoritesConfigurationProvider = favoritesConfigurationProvider;
        this.playbackManagerProvider = playbackManagerProvider;
        this.advertisingManagerProvider = advertisingManagerProvider;
        this.weatherProvider = weatherProvider;
        this.zoneNameProvider = zoneNameProvider;
        this.cityNameProvider = cityNameProvider;
        this.picassoProvider = picassoProvider;
        this.contextProvider = contextProvider;
        this.mediaLauncherFactoryProvider = mediaLauncherFactoryProvider;
        this.flightInfoProvider = flightInfoProvider;
        this.networkDaoProvider = networkDaoProvider;
        this.getFeaturedHeaderItemsProvider = getFeaturedHeaderItemsProvider;
        this.isFavoriteProvider = isFavoriteProvider;
        this.addFavoriteProvider = addFavoriteProvider;
        this.removeFavoriteProvider = removeFavoriteProvider;
        this.userDataStoreProvider = userDataStoreProvider;
    }

    /**
     * Each call delegates to provideInstance with this factory's providers and so returns a new
     * FeaturedModuleInflator. Whether its dependencies are shared with earlier calls depends on
     * how each provider is scoped, not on this class.
     */
    @Override
    public FeaturedModuleInflator get() {
        // Forwards the fields in declaration order, so the same construction path runs whether or
        // not a factory object exists.
        return provideInstance(timeFormatterProvider, backgroundExecutorProvider,
                foregroundExecutorProvider, satelliteConnectivityProvider, mediaDaoProvider,
                appConfigurationProvider, favoritesConfigurationProvider, playbackManagerProvider,
                advertisingManagerProvider, weatherProvider, zoneNameProvider, cityNameProvider,
                picassoProvider, contextProvider, mediaLauncherFactoryProvider, flightInfoProvider,
                networkDaoProvider, getFeaturedHeaderItemsProvider, isFavoriteProvider,
                addFavoriteProvider, removeFavoriteProvider, userDataStoreProvider);
    }

    /**
     * Static, so callers holding providers can build an inflator without a factory instance; it
     * keeps no state between calls.
     */
    public static FeaturedModuleInflator provideInstance(
                                                            Provider<TimeFormatter> timeFormatterProvider,
                                                            Provider<Executor> backgroundExecutorProvider,
                                                            Provider<UiExecutor> foregroundExecutorProvider,
                                                            Provider<SatelliteConnectivityProvider> satelliteConnectivityProvider,
                                                            Provider<MediaDao> mediaDaoProvider,
                                                            Provider<AppConfiguration> appConfigurationProvider,
                                                            Provider<FavoritesConfiguration> favoritesConfigurationProvider,
                                                            Provider<PlaybackManager> playbackManagerProvider,
                                                            Provider<AdvertisingManager> advertisingManagerProvider,
                                                            Provider<WeatherProvider> weatherProvider,
                                                            Provider<ZoneNameProvider> zoneNameProvider,
                                                            Provider<CityNameProvider> cityNameProvider,
                                                            Provider<Picasso> picassoProvider,
                                                            Provider<Context> contextProvider,
                                                            Provider<MediaLauncherFactory> mediaLauncherFactoryProvider,
                                                            Provider<FlightInfoProvider> flightInfoProvider,
                                                            Provider<NetworkDao> networkDaoProvider,
                                                            Provider<GetFeaturedHeaderItems> getFeaturedHeaderItemsProvider,
                                                            Provider<IsFavorite> isFavoriteProvider,
                                                            Provider<AddFavorite> addFavoriteProvider,
                                                            Provider<RemoveFavorite> removeFavoriteProvider,
                                                            Provider<UserDataStore> userDataStoreProvider) {
        // Java evaluates the arguments left to right, so the providers resolve in parameter order,
        // time formatter first and user data store last. If one provider's get() throws, the
        // exception propagates, later providers are never called and no inflator is made.
        // Arguments are positional and must follow the FeaturedModuleInflator constructor's
        // parameter order.
        return new FeaturedModuleInflator(timeFormatterProvider.get(),
                backgroundExecutorProvider.get(), foregroundExecutorProvider.get(),
                satelliteConnectivityProvider.get(), mediaDaoProvider.get(),
                appConfigurationProvider.get(), favoritesConfigurationProvider.get(),
                playbackManagerProvider.get(), advertisingManagerProvider.get(),
                weatherProvider.get(), zoneNameProvider.get(), cityNameProvider.get(),
                picassoProvider.get(), contextProvider.get(), mediaLauncherFactoryProvider.get(),
                flightInfoProvider.get(), networkDaoProvider.get(),
                getFeaturedHeaderItemsProvider.get(), isFavoriteProvider.get(),
                addFavoriteProvider.get(), removeFavoriteProvider.get(), userDataStoreProvider.get());
    }

    /**
     * Wraps the given providers in a new factory; like the constructor it resolves nothing, so the
     * dependencies need not exist yet when it is called.
     */
    public static FeaturedModuleInflator_Factory create(Provider<TimeFormatter> timeFormatterProvider,
                                                        Provider<Executor> backgroundExecutorProvider,
                                                        Provider<UiExecutor> foregroundExecutorProvider,
                                                        Provider<SatelliteConnectivityProvider> satelliteConnectivityProvider,
                                                        Provider<MediaDao> mediaDaoProvider,
                                                        Provider<AppConfiguration> appConfigurationProvider,
                                                        Provider<FavoritesConfiguration> favoritesConfigurationProvider,
                                                        Provider<PlaybackManager> playbackManagerProvider,
                                                        Provider<AdvertisingManager> advertisingManagerProvider,
                                                        Provider<WeatherProvider> weatherProvider,
                                                        Provider<ZoneNameProvider> zoneNameProvider,
                                                        Provider<CityNameProvider> cityNameProvider,
                                                        Provider<Picasso> picassoProvider,
                                                        Provider<Context> contextProvider,
                                                        Provider<MediaLauncherFactory> mediaLauncherFactoryProvider,
                                                        Provider<FlightInfoProvider> flightInfoProvider,
                                                        Provider<NetworkDao> networkDaoProvider,
                                                        Provider<GetFeaturedHeaderItems> getFeaturedHeaderItemsProvider,
                                                        Provider<IsFavorite> isFavoriteProvider,
                                                        Provider<AddFavorite> addFavoriteProvider,
                                                        Provider<RemoveFavorite> removeFavoriteProvider,
                                                        Provider<UserDataStore> userDataStoreProvider) {
        // Passes the providers through in the same order as the constructor's parameters.
        return new FeaturedModuleInflator_Factory(timeFormatterProvider, backgroundExecutorProvider,
                foregroundExecutorProvider, satelliteConnectivityProvider, mediaDaoProvider,
                appConfigurationProvider, favoritesConfigurationProvider, playbackManagerProvider,
                advertisingManagerProvider, weatherProvider, zoneNameProvider, cityNameProvider,
                picassoProvider, contextProvider, mediaLauncherFactoryProvider, flightInfoProvider,
                networkDaoProvider, getFeaturedHeaderItemsProvider, isFavoriteProvider,
                addFavoriteProvider, removeFavoriteProvider, userDataStoreProvider);
    }

    /**
     * Takes ready objects instead of providers and calls the inflator constructor directly, so no
     * provider is consulted and the caller decides exactly which instances are shared.
     */
    public static FeaturedModuleInflator newFeaturedModuleInflator(TimeFormatter timeFormatter,
                                                                   Executor backgroundExecutor,
                                                                   UiExecutor foregroundExecutor,
                                                                   SatelliteConnectivityProvider satelliteConnectivityProvider,
                                                                   MediaDao mediaDao,
                                                                   AppConfiguration appConfiguration,
                                                                   FavoritesConfiguration favoritesConfiguration,
                                                                   PlaybackManager playbackManager,
                                                                   AdvertisingManager advertisingManager,
                                                                   WeatherProvider weatherProvider,
                                                                   ZoneNameProvider zoneNameProvider,
                                                                   CityNameProvider cityNameProvider,
                                                                   Picasso picasso, Context context,
                                                                   MediaLauncherFactory mediaLauncherFactory,
                                                                   FlightInfoProvider flightInfoProvider,
                                                                   NetworkDao networkDao,
                                                                   GetFeaturedHeaderItems getFeaturedHeaderItems,
                                                                   IsFavorite isFavorite,
                                                                   AddFavorite addFavorite,
                                                                   RemoveFavorite removeFavorite,
                                                                   UserDataStore userDataStore) {
        // Uses the same argument order as provideInstance, only without the get() calls, and hands
        // each value on as given.
        return new FeaturedModuleInflator(timeFormatter, backgroundExecutor, foregroundExecutor,
                satelliteConnectivityProvider, mediaDao, appConfiguration, favoritesConfiguration,
                playbackManager, advertisingManager, weatherProvider, zoneNameProvider,
                cityNameProvider, picasso, context, mediaLauncherFactory, flightInfoProvider,
                networkDao, getFeaturedHeaderItems, isFavorite, addFavorite, removeFavorite,
                userDataStore);
    }
}
