/*
 * Holds a city name paired with its icao code as an immutable value.
 */
package aero.panasonic.companion.model.weather

/**
 * Data class equality and hashing use both name and icao.
 */
data class City(val name: String, val icao: String)
