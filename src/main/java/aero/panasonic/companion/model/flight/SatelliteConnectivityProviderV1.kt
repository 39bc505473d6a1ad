/*
 * Answers ground-link queries through an ExConnect service that is created lazily, and passes its
 * connectivity-change events on to registered listeners. requestConnectivity goes through
 * getExConnect. On the first call, getExConnect starts the service asynchronously, caches it,
 * hands it to the caller and subscribes this object to change events. Later calls reuse the cached
 * service. Change events carry no status to listeners, so listeners must call requestConnectivity
 * again to learn the new state.
 */
package aero.panasonic.companion.model.flight

import aero.panasonic.companion.concurrent.UiExecutor
import aero.panasonic.companion.model.flight.SatelliteConnectivityProvider.StatusChangeListener
import aero.panasonic.inflight.services.IInFlightCallback
import aero.panasonic.inflight.services.InFlight
import aero.panasonic.inflight.services.exconnect.v1.ExConnect
import aero.panasonic.inflight.services.exconnect.v1.GroundConnectivityStatus

import android.content.Context

import javax.inject.Inject

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class SatelliteConnectivityProviderV1 @Inject constructor(
        private val context: Context,
        private val inFlight: InFlight,
        private val uiExecutor: UiExecutor
) : SatelliteConnectivityProvider,
        ExConnect.GroundConnectivityStatusChangedListener {

    /**
     * Null until the first successful init callback, and assigned only there.
     */
    private var exConnect: ExConnect? = null

    /**
     * Plain list, so registering the same listener twice notifies it twice, and each remove drops
     * one entry.
     */
    private val listeners = ArrayList<StatusChangeListener>()

    override fun requestConnectivity(
        listener: (Boolean) -> Unit,
        errorListener: () -> Unit
    ) {
        getExConnect(
                {
                    // Uses a new callback object for each request, so errors from this query reach
                    // this caller's errorListener rather than onExConnectError.
                    it.getGroundConnectivityStatus(object: ExConnect.GroundConnectivityStatusRequestListener {
                        override fun onGroundConnectivityStatusReceived(groundConnectivityStatus: GroundConnectivityStatus) {

                            listener.invoke(groundConnectivityStatus.isGroundLinkUp)

                        }
                        override fun onExConnectError(error: ExConnect.Error) {
                            LOG.error("Error requesting connectivity status={}", error.name)
                            errorListener.invoke()
                        }
                    })
                },
                errorListener
        )
    }

    // Initializes the ExConnect service on first use and reuses it afterwards
    private fun getExConnect(listener: (ExConnect) -> Unit, errorListener: () -> Unit) {
        if (exConnect == null) {
            ExConnect.initService(
                    context,
                    object: IInFlightCallback {
                        override fun onInitServiceFailed(message: String?, error: InFlight.Error?) {
                            LOG.error("Error initializing ExConnect={}", error?.name)
                            errorListener.invoke()
                        }

                        override fun onInitServiceComplete(service: Any?, message: String?) {
                            // Any service that is not an ExConnect leaves the field null and calls
                            // neither listener.
                            if (service is ExConnect) {
                                exConnect = service
                                exConnect?.run { listener.invoke(this) } ?: errorListener.invoke()
                                // Runs after the caller has been served, and subscribes this
                                // object to change events on the service that was just cached.
                                exConnect?.setGroundConnectivityStatusChangedListener(this@SatelliteConnectivityProviderV1)
                            }
                        }
                    },
                    inFlight
            )
        } else {
            // Reuses the cached service; the elvis fallback runs only if the field is null at this
            // point.
            exConnect?.run { listener.invoke(this) } ?: errorListener.invoke()
        }
    }

    override fun registerListener(listener: StatusChangeListener) {
        listeners.add(listener)
    }

    override fun unregisterListener(listener: StatusChangeListener) {
        listeners.remove(listener)
    }

    private fun refreshListeners() {
        listeners.forEach { it.onConnectivityStatusChange() }
    }

    /**
     * Ignores the event type, so every kind of change triggers the same refresh.
     */
    override fun onGroundConnectivityStatusChanged(exConnectEventType: ExConnect.ExConnectEventType) {
        refreshListeners()
    }

    override fun onExConnectError(error: ExConnect.Error) {
        // Only logs the error; registered listeners are not told about errors on the change
        // stream.
        LOG.error("Error refreshing exConnect status={}", error.name)
    }

    companion object {
        internal val LOG: Logger = LoggerFactory.getLogger(SatelliteConnectivityProviderV1::class.java)
    }
}
