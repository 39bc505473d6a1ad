/*
 * Supplies flight state as an RxJava Observable of FlightInfo values.
 */
package aero.panasonic.companion.model.flight

import io.reactivex.Observable

interface FlightInfoProvider {
    fun flightInfo(): Observable<FlightInfo>
}
