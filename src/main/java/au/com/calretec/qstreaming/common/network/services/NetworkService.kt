/*
 * Wraps Volley requests as RxJava Observables. jsonRequest adds the payload to the URL, delegates
 * to stringRequest and parses the text with SerializerUtil. stringRequest checks connectivity,
 * builds a request with the default and caller headers, and bridges Volley's callbacks into an
 * AsyncSubject. The timeout and auth header come from EnvironmentConfig, with fallbacks when it
 * cannot supply them.
 */
package au.com.calretec.qstreaming.common.network.services

import android.content.Context
import android.content.pm.PackageInfo
import au.com.calretec.qstreaming.common.config.EnvironmentConfig
import au.com.calretec.qstreaming.common.log.Logger
import au.com.calretec.qstreaming.common.network.NetworkConnectivityUtil
import au.com.calretec.qstreaming.common.network.NoNetworkConnectionException
import au.com.calretec.qstreaming.common.network.SerializerUtil
import com.android.volley.DefaultRetryPolicy
import com.android.volley.RequestQueue
import com.android.volley.Response
import javax.inject.Inject
import javax.inject.Singleton
import rx.Observable
import rx.subjects.AsyncSubject

/**
 * Sends the app's HTTP requests through the Volley queue. Without a network connection a request
 * fails at once with NoNetworkConnectionException.
 */
@Singleton
open class NetworkService @Inject constructor() {

    /**
     * These fields are setter-injected; reading one before injection throws
     * UninitializedPropertyAccessException.
     */
    @set:Inject lateinit var requestQueue: RequestQueue
    @set:Inject lateinit var serializerUtil: SerializerUtil
    @set:Inject lateinit var environmentConfig: EnvironmentConfig
    @set:Inject lateinit var networkConnectivityUtil: NetworkConnectivityUtil
    @set:Inject lateinit var logger: Logger
    @set:Inject lateinit var packageInfo: PackageInfo
    @set:Inject lateinit var context: Context

    /**
     * Sends the request and emits the response body parsed as [responseClass]. payload entries are
     * added to the URL as query parameters.
     */
    open fun <T> jsonRequest(url: String,
                             serviceTag: String,
                             method: Int,
                             payload: Map<String, String>?,
                             headers: Map<String, String>?,
                             body: String?,
                             bodyContentType: String = CONTENT_TYPE_JSON,
                             responseClass: Class<T>): Observable<T> {
        // Query parameters go into the URL whatever the method, so a POST carries them as well; a
        // null or empty payload leaves the URL unchanged.
        return stringRequest(withQuery(url, payload), serviceTag, method, headers, body, bodyContentType)
                .map { serializerUtil.fromJson(it, responseClass) }
    }

    /**
     * Sends the request and emits the response body as text.
     */
    open fun stringRequest(url: String,
                           serviceTag: String,
                           method: Int,
                           headers: Map<String, String>?,
                           body: String?,
                           bodyContentType: String = CONTENT_TYPE_JSON): Observable<String> {
        // defer postpones the connectivity check and the enqueue until subscription, so each
        // subscriber sends its own request.
        return Observable.defer {
            if (!networkConnectivityUtil.isConnected()) {
                return@defer Observable.error<String>(NoNetworkConnectionException("No network connection for $serviceTag"))
            }
            // AsyncSubject emits only the last value, after completion, so a subscriber arriving
            // after the response still receives it.
            val subject = AsyncSubject.create<String>()
            // On a key clash the caller's header wins, e.g. a caller-supplied X-App-Version
            // replaces the package version.
            val allHeaders = defaultHeaders() + (headers ?: emptyMap())
            val request = object : NetworkServiceRequest(method, url,
                    Response.Listener { response ->
                        subject.onNext(response)
                        subject.onCompleted()
                    },
                    Response.ErrorListener { error ->
                        logger.e(TAG, "$serviceTag request to $url failed", error)
                        subject.onError(error)
                    }) {
                override fun getHeaders(): MutableMap<String, String> = allHeaders.toMutableMap()
                override fun getBodyContentType(): String = bodyContentType
                override fun getBody(): ByteArray? = body?.toByteArray(Charsets.UTF_8)
            }
            request.tag = serviceTag
            request.setShouldCache(false)
            // With zero retries a timeout goes straight to the error listener instead of
            // resending.
            request.retryPolicy = DefaultRetryPolicy(timeoutMillis(), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
            logger.d(TAG, "$serviceTag request: $url")
            requestQueue.add(request)
            subject.asObservable()
        }
    }

    /**
     * Any exception from the configuration falls back to Volley's default timeout.
     */
    private fun timeoutMillis(): Int = try {
        environmentConfig.getNetworkTimeoutMillis()
    } catch (e: Exception) {
        DefaultRetryPolicy.DEFAULT_TIMEOUT_MS
    }

    private fun defaultHeaders(): Map<String, String> {
        // A null versionName is sent as an empty header value rather than omitted.
        val headers = mutableMapOf(HEADER_APP_VERSION to (packageInfo.versionName ?: ""))
        try {
            // Only IllegalStateException means no token, and the request then goes out without
            // Authorization; other exceptions escape into the Observable as errors.
            headers[HEADER_API_AUTH_TOKEN] = environmentConfig.getApiAuthToken()
        } catch (e: IllegalStateException) {
            logger.d(TAG, "no api auth token configured")
        }
        return headers
    }

    private fun withQuery(url: String, payload: Map<String, String>?): String {
        if (payload.isNullOrEmpty()) return url
        val builder = android.net.Uri.parse(url).buildUpon()
        payload.forEach { (key, value) -> builder.appendQueryParameter(key, value) }
        return builder.build().toString()
    }

    companion object {
        val TAG: String = NetworkService::class.java.simpleName
        const val CONTENT_TYPE_JSON = "application/json"
        const val HEADER_USER_AGENT = "User-Agent"
        const val HEADER_API_AUTH_TOKEN = "Authorization"
        const val HEADER_APP_VERSION = "X-App-Version"
    }
}
