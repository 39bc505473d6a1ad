/*
 * Keeps media details as JSON strings keyed by mid in the "entertainment_media_detail" string
 * cache. The lifetime is the same as `MediaContentCache`'s. Reads deserialize the stored content
 * into a `MediaDetail`, and deletes remove any entry for a mid.
 */
package au.com.calretec.qstreaming.programdetails.data

import au.com.calretec.qstreaming.common.data.caches.StringCache
import au.com.calretec.qstreaming.common.network.SerializerUtil
import au.com.calretec.qstreaming.home.data.MediaContentCache
import au.com.calretec.qstreaming.programdetails.data.model.MediaDetail

import javax.inject.Inject
import javax.inject.Singleton

import rx.Observable

@Singleton open class EntertainmentMediaDetailCache @Inject constructor(val serializerUtil: SerializerUtil) : StringCache("entertainment_media_detail") {

    companion object {
        /**
         * Shares the media content cache's expiry, so both caches age out on the same schedule.
         */
        val CACHE_EXPIRATION_MILLIS = MediaContentCache.CACHE_EXPIRATION_MILLIS
    }

    override val lifetime: Long get() = CACHE_EXPIRATION_MILLIS

    open fun findMediaDetail(mid: String): Observable<MediaDetail> {
        // Errors from `find` pass through unchanged. Each stored entry's `content` is parsed as a
        // `MediaDetail`.
        return super.find(mid).map { serializerUtil.fromJson(it.content, MediaDetail::class.java) }
    }

    open fun delete(mid: String) {
        deleteAnyExistingWithKey(mid)
    }
}
