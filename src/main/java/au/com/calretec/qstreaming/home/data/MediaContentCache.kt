/*
 * Caches media content as JSON strings in a StringCache with a one-hour lifetime, keyed by request
 * parameters. find reads the entry and parses it into EntertainmentMetadata through
 * SerializerUtil, save stores raw content and maps the result to Unit, and delete drops any entry.
 * All three build their key with getCacheKey, so the same parameters reach the same entry.
 */
package au.com.calretec.qstreaming.home.data

import au.com.calretec.qstreaming.common.data.caches.StringCache
import au.com.calretec.qstreaming.common.data.model.StringCacheData
import au.com.calretec.qstreaming.common.network.SerializerUtil
import au.com.calretec.qstreaming.home.data.model.EntertainmentMetadata
import au.com.calretec.qstreaming.home.network.MediaContentRequestParams
import rx.Observable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
open class MediaContentCache @Inject constructor(
    val serializerUtil: SerializerUtil
) : StringCache(ID) {

    override val lifetime: Long
        get() = CACHE_EXPIRATION_MILLIS

    open fun find(requestParams: MediaContentRequestParams): Observable<EntertainmentMetadata> {
        return super.find(getCacheKey(requestParams)).map { cacheEntry: StringCacheData -> serializerUtil.fromJson(cacheEntry.content, EntertainmentMetadata::class.java) }
    }

    open fun save(requestParams: MediaContentRequestParams, content: String): Observable<Unit> {
        return save(getCacheKey(requestParams), content).map { Unit }
    }

    open fun delete(requestParams: MediaContentRequestParams) {
        deleteAnyExistingWithKey(getCacheKey(requestParams))
    }

    companion object {
        /**
         * 1000 ms × 60 × 60 gives 3,600,000 ms, and the L suffix makes the product a Long.
         */
        val CACHE_EXPIRATION_MILLIS = 1000 * 60 * 60L // 1 hr
        val ID = "media_content_cache"

        fun getCacheKey(params: MediaContentRequestParams): String {
            // Joins routeName with the hash codes of contentTypes and shelves, so route "SYD"
            // gives "SYD-<hash>-<hash>".
            return "" + params.routeName + "-" + params.contentTypes.hashCode() + "-" + params.shelves.hashCode()
        }
    }
}
