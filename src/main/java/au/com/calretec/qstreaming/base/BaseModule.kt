/*
 * Runs two background polling loops for a module. One checks the module's entertainment connection
 * through the subclass-supplied blockDetermineIFE. The other checks internet reachability with an
 * HTTPS request that expects an empty 204 reply. Each attempt runs in a new coroutine on
 * ioDispatcher, and a failed attempt waits RETRY_DURATION_IN_SECONDS before launching the next
 * one. Results land in flags read by isIFEConnected and hasInternet; initialise starts both loops.
 */
package au.com.calretec.qstreaming.base

import android.app.Application
import java.net.URL
import java.util.concurrent.TimeUnit
import javax.net.ssl.HttpsURLConnection
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.DebugLog

abstract class BaseModule(
    protected val application: Application,
    private val ioDispatcher: CoroutineDispatcher,
) {
    abstract val moduleName: String

    /**
     * Holds the result of the last attempt that returned. It keeps its previous value when
     * blockDetermineIFE throws.
     */
    protected var entertainmentAvailable: Boolean = false
    /**
     * Nothing in this class resets this to false. After success or stopEntertainmentCheck, a later
     * initialise runs one more entertainment attempt and then does not reschedule.
     */
    private var cancelEntertainmentJob: Boolean = false
    private var internetConnectionAvailable: Boolean = false

    abstract fun launch()

    private suspend fun determineEntertainmentConnection() {
        try {
            DebugLog.logger.debug("Attempting connection with $moduleName")
            val connectionSuccessful = blockDetermineIFE()
            entertainmentAvailable = connectionSuccessful

            if (connectionSuccessful) {
                DebugLog.logger.info("$moduleName available and connected")
                cancelEntertainmentJob = true
            } else {
                DebugLog.logger.info("$moduleName not available")
            }
        } catch (e: Exception) {
            // An exception leaves entertainmentAvailable untouched and still falls through to the
            // retry below.
            DebugLog.logger.error(e, "$moduleName connection attempt failed")
        } finally {
            // The finally block runs after success, false and exceptions alike, so rescheduling is
            // decided only here.
            if (!cancelEntertainmentJob) {
                delay(TimeUnit.SECONDS.toMillis(RETRY_DURATION_IN_SECONDS))
                getEntertainmentAvailabilityCheckJob().start()
            } else {
                getEntertainmentAvailabilityCheckJob().cancel()
                DebugLog.logger.info("Cancelling $moduleName job")
            }
        }
    }

    private suspend fun determineInternetConnection() {
        try {
            DebugLog.logger.debug("Attempting internet connectivity check")
            val internetAvailable = blockDetermineInternetConnectivity()
            internetConnectionAvailable = internetAvailable

            if (internetAvailable) {
                DebugLog.logger.info("Internet available and connected")
            } else {
                DebugLog.logger.info("Internet not available")
            }
        } catch (e: Exception) {
            // A thrown error, such as no network route, counts as offline so the loop keeps
            // retrying.
            internetConnectionAvailable = false
            DebugLog.logger.error(e, "Error in connectivity check")
        } finally {
            // For example, when offline the coroutine waits 3000 ms and then launches a fresh
            // check.
            if (!internetConnectionAvailable) {
                delay(TimeUnit.SECONDS.toMillis(RETRY_DURATION_IN_SECONDS))
                getInternetConnectivityCheckJob().start()
            } else {
                DebugLog.logger.info("Cancelling internet job")
                getInternetConnectivityCheckJob().cancel()
            }
        }
    }

    open fun tearDown() {}

    /**
     * Takes effect only when the current attempt finishes, because the flag is read in that
     * attempt's finally block.
     */
    fun stopEntertainmentCheck() {
        cancelEntertainmentJob = true
    }

    /**
     * starts the entertainment and internet connectivity checks
     */
    open fun initialise() {
        getEntertainmentAvailabilityCheckJob().start()
        getInternetConnectivityCheckJob().start()
    }

    fun hasInternet() = internetConnectionAvailable

    // Each call launches a new check; the check launches itself again after a delay until it succeeds.
    private fun getEntertainmentAvailabilityCheckJob(): Job = CoroutineScope(ioDispatcher).launch {
        determineEntertainmentConnection()
    }

    private fun getInternetConnectivityCheckJob(): Job = CoroutineScope(ioDispatcher).launch {
        determineInternetConnection()
    }

    /**
     * @return true if determined that the IFE connection works<br>
     */
    abstract val blockDetermineIFE: suspend () -> Boolean

    /**
     * Returns true only for response code 204 with content length 0. Any other reply, such as a
     * 200 with a body, gives false, and I/O errors propagate to determineInternetConnection.
     */
    private val blockDetermineInternetConnectivity: suspend () -> Boolean = {
        var isConnectable = false
        val connection = URL("https://connectivitycheck.gstatic.com/generate_204")
            .openConnection() as HttpsURLConnection

        with(connection) {
            requestMethod = "GET"
            useCaches = false
        }
        connection.connect()
        val contentLength = connection.contentLength
        val responseCode = connection.responseCode
        connection.disconnect()

        if (responseCode == 204 && contentLength == 0) {
            isConnectable = true
        }

        isConnectable
    }

    fun isIFEConnected(): Boolean {
        return entertainmentAvailable
    }

    companion object {
        /**
         * Converted to 3000 ms before each retry delay.
         */
        const val RETRY_DURATION_IN_SECONDS = 3L
    }
}
