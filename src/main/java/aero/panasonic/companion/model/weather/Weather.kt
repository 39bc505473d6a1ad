package aero.panasonic.companion.model.weather

import java.util.Date

/**
 *  POJO to represent a current weather reading
 */
data class Weather(
    val city: String,
    val condition: String,
    val conditionCode: Int,
    val currentTemp: Int,
    val highTemp: Int,
    val lowTemp: Int,
    val date: Date?
)
