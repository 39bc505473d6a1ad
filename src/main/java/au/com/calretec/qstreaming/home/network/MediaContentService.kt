/*
 * Fetches media content lists and single media details as Volley JSON requests through the base
 * service's networkService. getMediaContent posts the serialized request params to a URL built
 * from the endpoint and route name, and passes failures through mapError. mapError turns timeouts
 * and server status codes into a shared unavailable-content exception. getMediaDetail rejects an
 * empty media id before any network call, then issues a GET and unwraps the media field of the
 * item response. The serializer is setter-injected and must be set before getMediaContent runs.
 */
package au.com.calretec.qstreaming.home.network

import au.com.calretec.qstreaming.common.data.MediaContentUnAvailableException
import au.com.calretec.qstreaming.common.data.ServiceTags
import au.com.calretec.qstreaming.common.log.Logger
import au.com.calretec.qstreaming.common.network.SerializerUtil
import au.com.calretec.qstreaming.common.network.services.BaseService
import au.com.calretec.qstreaming.common.network.services.Endpoint
import au.com.calretec.qstreaming.programdetails.network.MediaDetailResponse
import au.com.calretec.qstreaming.programdetails.network.MediaItemResponse

import com.android.volley.Request
import com.android.volley.TimeoutError
import com.android.volley.VolleyError

import javax.inject.Inject
import javax.inject.Singleton

import rx.Observable

@Singleton
open class MediaContentService @Inject constructor(val logger: Logger) :
    BaseService(ServiceTags.MEDIA_CONTENT_SERVICE) {

    @set:Inject
    protected lateinit var serializer: SerializerUtil

    open fun getMediaContent(endpoint: Endpoint, params: MediaContentRequestParams): Observable<MediaContentResponse> {

        val startTime = System.currentTimeMillis()

        // routeName is placed in the URL and also stays in the JSON body, since the body is the
        // whole params object; the light variant is always requested.
        return networkService.jsonRequest(
            url = MetaDataUrlHelper.getMediaContentUrl(endpoint.url, isLight = true, route = params.routeName),
            serviceTag = this.serviceTag,
            method = Request.Method.POST,
            payload = null,
            headers = null,
            body = serializer.toJson(params),
            responseClass = MediaContentResponse::class.java
        ).onErrorResumeNext { e -> mapError(e) }
    }

    // Timeouts and 4xx/5xx responses are reported as unavailable media content
    private fun mapError(error: Throwable): Observable<MediaContentResponse> {
        // Errors that are not Volley errors become null here, fall through to the null-code
        // branch, and are rethrown unchanged.
        val volleyError = if (error is VolleyError) error else null

        return if (volleyError is TimeoutError) {
            Observable.error(MediaContentUnAvailableException())
        } else {
            val code = volleyError?.networkResponse?.statusCode
            // For example, a 404 or 503 becomes MediaContentUnAvailableException, while a 302 or
            // an error with no networkResponse keeps the original error.
            when {
                code == null -> Observable.error(error)
                code in 400..500 -> Observable.error(MediaContentUnAvailableException())
                code >= 500 -> Observable.error(MediaContentUnAvailableException())
                else -> Observable.error(error)
            }
        }

    }

    open fun getMediaDetail(endpoint: Endpoint, mid: String): Observable<MediaDetailResponse> {
        // An empty mid fills %s with nothing; the message is logged at debug level and returned as
        // an error without any network call.
        if (mid.isEmpty()) {
            val exception = InvalidEntertainmentMetadataRequestException(String.format(ERROR_MESSAGE_INVALID_PATAMETERS_MEDIA_ITEM, mid))
            logger.d(TAG, "Invalid parameters for entertainment metadata request. Error:" + exception)
            return Observable.error(exception)
        }

        // The response is parsed as MediaItemResponse, and the map unwraps its media field so
        // callers receive MediaDetailResponse; errors are logged and still propagated.
        return networkService.jsonRequest(
            url = MetaDataUrlHelper.getMediaDetailUrl(endpoint.url, mid),
            serviceTag = serviceTag,
            method = Request.Method.GET,
            payload = null,
            headers = null,
            body = null,
            bodyContentType = "application/json",
            responseClass = MediaItemResponse::class.java)
            .map { it.media }
            .doOnError { logger.e(TAG, "Failed request for entertainment media item. " + it) }
    }

    companion object {
        val TAG = MediaContentService::class.java.simpleName
        val ERROR_MESSAGE_INVALID_PATAMETERS_MEDIA_ITEM = "Parameters for WhatsOn Media Item(%s) API is empty."
    }
}
