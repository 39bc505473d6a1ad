/*
 * Lists the rendering calls the flight tracker presenter makes on its view: full flight details,
 * progress, formatted time to arrival, an upcoming flight, two kinds of no-flight message, and
 * hiding the widget.
 */
package aero.panasonic.companion.view.widget.flighttracker

import aero.panasonic.companion.model.flight.CurrentFlightInfo
import aero.panasonic.companion.model.flight.Flight
import aero.panasonic.companion.model.flight.UpcomingFlight

interface FlightTrackerDisplay {
    fun displayFlight(currentFlight: Flight)
    fun displayFlightProgress(percentComplete: Float)
    fun displayFlightTimeToArrival(flightInfo: CurrentFlightInfo, timeToArrival: String)
    fun showUpcomingFlight(upcomingFlight: UpcomingFlight)
    fun showNoCurrentFlight(date: String)
    fun showNoCurrentFlightOnPlane()
    fun hide()
}
