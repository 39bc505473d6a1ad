package aero.panasonic.companion.model.weather

/**
 * Reorders the shared list in place on the background executor: current destination first, the
 * rest by name. Then posts it to the UI.
 */
class ProcessWeatherListNestedSortTask(val completeListener: ProcessWeatherListNestedRequestCompleteListener) : Runnable {
    override fun run() {
        var currentCity: City? = null

        // find the current destination
        for (city in completeListener.cities) {
            // When several cities match, the last match is the one pinned first.
            if (completeListener.callback.outer.isCurrentDestination(completeListener.callback.flightIcao, city.icao)) {
                currentCity = city
            }
        }

        // remove the current destination so it stays out of the sorting
        if (currentCity != null) {
            completeListener.cities.remove(currentCity)
        }

        // sort the list by city name
        if (completeListener.cities.size > 1) {
            completeListener.cities.sortWith(ProcessWeatherListNestedCityComparator())
        }

        // add the current destination back at the front if it exists
        if (currentCity != null) {
            completeListener.cities.add(0, currentCity)
        }

        // notify the service listener we are done
        completeListener.callback.outer.uiExecutor.execute(ProcessWeatherListNestedListenerRunnable(this))
    }
}
