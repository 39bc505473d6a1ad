/*
 * Fetches entertainment metadata from the local cache or the network, and refreshes the cache
 * after each network fetch. A fresh fetch resolves the streaming content endpoint, calls the media
 * content service with it, maps the response, then replaces the cache entry with the serialized
 * result before emitting it. Failures are logged and published on a shared error subject that
 * callers read through getErrorStatus.
 */
package au.com.calretec.qstreaming.home.data

import au.com.calretec.qstreaming.common.log.Logger
import au.com.calretec.qstreaming.common.network.SerializerUtil
import au.com.calretec.qstreaming.common.network.services.ServiceManager
import au.com.calretec.qstreaming.home.data.model.EntertainmentMetadata
import au.com.calretec.qstreaming.home.network.MediaContentRequestParams
import au.com.calretec.qstreaming.home.network.MediaContentService
import javax.inject.Inject
import javax.inject.Singleton
import rx.Observable
import rx.subjects.BehaviorSubject

@Singleton
open class MediaContentDataLayer @Inject constructor(
        val logger: Logger,
        private val serializerUtil: SerializerUtil,
        private val mediaContentCache: MediaContentCache,
        private val serviceManager: ServiceManager,
        private val mediaContentService: MediaContentService,
        private val metadataMapper: EntertainmentMetadataMapper  ) {

    companion object {
        val TAG = MediaContentDataLayer::class.java.simpleName
    }

    /**
     * Replays the latest error to each new subscriber of getErrorStatus, so an observer that
     * subscribes late still sees the last failure.
     */
    val errorStatesBehaviour = BehaviorSubject.create<Throwable>()

    open fun getCachedMediaContent(requestParams: MediaContentRequestParams): Observable<EntertainmentMetadata> {
        return mediaContentCache.find(requestParams)
    }

    open fun getFreshMediaContent(requestParams: MediaContentRequestParams): Observable<EntertainmentMetadata> {

        val endpointSubscription = serviceManager.getStreamingContentEndpoint();

        return endpointSubscription.flatMap {
                            mediaContentService.getMediaContent(it, requestParams)
                        }
                        .map {
                            metadataMapper.map(it)
                        }
                        .doOnError() {
                            logger.d(TAG, it.message ?: "")
                            errorStatesBehaviour.onNext(it)
                        }
                        .flatMap {
                            // Replace the cached entry with the freshly fetched metadata
                            mediaContentCache.delete(requestParams)
                            // The save result is discarded and the mapped metadata is emitted
                            // instead, so subscribers receive it only once save emits.
                            mediaContentCache.save(requestParams, serializerUtil.toJson(it)).map { _ -> it }
                        }
    }

    open fun getErrorStatus() : Observable<Throwable> {
        return errorStatesBehaviour.asObservable();
    }
}
