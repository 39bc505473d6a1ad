/*
 * Stores each media's chosen subtitle and soundtrack as one JSON array in the user data store.
 * Every save reads the whole list and writes it back.
 */
package aero.panasonic.companion.model.playback

import aero.panasonic.companion.userdata.UserDataStore
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BookmarkHelper @Inject constructor(
    private val userDataStore: UserDataStore,
    private val mapper: ObjectMapper
) {

    fun saveBookmarkData(mediaUri: String, subtitle: String, soundtrack: String) {
        // Keying by mediaUri keeps one bookmark per media, and saving a known URI replaces its
        // entry in place, so saved [A, B] followed by saving A gives [A', B].
        getSavedBookmarks()
            .associateBy(InflightBookmark::mediaUri)
            .plus(mediaUri to InflightBookmark(mediaUri, subtitle, soundtrack))
            .toList()
            .map { it.second }
            .let { mapper.writeValueAsString(it) }
            .also { userDataStore.setBookmarksJson(it) }
    }

    fun getBookmarkData(mediaUri: String): InflightBookmark? {
        return getSavedBookmarks()
            .firstOrNull() { it.mediaUri == mediaUri }
    }

    private fun getSavedBookmarks(): List<InflightBookmark> {
        val bookmarksJson = userDataStore.getBookmarksJson()
        // JSON that cannot be read counts as no bookmarks, so the next save overwrites it.
        return runCatching {
            mapper.readValue<List<InflightBookmark>>(bookmarksJson, object : TypeReference<List<InflightBookmark>>() {})
        }.getOrDefault(emptyList())
    }
}
