/*
 * Turns each flight emitted by UpcomingFlightManager into a FlightInfo, mapping a flight whose
 * isEmpty is true to FlightInfo.None and any other to FlightInfo.Upcoming wrapping that flight.
 */
package aero.panasonic.companion.model.flight

import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
public class UpcomingFlightInfoProvider
@Inject
constructor(private val upcomingFlightManager: UpcomingFlightManager) : FlightInfoProvider {

    override fun flightInfo(): Observable<FlightInfo> {
        return upcomingFlightManager
                .upcomingFlight()
                .flatMap { upcomingFlight ->
                    if (upcomingFlight.isEmpty) {
                        // Each upstream emission yields exactly one FlightInfo, so this flatMap
                        // acts as a one-to-one map.
                        Observable.just<FlightInfo>(FlightInfo.None())
                    } else {
                        Observable.just<FlightInfo>(FlightInfo.Upcoming(upcomingFlight))
                    }
                }
    }
}
