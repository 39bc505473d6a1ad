package au.com.calretec.qstreaming.modules.valnovia.runway.network.interceptors

import timber.log.Timber
import java.io.IOException
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

/**
 * An OkHttp interceptor that implements exponential backoff for failed requests.
 *
 * Failed requests are retried after an exponentially increasing delay.
 * Each delay is the previous one multiplied by backoffFactor, capped at maxDelayMs.
 *
 * @property maxRetries Maximum number of retry attempts
 * @property initialDelayMs Initial delay in milliseconds before the first retry
 * @property maxDelayMs Maximum delay in milliseconds between retries
 * @property backoffFactor Multiplicative factor for increasing the delay
 * @property delayFn Suspending function used to wait between attempts
 */
class ExponentialBackoffInterceptor(
    private val maxRetries: Int = 6,
    private val initialDelayMs: Long = 1000L,
    private val maxDelayMs: Long = 10000L,
    private val backoffFactor: Double = 2.0,
    private val delayFn: suspend (Long) -> Unit = { delay(it) }
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var currentDelayMs = initialDelayMs
        // Set only in the catch, so it stays null when every attempt got a non-2xx response, and
        // the thrown IOException then has no cause.
        var exception: Throwable? = null

        // Runs maxRetries + 1 attempts in total: the first call plus maxRetries retries. A
        // maxRetries of 0 gives a single attempt with no wait.
        for (attemptCount in 0..maxRetries) {
            var responseOrNull: Response? = null
            try {
                Timber.d("ExponentialBackoff: Attempt $attemptCount of $maxRetries for ${request.url}")

                // Execute the request
                val response = chain.proceed(request)
                responseOrNull = response

                // If the request is successful (or a web-socket upgrade was accepted: 101), return it
                if (response.isSuccessful || response.code == 101) {
                    Timber.d("ExponentialBackoff: Request completed successfully with code ${response.code}")
                    return response
                }
                Timber.d("ExponentialBackoff: Got unsuccessful response (${response.code}), will retry if attempts remain")
                // The unsuccessful body must be closed before proceed is called again, so its
                // connection is released.
                response.close()
            } catch (e: Throwable) {
                exception = e
                Timber.e("ExponentialBackoff: Attempt $attemptCount failed with exception: ${e.message}")
                responseOrNull?.close()
            }

            // Wait before retrying, then grow the delay up to maxDelayMs
            if (attemptCount < maxRetries) {
                Timber.d("ExponentialBackoff: Delaying for $currentDelayMs ms before next attempt")
                // intercept is synchronous, so each wait blocks the calling thread for its full
                // length.
                runBlocking {
                    delayFn(currentDelayMs)
                }
                // With the defaults the waits are 1000, 2000, 4000, 8000, 10000 and 10000 ms,
                // since 8000 × 2 = 16000 is capped at 10000.
                currentDelayMs = (currentDelayMs * backoffFactor).toLong().coerceAtMost(maxDelayMs)
            }
        }

        Timber.d("ExponentialBackoff: All $maxRetries retry attempts exhausted")
        // If all retries failed, throw with the last exception, if any, as the cause
        throw IOException("Request failed after $maxRetries retries", exception)
    }
}
