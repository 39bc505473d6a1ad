package aero.panasonic.companion.model.network

import aero.panasonic.companion.model.system.ServiceDiscoveryInitializer
import aero.panasonic.companion.model.system.ServiceDiscoveryInitializer.ErrorListener
import aero.panasonic.companion.model.system.ServiceDiscoveryInitializer.SuccessListener
import aero.panasonic.inflight.services.servicediscovery.ServiceDiscoveryV1
import aero.panasonic.inflight.services.servicediscovery.ServiceDiscoveryV1.ServerStatusChangedListener
import java.util.Collections
import javax.inject.Inject
import javax.inject.Singleton
import org.slf4j.LoggerFactory

@Singleton
class ServerAvailableProvider @Inject constructor(
  private val serviceDiscoveryInitializer: ServiceDiscoveryInitializer
) {

  private var isInitializing: Boolean = false
  private var serviceDiscoveryV1: ServiceDiscoveryV1? = null
  private val listeners = Collections.synchronizedList(mutableListOf<ServerAvailableListener>())
  private val pendingInitListeners = Collections
      .synchronizedList(mutableListOf<(ServiceDiscoveryV1) -> Unit>())
  private val pendingInitErrorListeners = Collections.synchronizedList(mutableListOf<() -> Unit>())

  companion object {
    private val LOG = LoggerFactory.getLogger(ServerAvailableProvider::class.java)
  }

  interface ServerAvailableListener {
    /**
     * Get notified whenever the server status changes.
     *
     * @param serverAvailable true if the server is available
     */
    fun serverStatusReceived(serverAvailable: Boolean)
  }

  /**
   * Check if the server is reachable.
   *
   * @param listener callback passthru for server reachability
   */
  fun isServerAvailable(listener: (Boolean) -> Unit) {
    // An initialization error is reported as the server being unavailable.
    requestServiceDiscovery(
        listener = { listener(it.isServerAvailable()) },
        errorListener = { listener(false) }
    )
  }

  /**
   * Register a listener to be notified whenever the server status changes.
   *
   * @param listener listener to be notified
   */
  fun registerListener(listener: ServerAvailableListener) {
    synchronized(listeners) {
      listeners.add(listener)
    }

    // Only the change from zero to one listener installs the single status callback, which then
    // fans out to every registered listener.
    if (listeners.size == 1) {
      requestServiceDiscovery({ serviceDiscoveryV1 ->
        serviceDiscoveryV1.setServerStatusChangedListener(object : ServerStatusChangedListener {
          override fun onServerStatusChangedListener(serverAvailable: Boolean) {
            notifyListeners(serverAvailable)
          }
        })
      })
    }
  }

  /**
   * Unregister a listener from being notified whenever the server status changes.
   *
   * @param listener listener to remove
   */
  fun unregisterListener(listener: ServerAvailableListener) {
    synchronized(listeners) {
      listeners.remove(listener)
    }

    // When the last listener leaves, the status callback is detached. This may start
    // initialization just to clear it.
    if (listeners.size == 0) {
      requestServiceDiscovery({ serviceDiscoveryV1 ->
        serviceDiscoveryV1.setServerStatusChangedListener(null)
      })
    }
  }

  /**
   * Notify registered listeners that the server status has changed.
   *
   * @param serverAvailable true if the server is available
   */
  private fun notifyListeners(serverAvailable: Boolean) {
    synchronized(listeners) {
      listeners.forEach { listener ->
        listener.serverStatusReceived(serverAvailable)
      }
    }
  }

  /**
   * Request the [ServiceDiscoveryV1] to make an api request. An error callback is optional and
   * will only be provided if the ServiceDiscoveryV1 has not been initialized yet.
   *
   * @param listener callback to the request being made
   * @param errorListener callback to a service discovery error
   */
  private fun requestServiceDiscovery(
    listener: (ServiceDiscoveryV1) -> Unit,
    errorListener: () -> Unit = {}
  ) {
    val serviceDiscoveryV1 = this.serviceDiscoveryV1
    // The listener runs as a side effect of this check. It returns Unit, which is never null, so
    // initialization starts only when no instance is cached yet.
    if (serviceDiscoveryV1 == null || listener(serviceDiscoveryV1) == null) {
      initService(listener, errorListener)
    }
  }

  private fun initService(listener: (ServiceDiscoveryV1) -> Unit, errorListener: () -> Unit) {
    synchronized(pendingInitListeners) {
      pendingInitListeners += listener
    }

    synchronized(pendingInitErrorListeners) {
      pendingInitErrorListeners += errorListener
    }

    // Callbacks are queued before this check, so callers arriving while an init is in flight wait
    // for that same init and do not start a second one.
    if (!isInitializing) {
      LOG.debug("Initializing ServiceDiscoveryV1")
      isInitializing = true
      serviceDiscoveryInitializer.init(
          object : SuccessListener {
            override fun onSuccess(serviceDiscoveryV1: ServiceDiscoveryV1) {
              // The instance is cached before the queued callbacks run, so a callback that
              // re-enters requestServiceDiscovery uses it directly.
              this@ServerAvailableProvider.serviceDiscoveryV1 = serviceDiscoveryV1
              notifyInitListeners(serviceDiscoveryV1)
              this@ServerAvailableProvider.isInitializing = false
              LOG.debug("Initialized ServiceDiscoveryV1")
            }
          },
          object : ErrorListener {
            override fun onError(error: String) {
              LOG.error("Error initializing ServiceDiscoveryV1={}", error)
              notifyInitErrorListeners()
              this@ServerAvailableProvider.isInitializing = false
            }
          })
    }
  }

  private fun notifyInitListeners(serviceDiscoveryV1: ServiceDiscoveryV1) {
    synchronized(pendingInitListeners) {
      pendingInitListeners.forEach { listener ->
        listener(serviceDiscoveryV1)
      }
      // Clearing after the run makes each queued callback fire only once per init.
      pendingInitListeners.clear()
    }
  }

  @Synchronized
  private fun notifyInitErrorListeners() {
    synchronized(pendingInitErrorListeners) {
      pendingInitErrorListeners.forEach { listener ->
        listener()
      }
      // Each error callback fires once. A later request queues a fresh one.
      pendingInitErrorListeners.clear()
    }
  }

}
