/*
 * Tracks which inflight system services are enabled by obtaining a SystemServiceV1 instance
 * through InFlight, caching it, and turning its available-services list into a map from service
 * code to enabled flag. Once the service is initialized, its list-changed, info-error and
 * state-changed callbacks all route into notifyChange. notifyChange rebuilds the map on the
 * background executor and hands it to each registered listener on the UI executor. The cached
 * systemServiceV1 is the shared state: notifyChange does nothing until it is set, and
 * getEnabledServices either reads it directly or starts initialization itself.
 */
package aero.panasonic.companion.model.system

import aero.panasonic.companion.concurrent.UiExecutor
import aero.panasonic.inflight.services.IInFlightCallback
import aero.panasonic.inflight.services.InFlight
import aero.panasonic.inflight.services.servicecontrol.SystemServiceV1
import android.content.Context
import java.util.concurrent.Executor
import javax.inject.Inject
import javax.inject.Singleton
import org.slf4j.Logger
import org.slf4j.LoggerFactory

@Singleton
class ServicesProvider @Inject constructor(
    private val context: Context,
    private val inFlight: InFlight,
    private val backgroundExecutor: Executor,
    internal val uiExecutor: UiExecutor
) {

    /**
     * Receives the full code-to-enabled map, not only the entries that changed, and is called on
     * the UI executor.
     */
    interface OnServicesChangeListener {
        fun onServicesChange(services: Map<String, Boolean>)
    }

    /**
     * Set by whichever initialization callback completes first; while it is null no notification
     * is sent and getEnabledServices starts an initialization.
     */
    internal var systemServiceV1: SystemServiceV1? = null
    internal val listeners = mutableListOf<OnServicesChangeListener>()

    companion object {

        private val LOG: Logger = LoggerFactory.getLogger(ServicesProvider::class.java)
        // Codes treated as disabled when a services map has no entry for them; every other missing
        // code counts as enabled.
        private val DEFAULT_OFF_SERVICES = mutableListOf<String>()

        init {
            DEFAULT_OFF_SERVICES.add("svcPedBcastMap")
            DEFAULT_OFF_SERVICES.add("svcPedCoreBcastMap")
        }

        /**
         * Utility method for retrieving a service state for a particular service code, defaulting to
         * the value that we want if the service is not supposed to be found on the results map.
         * Implementation details aside, this method is defensive against values being missing.
         *
         * @param serviceCode the [String] code for the service
         * @param services map of the services to which the entry should belong
         * @return the service state
         */
        fun isServiceEnabled(serviceCode: String, services: Map<String, Boolean>): Boolean {
            // An explicit entry always wins. For example, with an empty map svcPedBcastMap gives
            // false while any other code gives true, and a map holding svcPedBcastMap=true gives
            // true.
            return services[serviceCode] ?: !DEFAULT_OFF_SERVICES.contains(serviceCode)
        }
    }

    private fun requestSDKService(
        listener: (service: SystemServiceV1) -> Unit,
        errorListener: () -> Unit
    ) {
        // The listener returns Unit, which is never null, so with a cached service the listener
        // runs once and the method returns without starting SDK initialization.
        systemServiceV1?.let {
            if (listener(it) != null) {
                return
            }
        }

        SystemServiceV1.initService(context, object : IInFlightCallback {
            override fun onInitServiceFailed(name: String?, error: InFlight.Error?) {
                LOG.error("Error initializing SystemServiceV1: ${error?.name}")
                errorListener.invoke()
            }

            override fun onInitServiceComplete(service: Any?, name: String?) {

                // Only a SystemServiceV1 result is accepted; any other object, including null, is
                // logged and reported through errorListener.
                if (service is SystemServiceV1) {
                    systemServiceV1 = service

                    systemServiceV1?.let {
                        listener(it)
                        // Listeners get an initial snapshot right after the service is cached,
                        // before the change callbacks below are registered.
                        notifyChange()

                        it.setAvailableServicesListChangedListener(object :
                            SystemServiceV1.AvailableServicesListChangedListener {
                            override fun onAvailableServicesListChanged(services: MutableList<out SystemServiceV1.SystemServiceInfo>) {
                                notifyChange()
                            }

                            override fun onSystemServiceInfoError(systemServiceInfoError: SystemServiceV1.SystemServiceInfoError) {
                                notifyChange()
                            }
                        })

                        it.setServiceStateChangedListener(object :
                            SystemServiceV1.ServiceStateChangedListener {
                            override fun onServiceStateChanged(info: SystemServiceV1.SystemServiceInfo) =
                                notifyChange()
                        })
                    } ?: run {
                        errorListener()
                    }
                } else {
                    LOG.error("Error initializing SystemServiceV1 service")
                    errorListener()
                }
            }
        }, inFlight);
    }

    internal fun notifyChange() {
        if (systemServiceV1 == null) {
            return
        }

        // The map is built off the UI thread and then posted back, so listeners run on the UI
        // executor and all of them receive the same map instance.
        backgroundExecutor.execute {
            val services = getEnabledServices()
            uiExecutor.execute {
                listeners.forEach { it.onServicesChange(services) }
            }
        }
    }

    /**
     * Guards against null codes or states coming from the SDK's Java objects. Entries that fail
     * this check are left out of the map, so isServiceEnabled falls back to its defaults for them.
     */
    internal fun isValid(it: SystemServiceV1.SystemServiceInfo?) =
        (it != null && it.serviceCode != null && it.serviceState != null)

    fun getEnabledServices(): Map<String, Boolean> {
        val services = HashMap<String, Boolean>()

        systemServiceV1?.let {
            it.availableServicesList.forEach { serviceInfo ->
                if (isValid(serviceInfo)) {
                    val serviceCode = serviceInfo.serviceCode
                    // A service counts as enabled only when its state is ENABLED; any other state
                    // maps to false.
                    services[serviceCode] =
                        serviceInfo.serviceState == SystemServiceV1.ServiceState.ENABLED
                }
            }

            return services
        }

        // Service not initialized yet: the returned map is filled once initialization completes.
        SystemServiceV1.initService(context, object : IInFlightCallback {
            override fun onInitServiceFailed(name: String?, error: InFlight.Error?) {
                LOG.error("Error initializing SystemServiceV1: ${error?.name}")
            }

            override fun onInitServiceComplete(service: Any?, name: String?) {

                if (service is SystemServiceV1) {
                    // Caching here means later calls take the direct path above instead of
                    // initializing again.
                    systemServiceV1 = service

                    systemServiceV1?.let {

                        it.availableServicesList.forEach { serviceInfo ->

                            if (isValid(serviceInfo)) {

                                val serviceCode = serviceInfo.serviceCode

                                services[serviceCode] =
                                    serviceInfo.serviceState == SystemServiceV1.ServiceState.ENABLED
                            }
                        }

                        // Listeners are notified as well as the returned map being filled, because
                        // the caller may already have read that map while it was still empty.
                        notifyChange()

                        it.setAvailableServicesListChangedListener(object :
                            SystemServiceV1.AvailableServicesListChangedListener {
                            override fun onAvailableServicesListChanged(services: MutableList<out SystemServiceV1.SystemServiceInfo>) {
                                notifyChange()
                            }

                            override fun onSystemServiceInfoError(systemServiceInfoError: SystemServiceV1.SystemServiceInfoError) {
                                notifyChange()
                            }
                        })

                        it.setServiceStateChangedListener(object :
                            SystemServiceV1.ServiceStateChangedListener {
                            override fun onServiceStateChanged(info: SystemServiceV1.SystemServiceInfo) =
                                notifyChange()
                        })
                    }
                } else {
                    LOG.error("Error initializing SystemServiceV1 service")
                }
            }
        }, inFlight);

        return services
    }

    /**
     * Adds a [OnServicesChangeListener] to the broadcasted ones.
     *
     * @param listener the listener implementation
     */
    fun addListener(listener: OnServicesChangeListener) {
        // There is no duplicate check, so adding the same listener twice makes it receive each
        // change twice.
        listeners.add(listener)
    }

    /**
     * Removes a [OnServicesChangeListener] from the broadcasted ones.
     *
     * @param listener the listener implementation
     */
    fun removeListener(listener: OnServicesChangeListener) {
        // If the listener was added more than once, only one occurrence is removed.
        listeners.remove(listener)
    }
}
