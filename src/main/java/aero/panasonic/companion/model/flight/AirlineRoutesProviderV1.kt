/*
 * Loads the airline's route list once from the SDK's routes service and answers add-flight lookups
 * from that cached list. Until a load succeeds, routes is null and each request method filters an
 * empty list. Each request filters on the background executor, maps and de-duplicates the results,
 * then passes them to its listener on the UI executor. Every completion and error callback from
 * the SDK is also posted to the UI executor.
 */
package aero.panasonic.companion.model.flight

import aero.panasonic.companion.concurrent.UiExecutor
import aero.panasonic.inflight.services.IInFlightCallback
import aero.panasonic.inflight.services.InFlight
import aero.panasonic.inflight.services.airlineinfo.AirlineRoutesV1
import aero.panasonic.inflight.services.airlineinfo.RouteItem
import aero.panasonic.inflight.services.airlineinfo.RoutesFilter
import android.content.Context
import java.util.Locale
import java.util.concurrent.Executor
import javax.inject.Inject

/**
 * The airline's routes from the SDK's airline routes service, loaded once; the add-flight screen
 * narrows them by departure, arrival and flight number.
 */
class AirlineRoutesProviderV1 @Inject constructor(
        private val context: Context,
        private val inFlight: InFlight,
        private val cityNameProvider: CityNameProvider,
        private val backgroundExecutor: Executor,
        private val uiExecutor: UiExecutor) : AirlineRoutesProvider {

    /**
     * Null until the first successful load; after that, a non-null list (possibly empty) makes
     * loadRoutes finish at once.
     */
    private var routes: List<RouteItem>? = null

    override fun loadRoutes(completeListener: () -> Unit, errorListener: () -> Unit) {
        if (routes != null) {
            completeListener()
            return
        }
        AirlineRoutesV1.initService(context, object : IInFlightCallback {
            override fun onInitServiceComplete(service: Any?, serviceName: String?) {
                // A null service, or one of any other type, ends the load with an error on the UI
                // executor.
                val routesService = service as? AirlineRoutesV1 ?: return uiExecutor.execute { errorListener() }
                // Routes are requested in the device's language, given as a three-letter ISO 639-2
                // code.
                routesService.getRoutes(RoutesFilter().apply { language = Locale.getDefault().isO3Language }, object : AirlineRoutesV1.RoutesListener {
                    override fun onRouteItemsReceived(routeItems: List<RouteItem>?) {
                        // A null route list is stored as empty, so the load still counts as done
                        // and is not repeated.
                        routes = routeItems ?: emptyList()
                        uiExecutor.execute { completeListener() }
                    }

                    override fun onError(error: AirlineRoutesV1.Error?) = uiExecutor.execute { errorListener() }
                })
            }

            override fun onInitServiceFailed(serviceName: String?, error: InFlight.Error?) = uiExecutor.execute { errorListener() }
        }, inFlight)
    }

    /**
     * An empty argument matches any route, and the others compare case-insensitively, so departure
     * "lhr" matches LHR. A route with no airport or flight number fails a non-empty filter,
     * because a null receiver's equals with ignoreCase is false.
     */
    private fun matching(departureIata: String, arrivalIata: String, flightNumber: String): List<RouteItem> =
            routes.orEmpty().filter { route ->
                (departureIata.isEmpty() || route.departureAirport?.iataCode.equals(departureIata, true)) &&
                        (arrivalIata.isEmpty() || route.arrivalAirport?.iataCode.equals(arrivalIata, true)) &&
                        (flightNumber.isEmpty() || route.flightNumber.equals(flightNumber, true))
            }

    private fun toAirport(airport: RouteItem.Airport): Airport {
        val iata = airport.iataCode ?: ""
        // Uses the name in the device language first, then any name the route carries, then the
        // city name looked up by IATA code.
        val name = airport.airportName?.let { it[Locale.getDefault().isO3Language] ?: it.values.firstOrNull() }
                ?: cityNameProvider.getCityName(iata)
        return Airport(iata, name)
    }

    override fun requestArrivalAirports(departureIata: String, flightNumber: String, listener: (airports: List<Airport>) -> Unit, errorListener: () -> Unit) {
        backgroundExecutor.execute {
            // distinctBy keeps the first airport found for each IATA code, so two routes to the
            // same airport list it once.
            val airports = matching(departureIata, "", flightNumber).mapNotNull { it.arrivalAirport }.map { toAirport(it) }.distinctBy { it.iata }
            uiExecutor.execute { listener(airports) }
        }
    }

    override fun requestDepartureAirports(arrivalIata: String, flightNumber: String, listener: (airports: List<Airport>) -> Unit, errorListener: () -> Unit) {
        backgroundExecutor.execute {
            val airports = matching("", arrivalIata, flightNumber).mapNotNull { it.departureAirport }.map { toAirport(it) }.distinctBy { it.iata }
            uiExecutor.execute { listener(airports) }
        }
    }

    override fun requestFlightNumbers(departureIata: String, arrivalIata: String, listener: (flightNumbers: List<String>) -> Unit, errorListener: () -> Unit) {
        backgroundExecutor.execute {
            val numbers = matching(departureIata, arrivalIata, "").mapNotNull { it.flightNumber }.distinct()
            uiExecutor.execute { listener(numbers) }
        }
    }
}
