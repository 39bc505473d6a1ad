/*
 * Resolves ICAO airport codes to English city names through the in-flight AirportInfoV1 service,
 * which it creates on first use and then caches. Calls run one at a time: a flag and a queue,
 * guarded by one lock, let a single request run while later calls wait as deferred closures. The
 * wrapped callbacks clear the flag and start the next queued call. A result counts as a success
 * only when every requested code produced a city name.
 */
package aero.panasonic.companion.model.flight

import aero.panasonic.companion.model.media.parsing.NodeUtils
import aero.panasonic.inflight.services.IInFlightCallback
import aero.panasonic.inflight.services.InFlight
import aero.panasonic.inflight.services.airportinfo.AirportInfoV1

import android.content.Context

import com.fasterxml.jackson.databind.ObjectMapper

import java.util.ArrayDeque

import javax.inject.Inject

import org.json.JSONArray
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class AirportInfoProviderV1 @Inject constructor(
        private val context: Context,
        private val inFlight:InFlight,
        private val mapper: ObjectMapper
) : AirportInfoProvider {
    /**
     * Null until the first successful init; after that, requests use this instance and skip
     * initialization.
     */
    private var airportInfoV1: AirportInfoV1? = null;

    /**
     * Holds calls that arrived while a request was running, taken oldest first; it is guarded
     * together with requestInProgress by synchronizing on this deque.
     */
    private val pendingRequests = ArrayDeque<() -> Unit>()
    private var requestInProgress = false

    override fun request(values: List<String>,
                         listener: (List<String>) -> Unit, errorListener: () -> Unit) {
        // The service holds a single response listener, so one request runs at a time and later
        // calls wait until the current one completes.
        synchronized(pendingRequests) {
            // A busy provider queues a closure that replays the whole call, so when it is dequeued
            // it goes through this check again and claims the flag.
            if (requestInProgress) {
                pendingRequests.add { request(values, listener, errorListener) }
                return
            }
            requestInProgress = true
        }
        // Both callbacks are wrapped so the next queued request starts only after the caller's
        // callback returns. For example, with A running and B and C queued, A's result clears the
        // flag, B claims it, and C keeps waiting.
        val listener: (List<String>) -> Unit = { listener(it); finishRequest() }
        val errorListener: () -> Unit = { errorListener(); finishRequest() }
        airportInfoV1?.let {
            it.setAirportInfoResponseListener(object: AirportInfoV1.AirportInfoResponseListener{
                override fun onAirportInfoReceived(data: JSONArray?, notFoundIcaoIds: MutableList<String>?) {
                    val cities = ArrayList<String>()
                    data?.let {
                        val tree = mapper.readTree(data.toString())
                        tree.forEach {
                            val cityNode = it?.get("city")?.get("en")
                            NodeUtils.nodeToString(cityNode)?.let { cities.add(it) }
                        }
                        // Entries whose city.en text resolves to null are skipped, so three codes
                        // that yield only two names are reported through errorListener rather than
                        // as a partial list.
                        if (cities.size == values.size)
                            listener(cities)
                        else
                            errorListener()
                    } ?: finishRequest()
                }

                override fun onAirportInfoError(data: AirportInfoV1.AirportInfoError?) {
                    LOG.error("Error receiving airport info=${data?.name}")
                    errorListener()
                }
            })
            it.requestCityNamesByIcao(values)
        } ?: AirportInfoV1.initService(context,object: IInFlightCallback{
            override fun onInitServiceComplete(service: Any?, key: String?) {
                if (service is AirportInfoV1){
                    airportInfoV1 = service

                    airportInfoV1?.let {
                        it.setAirportInfoResponseListener(object: AirportInfoV1.AirportInfoResponseListener{
                            override fun onAirportInfoReceived(data: JSONArray?, notFoundIcaoIds: MutableList<String>?) {
                                val cities = ArrayList<String>()
                                data?.let {
                                    val tree = mapper.readTree(data.toString())
                                    tree.forEach {
                                        val cityNode = it?.get("city")?.get("en")
                                        NodeUtils.nodeToString(cityNode)?.let { cities.add(it) }
                                    }
                                    if (cities.size == values.size)
                                        listener(cities)
                                    else
                                        errorListener()
                                } ?: finishRequest()
                            }

                            override fun onAirportInfoError(data: AirportInfoV1.AirportInfoError?) {
                                LOG.error("Error receiving airport info=${data?.name}")
                                errorListener()
                            }
                        })
                        it.requestCityNamesByIcao(values)
                    } ?: errorListener()
                } else {
                    // Init returned something other than AirportInfoV1; the wrapped error callback
                    // also frees the queue for the next caller.
                    errorListener()
                }
            }

            // An init failure leaves airportInfoV1 null, so the next request tries initialization
            // again.
            override fun onInitServiceFailed(key: String?, error: InFlight.Error?) {
                LOG.error("Error initializing AirportInfoV1=${error?.name}")
                errorListener()
            }
        },inFlight)
    }

    /**
     * Hands the AirportInfoV1 service to the listener, initializing it first if needed.
     */
    private fun requestAirportInfoV1(listener: (airportInfoV1:AirportInfoV1) -> Unit,
                                     errorListener: () -> Unit) {
        airportInfoV1?.let {
            listener(it)
        } ?: AirportInfoV1.initService(context,object: IInFlightCallback{
            override fun onInitServiceComplete(service: Any?, key: String?) {
                if (service is AirportInfoV1){
                    airportInfoV1 = service
                    airportInfoV1?.let {listener(it)} ?: errorListener()
                } else {
                    errorListener()
                }
            }
            override fun onInitServiceFailed(key: String?, error: InFlight.Error?) {
                LOG.error("Error initializing AirportInfoV1=${error?.name}")
                errorListener()
            }
        },inFlight)
    }

    /**
     * Clears the flag and takes the next waiting call under the lock, then runs that call after
     * the lock is released.
     */
    private fun finishRequest() {
        val next = synchronized(pendingRequests) {
            requestInProgress = false
            pendingRequests.poll()
        }
        next?.invoke()
    }

    companion object {
        private val LOG: Logger = LoggerFactory.getLogger(AirportInfoProviderV1::class.java)
    }
}
