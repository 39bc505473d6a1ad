/*
 * Fills one row view from a City: its name, two selection flags and a click callback that hands
 * the same city back to the caller.
 */
package aero.panasonic.companion.view.weather

import aero.panasonic.companion.model.weather.City

class CityItemPresenter {

    fun present(view: CityItemView, city: City, currentCity: City?,
        currentFlightCity: City?, listener: (City) -> Unit) {
        view.setName(city.name)
        // A null current or flight city never equals the row's city, so its flag stays false.
        view.setCurrentSelection(city == currentFlightCity, city == currentCity)
        view.setClickListener { listener(city) }
    }

    interface CityItemView {

        fun setName(name: String)
        fun setCurrentSelection(currentDestination: Boolean, currentSelection: Boolean)
        fun setClickListener(clickListener: () -> Unit)
    }
}
