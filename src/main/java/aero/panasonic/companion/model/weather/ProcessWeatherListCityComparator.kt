/*
 * Orders cities alphabetically by name through Kotlin's compareValues.
 */
package aero.panasonic.companion.model.weather

class ProcessWeatherListCityComparator : Comparator<City> {
    override fun compare(o1: City, o2: City): Int {
        return compareValues(o1.name, o2.name)
    }
}
