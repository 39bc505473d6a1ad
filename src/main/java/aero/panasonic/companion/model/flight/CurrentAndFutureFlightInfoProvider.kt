/*
 * Chooses the flight-info source by connectivity: the current flight while connected, otherwise
 * the upcoming flight. switchMap drops the previous source's stream each time the connection state
 * emits, so only data for the latest state flows through.
 */
package aero.panasonic.companion.model.flight

import aero.panasonic.companion.model.network.NetworkDao

import io.reactivex.Observable

import javax.inject.Inject

class CurrentAndFutureFlightInfoProvider @Inject constructor(
        private val upcomingFlightInfoProvider: UpcomingFlightInfoProvider,
        private val currentFlightInfoProvider: CurrentFlightInfoProvider,
        private val networkDao: NetworkDao) : FlightInfoProvider {

    override fun flightInfo(): Observable<FlightInfo> {
        return networkDao.connected()
                .switchMap {
                    if (it)
                        currentFlightInfoProvider.flightInfo()
                    else
                        upcomingFlightInfoProvider.flightInfo()
                }
    }
}
