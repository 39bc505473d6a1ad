/*
 * Reads the stored flights from FlightDao on each present call and tells the attached view to show
 * the first one or an add-flights prompt. The view is held from attachView until detachView, and
 * while none is attached present still queries the DAO but shows nothing.
 */
package aero.panasonic.companion.view.featured

import aero.panasonic.companion.model.flight.Flight
import aero.panasonic.companion.model.flight.FlightDao
import aero.panasonic.companion.view.config.Module

/**
 *
 * Module presenter for displaying the first stored flight, or a prompt to add flights.
 *
 */
public class FeaturedFlightModulePresenter1(private val flightDao: FlightDao) : Module.Presenter<FeaturedFlightModulePresenter1.FlightModuleView> {

    override fun toString(): String {
        return "HomeFlightModulePresenter1{}"
    }

    private var view: FlightModuleView? = null

    override fun attachView(v: FlightModuleView) {
        this.view = v
    }

    override fun present() {
        // A null list and an empty list both lead to showAddFlights. Only index 0 is ever shown.
        val flights = flightDao.getFlights()
        when {
            flights != null && flights.isNotEmpty() ->
                view?.showFlight(flights[0])
            else ->
                view?.showAddFlights()
        }
    }

    override fun detachView() {
        view = null
    }

    interface FlightModuleView {

        fun showFlight(flight: Flight)
        fun showAddFlights()

    }

}
