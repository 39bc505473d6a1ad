/*
 * Wraps FavoritesStore with change notification. addFavorite and removeFavorite write to the
 * store, then post a ChangeListener broadcast through uiExecutor. The type-filtered getFavorites
 * reads on backgroundExecutor and posts its result through uiExecutor. The plain getFavorites and
 * isFavorite read the store on the caller's thread.
 */
package aero.panasonic.companion.model.favorites

import aero.panasonic.companion.concurrent.UiExecutor
import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.connectivity.PairingManager
import aero.panasonic.companion.domain.favorites.AddFavoritesLocal
import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.model.media.TVSeason
import aero.panasonic.companion.model.media.dao.MediaDao
import aero.panasonic.companion.model.playlist.AudioPlaylistManager
import aero.panasonic.companion.view.config.FavoritesConfiguration
import android.content.Context
import java.util.concurrent.Executor
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The (v1) favourites: kept on the phone by [FavoritesStore], read per favourites category.
 */
@Singleton
class FavoritesManager @Inject constructor(
        private val context: Context,
        private val pairingManager: PairingManager,
        private val favoritesConfiguration: FavoritesConfiguration,
        private val backgroundExecutor: Executor,
        private val uiExecutor: UiExecutor,
        private val mediaDao: MediaDao,
        private val audioPlaylistManager: AudioPlaylistManager,
        private val favoritesStore: FavoritesStore,
        private val appConfiguration: AppConfiguration,
        private val addFavoritesLocal: AddFavoritesLocal) {

    /** Told when the favourites change. */
    interface ChangeListener {
        fun onChange()
    }

    interface FavoritesRequestCallback {
        fun onFavoritesReceived(favorites: List<@JvmSuppressWildcards Media>)
    }

    /**
     * Insertion-ordered, so listeners hear changes in registration order, and adding one twice
     * keeps a single entry.
     */
    private val listeners = LinkedHashSet<ChangeListener>()

    fun getFavorites(): List<Media> = favoritesStore.getAll()

    /** The favourites of the given media types, handed to [callback] on the main thread. */
    fun getFavorites(types: List<FavoritesConfiguration.Type>, callback: FavoritesRequestCallback) {
        backgroundExecutor.execute {
            // Keeps media whose runtime class equals a listed clazz exactly, so a subclass of a
            // listed type is dropped. An empty types list yields an empty result.
            val favorites = favoritesStore.getAll().filter { media -> types.any { it.clazz == media.javaClass } }
            uiExecutor.execute { callback.onFavoritesReceived(favorites) }
        }
    }

    fun isFavorite(media: Media): Boolean = favoritesStore.contains(media)

    fun addFavorite(media: Media) {
        favoritesStore.add(media)
        // Notifies on every call, whether or not the store's contents changed. The listeners run
        // later on uiExecutor, not inside this call.
        notifyChange()
    }

    fun removeFavorite(media: Media) {
        favoritesStore.remove(media)
        notifyChange()
    }

    fun registerListener(listener: ChangeListener) {
        listeners.add(listener)
    }

    fun unregisterListener(listener: ChangeListener) {
        listeners.remove(listener)
    }

    /**
     * The listener set is copied when the posted task runs. A listener registered before that task
     * runs still hears the change, and a listener may unregister inside onChange.
     */
    private fun notifyChange() = uiExecutor.execute { ArrayList(listeners).forEach { it.onChange() } }

    companion object {
        /**
         * A TV season whose episodes are favorited one by one is not a favourite itself; its
         * episodes are.
         */
        @JvmStatic
        fun shouldSaveChildEpisodes(media: Media, appConfiguration: AppConfiguration): Boolean =
                media is TVSeason && appConfiguration.favoriteTVEpisodeInline()
    }
}
