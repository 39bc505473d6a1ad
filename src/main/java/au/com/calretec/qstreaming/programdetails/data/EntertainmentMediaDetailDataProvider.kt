/*
 * Adapts the media detail data layer to `StreamDataProvider` with String mids as input. Cached
 * reads use the cache only, while fresh reads try the cache and then the network.
 */
package au.com.calretec.qstreaming.programdetails.data

import au.com.calretec.qstreaming.common.data.StreamDataProvider
import au.com.calretec.qstreaming.common.log.Logger
import au.com.calretec.qstreaming.programdetails.data.model.MediaDetail

import javax.inject.Inject
import javax.inject.Singleton

import rx.Observable

@Singleton open class EntertainmentMediaDetailDataProvider @Inject constructor(val dataLayer: EntertainmentMediaDetailDataLayer, logger: Logger) : StreamDataProvider<String, MediaDetail>(logger) {

    override fun getKeyForObject(obj: String): String {
        // For example, mid "abc" gives the key "entertainment_media_detail-abc".
        return "entertainment_media_detail-${obj}"
    }

    override fun getCached(obj: String): Observable<MediaDetail> {
        return dataLayer.getCachedMediaDetail(obj)
    }

    override fun getFresh(obj: String): Observable<MediaDetail> {
        return dataLayer.getRefreshedMediaDetail(obj)
    }

    override fun shouldRefresh(obj: MediaDetail): Boolean {
        // Reports every loaded detail as needing a refresh, whatever its content.
        return true
    }
}
