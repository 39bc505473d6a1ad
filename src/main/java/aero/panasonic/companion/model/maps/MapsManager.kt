/*
 * Connects to the in-flight broadcast map service asynchronously, then wires its listeners so that
 * the largest offered image resolution is chosen. Each map bitmap goes to the caller's mapUpdated
 * callback and each error goes to mapError. The service object is kept in broadcastMap once
 * initialization completes, and cancelMapUpdates acts only through that field.
 */
package aero.panasonic.companion.model.maps

import aero.panasonic.inflight.services.IInFlightCallback
import aero.panasonic.inflight.services.InFlight
import aero.panasonic.inflight.services.map.BroadcastMapV1
import android.content.Context
import android.graphics.Bitmap
import java.util.Collections
import javax.inject.Inject
import org.slf4j.LoggerFactory

class MapsManager @Inject constructor(
    private val context: Context,
    private val inFlight: InFlight)
{
    /**
     * Stays null until onInitServiceComplete runs, so calling cancelMapUpdates before then does
     * nothing.
     */
    private var broadcastMap: BroadcastMapV1? = null

    fun requestMapUpdates(
        mapUpdated: (Bitmap) -> Unit,
        mapError: (BroadcastMapV1.Error) -> Unit)
    {
        BroadcastMapV1.initService(context, object : IInFlightCallback {
            override fun onInitServiceComplete(serviceObject: Any?, serviceName: String?) {
                broadcastMap = serviceObject as BroadcastMapV1
                setupMapListener(broadcastMap!!, mapUpdated, mapError)
                LOG.debug("Initialized BroadcastMapV1")
            }

            override fun onInitServiceFailed(serviceName: String?, error: InFlight.Error?) {
                // An initialization failure is only logged, and mapError is not called.
                LOG.debug("Error initializing BroadcastMapV1/nError={}", error?.name)
            }
        }, inFlight)
    }

    fun cancelMapUpdates() {
        // Turns off image reception and detaches both listeners, so no more callbacks are
        // delivered.
        broadcastMap?.setFlightMapImageUpdatesRcvEnabled(false)
        broadcastMap?.setFlightMapImageAvailableResolutionChangedListener(null)
        broadcastMap?.setFlightMapImageReadyListener(null)
    }

    private fun setupMapListener(
        broadcastMap: BroadcastMapV1,
        mapUpdated: (Bitmap) -> Unit,
        mapError: (BroadcastMapV1.Error) -> Unit)
    {
        broadcastMap.setFlightMapImageUpdatesRcvEnabled(true)

        // Orders resolutions by pixel area; for example, 800x600 (480000) sorts before 1024x768
        // (786432).
        val cmp = kotlin.Comparator<BroadcastMapV1.FlightMapImageResolution> { l, r ->
            val leftArea = l!!.height * l.width
            val rightArea = r!!.height * r.width
            java.lang.Float.compare(leftArea.toFloat(), rightArea.toFloat())
        }

        broadcastMap.setFlightMapImageAvailableResolutionChangedListener(object : BroadcastMapV1.FlightMapImageAvailableResolutionChangedListener {
            override fun onFlightMapImageAvailableResolutionChanged(resolutions: ArrayList<BroadcastMapV1.FlightMapImageResolution>) {
                // An empty list is ignored, and the current resolution stays as it is.
                if (resolutions.isNotEmpty()) {
                    //Sort the resolutions to set our current resolution to the largest one possible.
                    Collections.sort(resolutions, cmp)
                    // After an ascending sort, the last element has the largest area.
                    broadcastMap.setFlightMapImageCurrentResolution(resolutions[resolutions.size - 1])
                }
            }

            // Errors from both listeners go to the same mapError callback.
            override fun onFlightMapError(error: BroadcastMapV1.Error) {
                mapError(error)
            }
        })

        broadcastMap.setFlightMapImageReadyListener(object : BroadcastMapV1.FlightMapImageReadyListener {
            override fun onFlightMapImageReady(map: Bitmap) {
                mapUpdated(map)
            }

            override fun onFlightMapError(error: BroadcastMapV1.Error) {
                mapError(error)
            }
        })
    }

    companion object {
        private val LOG = LoggerFactory.getLogger(MapsManager::class.java)
    }
}
