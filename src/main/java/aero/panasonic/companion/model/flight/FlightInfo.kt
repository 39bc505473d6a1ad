/*
 * One of three flight states: current, upcoming, or none.
 */
package aero.panasonic.companion.model.flight

sealed class FlightInfo {
    class Current(val currentFlightInfo: CurrentFlightInfo): FlightInfo()
    class Upcoming(val upcomingFlight: UpcomingFlight) : FlightInfo()
    class None: FlightInfo()
}
