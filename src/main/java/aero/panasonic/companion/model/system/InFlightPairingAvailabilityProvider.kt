/*
 * Answers whether seat pairing can be offered by chaining three asynchronous steps: initialize
 * service discovery through the shared initializer, ping the network, then scan the advertised
 * services for the wifi pairing entry. Every failure along the way, whether an initialization
 * error or a failed ping, reaches the caller's listener as false rather than as an error.
 */
package aero.panasonic.companion.model.system

import aero.panasonic.companion.model.network.NetworkDao
import aero.panasonic.inflight.services.servicediscovery.ServiceDiscoveryV1
import javax.inject.Inject
import org.slf4j.LoggerFactory

class InFlightPairingAvailabilityProvider @Inject constructor(private val serviceDiscoveryInitializer: ServiceDiscoveryInitializer, private val networkDao: NetworkDao) : PairingAvailabilityProvider {
    override fun isPairingAvailable(listener: (Boolean) -> Unit) {
        serviceDiscoveryInitializer.init({ serviceDiscoveryV1 ->
            // Only look at the available services once the network is reachable.
            networkDao.ping(object : NetworkDao.PingListener {
                override fun onConnectionReceived(connected: Boolean) {
                    if (!connected) {
                        listener(false)
                    } else {
                        // Reached only when the ping succeeds. An empty list yields false.
                        val infos = serviceDiscoveryV1.availableServices
                        val result = isPairingServiceAvailable(infos)
                        LOG.debug("pairing available: {}", result)
                        listener(result)
                    }
                }
            })
        }) { error ->
            LOG.error("Error initializing service discovery", error)
            listener(false)
        }
    }

    // The last matching service entry decides the result.
    internal fun isPairingServiceAvailable(infos: List<ServiceDiscoveryV1.ServiceInfo>): Boolean {
        var available = false
        for (info in infos) {
            if (SERVICE_NAME_WIFI_PAIRING == info.serviceName) {
                // For example, entries ENABLED then DISABLED give false, and a list with no entry
                // of this name also gives false.
                available = info.serviceState == ServiceDiscoveryV1.ServiceState.ENABLED
            }
        }
        return available
    }

    companion object {
        internal val LOG = LoggerFactory.getLogger(PairingAvailabilityProvider::class.java)
        private const val SERVICE_NAME_WIFI_PAIRING = "seat_pairing.wifi_pairing"
    }
}
