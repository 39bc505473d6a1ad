/*
 * Lazily creates one ServiceDiscoveryV1 through the in-flight services library and caches it for
 * later callers. The callback overloads funnel into the listener-interface version, and
 * getServiceDiscovery wraps the same path in an Rx Maybe that ends with either a success or an
 * error. A failed initialization leaves the cache empty, so the next call tries again.
 */
package aero.panasonic.companion.model.system

import aero.panasonic.inflight.services.IInFlightCallback
import aero.panasonic.inflight.services.InFlight
import aero.panasonic.inflight.services.servicediscovery.ServiceDiscoveryV1
import android.content.Context
import io.reactivex.Maybe
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ServiceDiscoveryInitializer @Inject constructor(
        private val context: Context,
        private val inFlight: InFlight,
) {

    /**
     * Set only from the init callback after a successful initialization, and read inside the
     * synchronized block.
     */
    private var serviceDiscoveryV1: ServiceDiscoveryV1? = null

    fun getServiceDiscovery(): Maybe<ServiceDiscoveryV1> {
        return Maybe.create { emitter ->
            init({ emitter.onSuccess(it) }, { emitter.onError(it) })
        }
    }

    fun init(listener: (ServiceDiscoveryV1) -> Unit, errorListener: (Throwable) -> Unit) {
        init(object : SuccessListener {
            override fun onSuccess(serviceDiscoveryV1: ServiceDiscoveryV1) {
                listener(serviceDiscoveryV1)
            }
        }, object : ErrorListener {
            override fun onError(error: String) {
                // The library's error text is wrapped in an IllegalStateException so that
                // Throwable-based callers receive an exception.
                errorListener(IllegalStateException(error))
            }
        })
    }

    fun init(listener: SuccessListener, errorListener: ErrorListener) {
        synchronized(this) {
            val sdV1 = serviceDiscoveryV1
            if (sdV1 == null) {
                ServiceDiscoveryV1.initService(context, object : IInFlightCallback {
                    override fun onInitServiceComplete(service: Any?, serviceName: String?) {
                        if (service != null && service is ServiceDiscoveryV1) {
                            serviceDiscoveryV1 = service
                            listener.onSuccess(service)
                        } else {
                            errorListener.onError("Error initializing ServiceDiscoveryV1")
                        }
                    }

                    override fun onInitServiceFailed(name: String?, error: InFlight.Error?) {
                        // When error is null, the message ends in "null".
                        errorListener.onError("Error initializing ServiceDiscoveryV1: ${error?.name}")
                    }
                }, inFlight)
            } else {
                // On the cached path, the listener runs synchronously on the calling thread while
                // the lock is still held.
                listener.onSuccess(sdV1)
            }
        }
    }

    interface SuccessListener {
        fun onSuccess(serviceDiscoveryV1: ServiceDiscoveryV1 )
    }

    interface ErrorListener {
        fun onError(error: String)
    }
}
