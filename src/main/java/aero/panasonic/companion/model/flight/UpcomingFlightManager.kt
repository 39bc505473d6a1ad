/*
 * Keeps at most one upcoming flight in the persistent entity store, under a fixed entity id, with
 * every field saved as a string. setUpcomingRoute writes the flight, and the savedFlight getter
 * reads it back. The getter returns null once the flight's date falls before the start of today,
 * and it deletes the stored entity at that point, so reading has a side effect. upcomingFlight()
 * emits the current value once, then emits a fresh read each time the store reports a change to
 * that entity id.
 */
package aero.panasonic.companion.model.flight

import aero.panasonic.companion.userdata.PersistentEntityManager
import io.reactivex.Observable
import java.util.HashMap
import javax.inject.Inject
import javax.inject.Singleton
import org.joda.time.DateTime

@Singleton
public class UpcomingFlightManager
@Inject
constructor(private val persistentEntityManager: PersistentEntityManager) {

    val savedFlight: UpcomingFlight?
        get() {
            val upcomingFlightEntity = persistentEntityManager.get(ENTITY_ID)
            if (upcomingFlightEntity != null) {
                // Absent keys fall back to empty strings, so a partial entity still yields a
                // flight.
                val departureIata = upcomingFlightEntity.data[KEY_DEPARTURE_IATA] as String?
                val departureString = departureIata ?: ""
                val arrivalIata = upcomingFlightEntity.data[KEY_ARRIVAL_IATA] as String?
                val arrivalString = arrivalIata ?: ""
                val flightNumber = upcomingFlightEntity.data[KEY_FLIGHT_NUMBER] as String?
                val flightNumberString = flightNumber ?: ""
                val dateVal = upcomingFlightEntity.data[KEY_DATE] as String?
                val dateNumber = (dateVal ?: "").toLong()
                val date = DateTime(dateNumber)
                // The date is compared against midnight today, not the current instant, so a
                // flight dated 09:00 today still counts when read at 15:00.
                val now = DateTime.now().withTimeAtStartOfDay()
                if (date.isAfter(now) || date.isEqual(now)) {
                    return UpcomingFlight(flightNumberString, departureString, arrivalString, dateNumber)
                } else {
                    //clear the entity
                    persistentEntityManager.remove(upcomingFlightEntity.uniqueIdentifier)
                }
            }
            return null
        }

    // The date is written as the decimal string of its millisecond value, which the savedFlight
    // getter parses back with toLong and passes to DateTime.
    fun setUpcomingRoute(upcomingFlight: UpcomingFlight) {
        val data = HashMap<String, String>()
        data[KEY_DEPARTURE_IATA] = upcomingFlight.departureIata
        data[KEY_ARRIVAL_IATA] = upcomingFlight.arrivalIata
        data[KEY_FLIGHT_NUMBER] = upcomingFlight.flightNumber
        data[KEY_DATE] = upcomingFlight.date.toString()
        val entity = PersistentEntityManager.newEntity(ENTITY_ID, data)
        persistentEntityManager.add(entity)
    }

    // concatWith subscribes to the change stream only after the first single-item observable
    // completes, which happens at once, so the current flight always comes first.
    fun upcomingFlight(): Observable<UpcomingFlight> {
        return flightObservable().concatWith(
            persistentEntityManager
                .onChange(ENTITY_ID)
                .flatMap { entityId -> flightObservable() }
        )
    }

    private fun flightObservable(): Observable<UpcomingFlight> {
        val observable: Observable<UpcomingFlight>
        // Each access to savedFlight runs the getter again, querying the store and possibly
        // removing an expired entity.
        if (savedFlight == null) {
            observable = Observable.just(UpcomingFlight.EMPTY_FLIGHT)
        } else {
            val currentUpcomingFlight = savedFlight
            observable = Observable.just(currentUpcomingFlight!!)
        }
        return observable
    }

    companion object {
        /**
         * The same id is used for get, remove, newEntity and the onChange filter, which ties
         * writes to reads and notifications.
         */
        private val ENTITY_ID = "upcoming_flight"
        private val KEY_DEPARTURE_IATA = "departure_iata"
        private val KEY_ARRIVAL_IATA = "arrival_iata"
        private val KEY_FLIGHT_NUMBER = "flight_number"
        private val KEY_DATE = "date"
    }
}
