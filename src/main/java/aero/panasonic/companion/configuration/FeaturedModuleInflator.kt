/*
 * Turns a featured screen's widget sources into a FeaturedConfiguration. inflate picks the layout
 * template and flattens the sources. The returned configuration's modules Observable then calls
 * createModules for each flattened source, in order, on the io scheduler. createModules maps each
 * known source type to one module built from the injected collaborators, and mediaItemModules
 * expands a category source into one module per media item by loading the category with a blocking
 * call. Unknown source types contribute nothing, and module objects are built anew on every
 * subscription.
 */
package aero.panasonic.companion.configuration

import aero.panasonic.companion.R
import aero.panasonic.companion.concurrent.UiExecutor
import aero.panasonic.companion.configuration.pacm.FeaturedScreenWidgetSource
import aero.panasonic.companion.domain.favorites.AddFavorite
import aero.panasonic.companion.domain.favorites.IsFavorite
import aero.panasonic.companion.domain.favorites.RemoveFavorite
import aero.panasonic.companion.domain.featured.GetFeaturedHeaderItems
import aero.panasonic.companion.model.advertising.AdvertisingManager
import aero.panasonic.companion.model.advertising.ZoneNameProvider
import aero.panasonic.companion.model.flight.CityNameProvider
import aero.panasonic.companion.model.flight.FlightDao
import aero.panasonic.companion.model.flight.FlightInfoProvider
import aero.panasonic.companion.model.flight.SatelliteConnectivityProvider
import aero.panasonic.companion.model.flight.UpcomingFlightManager
import aero.panasonic.companion.model.media.dao.MediaDao
import aero.panasonic.companion.model.network.NetworkDao
import aero.panasonic.companion.model.playback.PlaybackManager
import aero.panasonic.companion.model.weather.WeatherProvider
import aero.panasonic.companion.userdata.PersistentEntityManager
import aero.panasonic.companion.userdata.UserDataStore
import aero.panasonic.companion.view.config.FavoritesConfiguration
import aero.panasonic.companion.view.config.FeaturedConfiguration
import aero.panasonic.companion.view.config.FeaturedModule
import aero.panasonic.companion.view.entertainment.MediaLauncherFactory
import aero.panasonic.companion.view.entertainment.detail.MediaDetailPresenter
import aero.panasonic.companion.view.featured.FeaturedAdvertisingModule1
import aero.panasonic.companion.view.featured.FeaturedAdvertisingModule2
import aero.panasonic.companion.view.featured.FeaturedContinueWatchingModule
import aero.panasonic.companion.view.featured.FeaturedEntertainmentModule1
import aero.panasonic.companion.view.featured.FeaturedFlightModule1
import aero.panasonic.companion.view.featured.FeaturedFlightModule2
import aero.panasonic.companion.view.featured.FeaturedFlightModule3
import aero.panasonic.companion.view.featured.FeaturedFlightModule4
import aero.panasonic.companion.view.featured.FeaturedHeaderModule2
import aero.panasonic.companion.view.featured.FeaturedMediaItemModule1
import aero.panasonic.companion.view.featured.FeaturedPaddingModule
import aero.panasonic.companion.view.featured.FeaturedPromosModule1
import aero.panasonic.companion.view.featured.FeaturedWeatherModule1
import aero.panasonic.companion.view.featured.KidsZoneHeaderModule1
import aero.panasonic.companion.view.featured.KidsZoneMediaItemModule1
import aero.panasonic.companion.view.formatting.TimeFormatter
import android.content.Context
import com.squareup.picasso.Picasso
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executor
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Builds a featured screen (the home screen, the kids zone) from its configured widget sources:
 * the [FeaturedScreenDefinition] picks the template, every module source becomes its module, and
 * a category source becomes one media item module per media of the category.
 */
@Singleton
class FeaturedModuleInflator @Inject constructor(
        private val timeFormatter: TimeFormatter,
        private val backgroundExecutor: Executor,
        private val foregroundExecutor: UiExecutor,
        private val satelliteConnectivityProvider: SatelliteConnectivityProvider,
        private val mediaDao: MediaDao,
        private val appConfiguration: AppConfiguration,
        private val favoritesConfiguration: FavoritesConfiguration,
        private val playbackManager: PlaybackManager,
        private val advertisingManager: AdvertisingManager,
        private val weatherProvider: WeatherProvider,
        private val zoneNameProvider: ZoneNameProvider,
        private val cityNameProvider: CityNameProvider,
        private val picasso: Picasso,
        private val context: Context,
        private val mediaLauncherFactory: MediaLauncherFactory,
        private val flightInfoProvider: FlightInfoProvider,
        private val networkDao: NetworkDao,
        private val getFeaturedHeaderItems: GetFeaturedHeaderItems,
        private val isFavorite: IsFavorite,
        private val addFavorite: AddFavorite,
        private val removeFavorite: RemoveFavorite,
        private val userDataStore: UserDataStore) {

    /**
     * Only the first FeaturedScreenDefinition decides the style; with none, as in a plain list of
     * module sources, STYLE_1 is used.
     */
    fun inflate(sources: Collection<FeaturedScreenWidgetSource>): FeaturedConfiguration<Int> {
        val style = sources.filterIsInstance<FeaturedScreenDefinition>().firstOrNull()?.screenStyle
                ?: FeaturedScreenDefinition.ScreenStyle.STYLE_1
        // Each definition is replaced, in place, by its own module sources, and every other source
        // passes through unchanged. The expansion goes one level deep, so a definition nested
        // inside another reaches createModules and yields no module.
        val moduleSources = sources.flatMap { source ->
            if (source is FeaturedScreenDefinition) source.featuredModuleSources else listOf(source)
        }
        // Only STYLE_2 selects template 2; STYLE_1 and any other style use template 1.
        val template = if (style == FeaturedScreenDefinition.ScreenStyle.STYLE_2) R.layout.pacm_featured_template_2 else R.layout.pacm_featured_template_1
        return object : FeaturedConfiguration<Int> {
            override val templateProvider = object : FeaturedConfiguration.TemplateProvider<Int> {
                override val template = template
            }

            /**
             * A getter, so every read returns a new Observable, and fromCallable builds all
             * modules again on each subscription. Schedulers.io keeps the blocking category load
             * in mediaItemModules off the subscriber's thread.
             */
            override val modules: Observable<out Collection<FeaturedModule<*, *>>>
                get() = Observable.fromCallable { moduleSources.flatMap { createModules(it) } }
                        .subscribeOn(Schedulers.io())
        }
    }

    /**
     * A header source with a null type falls back to NORMAL.
     */
    private fun createModules(source: FeaturedScreenWidgetSource): List<FeaturedModule<*, *>> = when (source) {
        is FeaturedHeaderModuleSource2 -> listOf(FeaturedHeaderModule2(source.categoryIdentifier, getFeaturedHeaderItems, context,
                appConfiguration, mediaLauncherFactory, source.type ?: MediaDetailPresenter.Type.NORMAL))
        is KidsZoneHeaderModuleSource1 -> listOf(KidsZoneHeaderModule1(backgroundExecutor, foregroundExecutor, mediaDao,
                source.movieId, source.tvId, source.musicId))
        is FeaturedEntertainmentModuleSource -> listOf(FeaturedEntertainmentModule1(mediaDao, source.categoryId, source.rootCategoryId,
                backgroundExecutor, foregroundExecutor))
        is FeaturedFlightModuleSource -> listOf(when (source.style) {
            // STYLE_1 uses no injected DAO: it builds its own FlightDao chain, with a new
            // ObjectMapper, each time this branch runs.
            FeaturedFlightModuleSource.Style.STYLE_1 -> FeaturedFlightModule1(FlightDao(UpcomingFlightManager(PersistentEntityManager(
                    com.fasterxml.jackson.databind.ObjectMapper(), context)), cityNameProvider))
            FeaturedFlightModuleSource.Style.STYLE_2 -> FeaturedFlightModule2(timeFormatter, flightInfoProvider)
            // STYLE_3 and the else branch take the same arguments and differ only in the module
            // class they build.
            FeaturedFlightModuleSource.Style.STYLE_3 -> FeaturedFlightModule3(satelliteConnectivityProvider, appConfiguration, flightInfoProvider, networkDao)
            else -> FeaturedFlightModule4(satelliteConnectivityProvider, appConfiguration, flightInfoProvider, networkDao)
        })
        is FeaturedWeatherModuleSource -> listOf(FeaturedWeatherModule1(weatherProvider, cityNameProvider, flightInfoProvider, userDataStore, appConfiguration))
        is FeaturedAdvertisingModuleSource -> {
            // A null home-screen zone name becomes "", which either advertising module then
            // receives.
            val zone = zoneNameProvider.getHomeScreenZoneName() ?: ""
            // Only STYLE_2 picks the second module, which takes neither a default image nor the
            // NetworkDao. Every other style gets FeaturedAdvertisingModule1 with the source's
            // default image.
            listOf(if (source.style == FeaturedAdvertisingModuleSource.Style.STYLE_2) {
                FeaturedAdvertisingModule2(zone, advertisingManager, picasso, context, appConfiguration)
            } else {
                FeaturedAdvertisingModule1(zone, source.defaultImageId, advertisingManager, picasso, networkDao, appConfiguration)
            })
        }
        is FeaturedPromoModuleSource -> listOf(FeaturedPromosModule1(mediaDao))
        is FeaturedContinueWatchingModuleSource -> listOf(FeaturedContinueWatchingModule(playbackManager, mediaDao))
        is FeaturedPaddingModuleSource -> listOf(FeaturedPaddingModule())
        is MediaCategoriesModuleSource -> mediaItemModules(source)
        else -> emptyList()
    }

    /** One module per media item of the category; an unreachable category gives none. */
    private fun mediaItemModules(source: MediaCategoriesModuleSource): List<FeaturedModule<*, *>> {
        // blockingFirst waits on the current thread for the category's first emission; through
        // inflate's modules Observable, that thread comes from the io scheduler.
        val category = try {
            source.id.getCategory(mediaDao).blockingFirst()
        } catch (e: Exception) {
            // Any exception from the lookup leaves this source without modules rather than failing
            // the whole list. That includes an Observable that completes empty, for which
            // blockingFirst throws NoSuchElementException.
            return emptyList()
        }
        // A category without an id passes "" to each of its modules.
        val categoryId = category.id ?: ""
        // One module per media, in the category's order; an empty category yields none.
        return category.media.map { media ->
            val launcher = mediaLauncherFactory.create(context)
            // STYLE_KIDS_1 builds the kids item, which takes no favorites configuration and no add
            // or remove favorite use cases. Any other style builds the featured item with all
            // three.
            if (source.mediaItemModuleStyle == MediaCategoriesModuleSource.MediaItemModuleStyle.STYLE_KIDS_1) {
                KidsZoneMediaItemModule1(media, categoryId, playbackManager, backgroundExecutor, foregroundExecutor,
                        appConfiguration, launcher, isFavorite)
            } else {
                FeaturedMediaItemModule1(media, categoryId, appConfiguration, favoritesConfiguration, playbackManager,
                        backgroundExecutor, foregroundExecutor, launcher, isFavorite, addFavorite, removeFavorite)
            }
        }
    }
}
