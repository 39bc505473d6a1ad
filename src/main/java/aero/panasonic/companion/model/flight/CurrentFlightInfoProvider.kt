/*
 * Lazily starts the in-flight FlightDataV1 service and turns its data into a shared stream of
 * FlightInfo. Every request goes through init, which caches the service instance, queues callers
 * until the first initialization finishes, then subscribes to updates of the fields in
 * subscribeList. Each update passes through handleFlightData into a BehaviorSubject that
 * flightInfo exposes, with a closed flight mapped to FlightInfo.None. handleNetworkDisconnected
 * drops the cached instance, so the next request initializes the service again.
 */
package aero.panasonic.companion.model.flight

import aero.panasonic.companion.userdata.UserDataStore
import aero.panasonic.inflight.services.IInFlightCallback
import aero.panasonic.inflight.services.InFlight
import aero.panasonic.inflight.services.flightdata.FlightDataV1
import aero.panasonic.inflight.services.flightdata.FlightDataV1Info
import android.content.Context
import android.content.SharedPreferences
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CurrentFlightInfoProvider @Inject constructor(
    private val context: Context,
    private val inFlight: InFlight,
    private val cityNameProvider: CityNameProvider,
    private val userDataStore: UserDataStore
) {
    companion object {
        private const val CLOSED_FLIGHT_STATUS = "close"
        /**
         * Fields requested from the service after initialization; the same list is passed to
         * unsubscribe on disconnect.
         */
        internal val subscribeList: ArrayList<FlightDataV1Info> = arrayListOf(
            FlightDataV1Info.FLIGHT_NUMBER,
            FlightDataV1Info.TIME_TO_DESTINATION,
            FlightDataV1Info.DISTANCE_FROM_DEPARTURE,
            FlightDataV1Info.DISTANCE_TO_DESTINATION,
            FlightDataV1Info.ALTITUDE,
            FlightDataV1Info.CURRENT_COORDINATES,
            FlightDataV1Info.OPEN_FLIGHT,
            FlightDataV1Info.CLOSE_FLIGHT,
            FlightDataV1Info.DEPARTURE_ICAO,
            FlightDataV1Info.DESTINATION_ICAO,
            FlightDataV1Info.DEPARTURE_IATA,
            FlightDataV1Info.DESTINATION_IATA,
            FlightDataV1Info.ESTIMATED_ARRIVAL_TIME,
            FlightDataV1Info.TAIL_NUMBER
        )
    }

    /**
     * Cached service instance; null before initialization succeeds and after a disconnect, which
     * makes init start the service again.
     */
    internal var flightData: FlightDataV1? = null
    /**
     * Replays the latest FlightInfo to each new subscriber, so later subscribers see the current
     * state without another push.
     */
    internal val flightInfoSubject = BehaviorSubject.create<FlightInfo>()
    /**
     * Only incremented, so the initial push in flightInfo happens once for the lifetime of this
     * provider.
     */
    internal val subscriberCount = AtomicInteger(0)
    /**
     * Callbacks waiting for initialization to finish; the list also serves as the lock guarding
     * flightData inside init.
     */
    internal var initListeners = ArrayList<(FlightDataV1) -> Unit>()
    private val preferences = context.getSharedPreferences("WelcomeScreenPreferences", Context.MODE_PRIVATE)

    /**
     * Waits for the service, then hands out the shared subject; an initialization failure becomes
     * a single FlightInfo.None instead of an error.
     */
    fun flightInfo(): Observable<FlightInfo> {
        return flightData()
            .flatMapObservable { flightData ->
                flightInfoSubject.doOnSubscribe {
                    // Only the very first subscriber pushes the current flight data into the subject
                    if (subscriberCount.getAndIncrement() == 0) {
                        handleFlightData(flightData)
                    }
                }
            }.onErrorReturnItem(FlightInfo.None())
    }

    internal fun handleFlightData(v: FlightDataV1) {
        if (v.flightState == CLOSED_FLIGHT_STATUS) {
            flightInfoSubject.onNext(FlightInfo.None())
        } else {
            handleOpenFlightData(v)
        }
    }

    private fun handleOpenFlightData(v: FlightDataV1) {
        val originCity = cityNameProvider.getCityName(v.originIata)
        val destinationCity = cityNameProvider.getCityName(v.destinationIata)
        handleCityNames(v, originCity, destinationCity)
    }

    private fun handleCityNames(v: FlightDataV1, originCity: String, destinationCity: String) {
        val flight = Flight(v.flightNumber, v.originIata, v.destinationIata, originCity, destinationCity,
            v.timeAtTakeOff, v.originIcao, v.destinationIcao)
        val currentFlightInfo = CurrentFlightInfo(flight, v.distanceToOrigin, v.distanceToDestination, v.timeToDestination,
            v.altitude, v.estimatedArrivalTime)
        flightInfoSubject.onNext(FlightInfo.Current(currentFlightInfo))
        // The stored value defaults to "0": a first flight "AB123" differs, so it is saved and the
        // prompt flag is reset; the same number on later updates changes nothing, and an empty
        // number is never saved.
        if ((v.flightNumber.isNotEmpty()) && (preferences.getString("flightNumber", "0").equals(v.flightNumber, ignoreCase = false)
                    == false)) {
            val editor = preferences.edit()
            editor.putString("flightNumber", v.flightNumber)
            userDataStore.setShownInitialPairPrompt(false)
            editor.commit()
        }

    }

    /**
     * Adapts the callback-based init to a Maybe that succeeds with the service instance or fails
     * with the init error.
     */
    private fun flightData(): Maybe<FlightDataV1> {
        return Maybe.create { emitter ->
            init({
                emitter.onSuccess(it)
            }, {
                emitter.onError(it)
            })
        }
    }

    fun getTailNumber(listener: (String) -> Unit, errorListener: (Throwable) -> Unit) {
        init({
            listener.invoke(it.tailNumber)
        }, errorListener)
    }

    fun getFlightNumber(listener: (String) -> Unit, errorListener: (Throwable) -> Unit) {
        init({
            listener.invoke(it.flightNumber)
        }, errorListener)
    }

    /**
     * Unsubscribes before clearing so the old instance no longer pushes updates into the subject.
     */
    fun handleNetworkDisconnected() {
        flightData?.unsubscribe(subscribeList)
        flightData = null
    }

    /**
     * Delivers the service instance to listener, directly when cached or after initialization
     * completes; callers arriving during initialization are queued and served by one initService
     * call.
     */
    private fun init(listener: (FlightDataV1) -> Unit, errorListener: (Throwable) -> Unit) {
        val cached = synchronized(initListeners) {
            flightData ?: run {
                initListeners.add(listener)
                // Only the first pending listener starts the service initialization
                if (initListeners.size == 1) {
                    FlightDataV1.initService(context, object : IInFlightCallback {
                        override fun onInitServiceComplete(result: Any?, message: String?) {
                            synchronized(initListeners) {
                                // A result of another type leaves flightData null and takes the
                                // error branch below.
                                flightData = result as? FlightDataV1
                                flightData?.let { v ->
                                    initListeners.forEach {
                                        it(v)
                                    }
                                    // Emptied so that, after a disconnect, the next queued
                                    // listener again makes the size 1 and restarts initialization.
                                    initListeners.clear()
                                    v.subscribe(subscribeList, object : FlightDataV1.FlightDataListener {
                                        override fun onFlightDataChanged(v: FlightDataV1, info: FlightDataV1Info) {
                                            handleFlightData(v)
                                        }
                                    })
                                } ?: run {
                                    initListeners.clear()
                                    // Failure leaves flightData null, so the next init call starts
                                    // initialization again.
                                    errorListener.invoke(IllegalStateException("Error initializing FlightDataV1"))
                                }
                            }
                        }

                        override fun onInitServiceFailed(reason: String?, error: InFlight.Error?) {
                            synchronized(initListeners) {
                                initListeners.clear()
                            }
                            errorListener.invoke(IllegalStateException("Error initializing FlightDataV1=${error?.name}"))
                        }
                    }, inFlight)
                }
                // Null means not cached: the listener was queued and runs from
                // onInitServiceComplete instead.
                null
            }
        }
        // Cached data reaches the listener outside the lock: a listener that waits for the main
        // thread (a blocking metadata request) would otherwise hold up the main thread's own call.
        cached?.let(listener)
    }
}
