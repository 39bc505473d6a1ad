/*
 * Loads a media detail from the cache first and falls back to the network. On the network path it
 * looks up the streaming endpoint, fetches the detail, and maps it. The stored entry is then
 * replaced with the new JSON. A null mapping result becomes an `InvalidMediaDetailException`.
 */
package au.com.calretec.qstreaming.programdetails.data

import au.com.calretec.qstreaming.common.log.Logger
import au.com.calretec.qstreaming.common.network.SerializerUtil
import au.com.calretec.qstreaming.common.network.services.ServiceManager
import au.com.calretec.qstreaming.home.data.EntertainmentMetadataMapper
import au.com.calretec.qstreaming.home.network.MediaContentService
import au.com.calretec.qstreaming.programdetails.data.model.MediaDetail

import javax.inject.Inject
import javax.inject.Singleton

import rx.Observable

@Singleton open class EntertainmentMediaDetailDataLayer @Inject constructor(
        val cache: EntertainmentMediaDetailCache,
        val service: MediaContentService,
        val serviceManager: ServiceManager,
        val metadataMapper: EntertainmentMetadataMapper,
        val logger: Logger,
        val serializerUtil: SerializerUtil) {

    companion object {
        val TAG: String = EntertainmentMediaDetailDataLayer::class.java.simpleName
    }

    class InvalidMediaDetailException : Exception() {}

    /**
     * Reads the cache only and never falls back to the network.
     */
    open fun getCachedMediaDetail(mid: String) = cache.findMediaDetail(mid)

    open fun getRefreshedMediaDetail(mid: String): Observable<MediaDetail> {
        // Any cache error, including a failure to parse the stored JSON, switches to a network
        // sync for the same mid.
        return cache.findMediaDetail(mid).onErrorResumeNext { error ->
            logger.d(TAG, "Could not find valid media detail in cache", error)
            syncMediaDetail(mid)
        }
    }

    open fun syncMediaDetail(mid: String): Observable<MediaDetail> {
        return serviceManager.getStreamingContentEndpoint()
                .flatMap { endpoint -> service.getMediaDetail(endpoint, mid)}
                .map { metadataMapper.map(it) }
                .flatMap { detail ->
                    if (detail != null) {
                        // Removes any existing entry for this mid before saving, so only the new
                        // JSON is kept under the key.
                        deleteMediaDetail(mid)
                        // Maps the save result back to the detail, so subscribers receive the
                        // `MediaDetail` rather than the save's value.
                        cache.save(mid, serializerUtil.toJson(detail)).map { detail }
                    } else {
                        // This is the only error the method raises itself. Endpoint, fetch and
                        // save errors propagate as they are.
                        val error = InvalidMediaDetailException()
                        logger.d(TAG, "Invalid Media Detail. Error:$error")
                        Observable.error(error)
                    }
                }
    }

    open fun deleteMediaDetail(mid: String) = cache.delete(mid)
}
