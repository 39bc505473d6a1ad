/*
 * Reports whether the app is connected by joining a server-availability signal with a tail-number
 * check. A connection counts only when the server is available and the current flight's tail
 * number is non-null and passes the validator. Callers ask once through ping or connected, or
 * subscribe through registerListener. The first ping both fetches the server status and registers
 * this object with the availability provider, whose later serverStatusReceived calls update
 * currentServerAvailable and fan results out to every registered listener. pingExternal stands
 * apart, running the system ping tool instead.
 */
package aero.panasonic.companion.model.network

import aero.panasonic.companion.model.flight.CurrentFlightInfoProvider

import io.reactivex.Observable
import io.reactivex.ObservableEmitter

import java.io.IOException

import javax.inject.Inject

import org.slf4j.LoggerFactory

class TailNumberNetworkDao @Inject constructor(
    private val currentFlightDataProvider: CurrentFlightInfoProvider,
    private val serverAvailableProvider: ServerAvailableProvider,
    private val tailNumberValidator: TailNumberValidator
) : NetworkDao, ServerAvailableProvider.ServerAvailableListener {

    companion object {
        private val LOG = LoggerFactory.getLogger("ConnectionDebugging")
    }

    /**
     * Listeners that receive each later server-status change until unregisterListener removes
     * them.
     */
    val listeners = mutableListOf<NetworkDao.PingListener>()
    /**
     * Last known server status; false until the first status answer or serverStatusReceived call
     * arrives.
     */
    var currentServerAvailable = false
    /**
     * Set by the first ping so the status fetch and provider registration happen only once.
     */
    var initialized = false

    override fun pingExternal(listener: NetworkDao.PingListener) {
        pingExternal { connected: Boolean -> listener.onConnectionReceived(connected) }
    }

    override fun ping(listener: NetworkDao.PingListener) {
        ping { connected: Boolean -> listener.onConnectionReceived(connected) }
    }

    override fun connected(): Observable<Boolean> {
        // Each subscription runs its own ping and emits one value; the emitter is never completed
        // or errored.
        return Observable.create { emitter: ObservableEmitter<Boolean> ->
            ping { connected: Boolean ->
                emitter.onNext(connected)
            }
        }
    }

    fun pingExternal(listener: (Boolean) -> Unit) {
        try {
            val runtime = java.lang.Runtime.getRuntime()
            // Sends one echo request; waitFor blocks the calling thread until the process exits,
            // and exit code 0 means a reply came back.
            val pingProcess = runtime.exec("/system/bin/ping -c 1 8.8.8.8")
            val pingValue = pingProcess.waitFor()

            pingProcess.destroy()

            when (pingValue) {
                0 -> listener(true)
                else -> listener(false)
            }
        } catch (exception: IOException) {
            exception.printStackTrace()
            // No ping tool to run (a JVM, a device without it): no reply came back either.
            listener(false)
        } catch (exception: InterruptedException) {
            exception.printStackTrace()
            listener(false)
        }
    }

    private fun ping(listener: (Boolean) -> Unit) {
        // On the first ping the server status is fetched before registering the listener for following updates
        if (!initialized) {
            serverAvailableProvider.isServerAvailable(object : (Boolean) -> Unit {
                override fun invoke(available: Boolean) {
                    currentServerAvailable = available

                    if (available) {
                        currentFlightDataProvider.getTailNumber(
                            {
                                listener(isTailNumberValid(it))
                            },
                            {
                                listener(false)
                            })
                    } else {
                        listener(false)
                    }
                }
            })

            serverAvailableProvider.registerListener(this)

            // Set right after the status request is made, not when it answers, so a ping before
            // the answer goes by currentServerAvailable.
            initialized = true
        } else if (currentServerAvailable) {
            currentFlightDataProvider.getTailNumber(
                {
                    listener(isTailNumberValid(it))
                },
                {
                    listener(false)
                })
        } else {
            listener(false)
        }
    }

    override fun registerListener(listener: NetworkDao.PingListener) {
        listeners.add(listener)
        // Only the new listener gets this first result; the others wait for the next status
        // change.
        ping { connected: Boolean -> listener.onConnectionReceived(connected) }
    }

    override fun unregisterListener(listener: NetworkDao.PingListener) {
        listeners.remove(listener)
    }

    override fun serverStatusReceived(serverAvailable: Boolean) {
        currentServerAvailable = serverAvailable

        if (!serverAvailable) {
            // The flight provider learns of the loss before the listeners are told false.
            currentFlightDataProvider.handleNetworkDisconnected()
        }

        notifyListeners(serverAvailable)
    }

    private fun notifyListeners(serverAvailable: Boolean) {
        if (!serverAvailable) {
            listeners.forEach { listener -> listener.onConnectionReceived(false) }
        } else {
            // One tail-number lookup serves all listeners, so every listener receives the same
            // result.
            currentFlightDataProvider.getTailNumber(
                {
                    val validTailNumber = isTailNumberValid(it)
                    listeners.forEach { listener -> listener.onConnectionReceived(validTailNumber) }
                },
                {
                    listeners.forEach { listener -> listener.onConnectionReceived(false) }
                })
        }
    }

    private fun checkTailNumber(listener: (Boolean) -> Unit) {
        currentFlightDataProvider.getTailNumber({
            listener(isTailNumberValid(it))
        }, {
            listener(false)
        })
    }

    fun isTailNumberValid(tailNumber: String?): Boolean {
        var result = false

        // A null tail number yields false without reaching the validator or the log.
        tailNumber?.let {
            result = tailNumberValidator.isTailNumberValid(it)

            LOG.debug("tailNumber = {} isValid = {}", tailNumber, result)
        }

        return result
    }
}
