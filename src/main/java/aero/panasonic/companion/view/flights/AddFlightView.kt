/*
 * Declares what a flight add or change screen must offer: loading, error and content states, field
 * setters that each take a clear callback, dropdowns and a date dialog that hand the picked value
 * back through a listener, and focus or click hooks the caller registers to react to user input.
 */
package aero.panasonic.companion.view.flights

import aero.panasonic.companion.model.flight.Airport
import org.joda.time.DateTime

interface AddFlightView {
    fun showLoading()
    fun showError()
    fun showContent()
    fun setTitle(mode: FlightSelectionMode)
    fun setDepartureAirport(airport: Airport, clearListener: () -> Unit)
    fun setArrivalAirport(airport: Airport, clearListener: () -> Unit)
    fun setFlightNumber(flightNumber: String, clearListener: () -> Unit)
    fun setDate(date: DateTime)
    fun clearAllFields()
    fun showDepartureDropdown(airports: List<Airport>, listener: (Airport) -> Unit)
    fun showArrivalDropdown(airports: List<Airport>, listener: (Airport) -> Unit)
    fun showFlightNumberDropdown(flightNumbers: List<String>, listener: (String) -> Unit)
    fun setDepartureFocusListener(listener: () -> Unit)
    fun setArrivalFocusListener(listener: () -> Unit)
    fun setFlightNumberFocusListener(listener: () -> Unit)
    fun setDateClickListener(listener: () -> Unit)
    fun showDateSelectionDialog(listener: (DateTime) -> Unit)
    fun showSuccessFlightLookup()
    fun setValidFlight(valid: Boolean)
}
