/*
 * Pairs an IATA code with an airport name, and prints them as "Name (CODE)".
 */
package aero.panasonic.companion.model.flight

import java.util.Locale

data class Airport(val iata:String, val airportName: String){
    override fun toString(): String {
        return "$airportName (${iata.uppercase(Locale.ROOT)})"
    }
}
