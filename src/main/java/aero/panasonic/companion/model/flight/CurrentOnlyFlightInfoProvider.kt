/*
 * Emits current flight info while the network is connected and FlightInfo.None otherwise;
 * switchMap drops the inner current-flight stream on each connectivity change, so a disconnect
 * replaces it with a single None.
 */
package aero.panasonic.companion.model.flight

import aero.panasonic.companion.model.network.NetworkDao
import io.reactivex.Observable
import javax.inject.Inject

class CurrentOnlyFlightInfoProvider @Inject constructor(
    private val currentFlightInfoProvider: CurrentFlightInfoProvider,
    private val networkDao: NetworkDao
) : FlightInfoProvider {
    override fun flightInfo(): Observable<FlightInfo> {
        return networkDao.connected().switchMap {
            if (it) {
                currentFlightInfoProvider.flightInfo()
            } else {
                Observable.just(FlightInfo.None())
            }
        }
    }
}
