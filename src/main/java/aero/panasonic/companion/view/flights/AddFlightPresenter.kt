/*
 * Holds the four chosen parts of a flight and keeps the view's valid state in step with them.
 * present loads the airline routes, then showForm wires focus listeners that ask the routes
 * provider for the airports or numbers matching the other choices made so far. Each selection,
 * clearing or date pick re-runs validate, and submitFlight saves the route only when all four
 * parts are set. Results come back through uiExecutor and re-read view, so results that arrive
 * after detach reach no view.
 */
package aero.panasonic.companion.view.flights

import aero.panasonic.companion.concurrent.UiExecutor
import aero.panasonic.companion.model.flight.AirlineRoutesProvider
import aero.panasonic.companion.model.flight.Airport
import aero.panasonic.companion.model.flight.UpcomingFlight
import aero.panasonic.companion.model.flight.UpcomingFlightManager
import org.joda.time.DateTime
import javax.inject.Inject

/**
 * "Add my flight": the user picks the departure and arrival airports, the flight number (from
 * the airline's routes) and the date; the flight is then kept as the upcoming flight.
 */
class AddFlightPresenter @Inject constructor(
        private val airlineRoutesProvider: AirlineRoutesProvider,
        private val upcomingFlightManager: UpcomingFlightManager,
        private val uiExecutor: UiExecutor) {

    private var view: AddFlightView? = null
    private var departure: Airport? = null
    private var arrival: Airport? = null
    private var flightNumber: String? = null
    private var date: DateTime? = null

    fun attach(view: AddFlightView) {
        this.view = view
    }

    fun detach() {
        view = null
    }

    fun present() {
        val v = view ?: return
        v.showLoading()
        // The title shows the change mode rather than add when a flight is already saved.
        v.setTitle(if (upcomingFlightManager.savedFlight == null) FlightSelectionMode.ADD_FLIGHT else FlightSelectionMode.CHANGE_FLIGHT)
        airlineRoutesProvider.loadRoutes({ uiExecutor.execute { showForm() } }, { uiExecutor.execute { view?.showError() } })
    }

    private fun showForm() {
        val v = view ?: return
        v.showContent()
        v.clearAllFields()
        v.setDepartureFocusListener {
            // An unset arrival or flight number is sent as an empty string.
            airlineRoutesProvider.requestDepartureAirports(arrival?.iata ?: "", flightNumber ?: "", { airports ->
                uiExecutor.execute { view?.showDepartureDropdown(airports) { selectDeparture(it) } }
            }, { uiExecutor.execute { view?.showError() } })
        }
        v.setArrivalFocusListener {
            airlineRoutesProvider.requestArrivalAirports(departure?.iata ?: "", flightNumber ?: "", { airports ->
                uiExecutor.execute { view?.showArrivalDropdown(airports) { selectArrival(it) } }
            }, { uiExecutor.execute { view?.showError() } })
        }
        v.setFlightNumberFocusListener {
            airlineRoutesProvider.requestFlightNumbers(departure?.iata ?: "", arrival?.iata ?: "", { numbers ->
                uiExecutor.execute { view?.showFlightNumberDropdown(numbers) { selectFlightNumber(it) } }
            }, { uiExecutor.execute { view?.showError() } })
        }
        v.setDateClickListener {
            view?.showDateSelectionDialog { selected ->
                date = selected
                view?.setDate(selected)
                validate()
            }
        }
        validate()
    }

    private fun selectDeparture(airport: Airport) {
        departure = airport
        // The lambda handed to the view clears this choice and re-checks the form when the view
        // invokes it.
        view?.setDepartureAirport(airport) { departure = null; validate() }
        validate()
    }

    private fun selectArrival(airport: Airport) {
        arrival = airport
        view?.setArrivalAirport(airport) { arrival = null; validate() }
        validate()
    }

    private fun selectFlightNumber(number: String) {
        flightNumber = number
        view?.setFlightNumber(number) { flightNumber = null; validate() }
        validate()
    }

    private fun validate() {
        // An empty flight number counts as unset, so departure, arrival and date chosen with a
        // number of "" still leave the flight invalid.
        view?.setValidFlight(departure != null && arrival != null && !flightNumber.isNullOrEmpty() && date != null)
    }

    /** Keeps the chosen flight as the upcoming one. */
    fun submitFlight() {
        // Any part still null makes submit return quietly, with nothing saved and no success
        // shown.
        val dep = departure ?: return
        val arr = arrival ?: return
        val number = flightNumber ?: return
        val day = date ?: return
        // The date is stored as its epoch milliseconds, next to the number and the two IATA codes.
        upcomingFlightManager.setUpcomingRoute(UpcomingFlight(number, dep.iata, arr.iata, day.millis))
        view?.showSuccessFlightLookup()
    }
}
