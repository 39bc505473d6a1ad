/*
 * Persists favourites in one private SharedPreferences file under three kinds of key: one
 * newline-joined list of media URIs that fixes the order, and, for each URI, a class-name key and
 * a JSON key. add and remove rewrite the list and both per-URI keys in one editor batch. getAll
 * walks the list, loads each class by name and deserialises its JSON with Jackson. Every public
 * method synchronizes on the store, so two read-modify-write updates of the order list cannot
 * interleave.
 */
package aero.panasonic.companion.model.favorites

import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.model.media.filter.FilterManager
import android.content.Context
import com.fasterxml.jackson.databind.ObjectMapper

/**
 * Keeps the (v1) favourites on the phone: each favourite's media, stored as JSON with its class,
 * in the order they were added. Media that parental controls hide are left out when read.
 */
class FavoritesStore(
        private val objectMapper: ObjectMapper,
        private val filterManager: FilterManager,
        context: Context) {

    private val preferences = context.getSharedPreferences("pacm_favorites_v1", Context.MODE_PRIVATE)

    @Synchronized
    fun getAll(): List<Media> {
        // A missing or empty order string splits into one empty token, which the filter drops, so
        // a new store yields an empty list.
        val uris = preferences.getString(KEY_ORDER, "")!!.split('\n').filter { it.isNotEmpty() }
        return uris.mapNotNull { uri ->
            val className = preferences.getString(CLASS_PREFIX + uri, null) ?: return@mapNotNull null
            val json = preferences.getString(JSON_PREFIX + uri, null) ?: return@mapNotNull null
            try {
                @Suppress("UNCHECKED_CAST")
                objectMapper.readValue(json, Class.forName(className) as Class<out Media>)
            } catch (e: Exception) {
                // If a class name cannot be loaded or its JSON does not parse into that class,
                // only that favourite is dropped and the rest of the read goes on.
                null
            }
        }.filter { !filterManager.shouldFilter(it) }
    }

    @Synchronized
    fun add(media: Media) {
        val uri = media.mediaUri ?: return
        // The URI is removed before it is appended, so adding an existing favourite moves it to
        // the end rather than listing it twice; for example, order a,b plus a gives b,a.
        val order = preferences.getString(KEY_ORDER, "")!!.split('\n').filter { it.isNotEmpty() && it != uri } + uri
        preferences.edit()
                .putString(CLASS_PREFIX + uri, media.javaClass.name)
                .putString(JSON_PREFIX + uri, objectMapper.writeValueAsString(media))
                .putString(KEY_ORDER, order.joinToString("\n"))
                .apply()
    }

    @Synchronized
    fun remove(media: Media) {
        val uri = media.mediaUri ?: return
        val order = preferences.getString(KEY_ORDER, "")!!.split('\n').filter { it.isNotEmpty() && it != uri }
        preferences.edit()
                .remove(CLASS_PREFIX + uri)
                .remove(JSON_PREFIX + uri)
                .putString(KEY_ORDER, order.joinToString("\n"))
                .apply()
    }

    /**
     * Only the JSON key is checked, so a favourite counts as present even when getAll would filter
     * it out.
     */
    @Synchronized
    fun contains(media: Media): Boolean = media.mediaUri?.let { preferences.contains(JSON_PREFIX + it) } ?: false

    companion object {
        private const val KEY_ORDER = "order"
        private const val CLASS_PREFIX = "class:"
        private const val JSON_PREFIX = "json:"
    }
}
