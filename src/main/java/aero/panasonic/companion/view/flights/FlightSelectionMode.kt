/*
 * The two modes given to setTitle: adding or changing a flight.
 */
package aero.panasonic.companion.view.flights

enum class FlightSelectionMode {
    ADD_FLIGHT,
    CHANGE_FLIGHT,
}
