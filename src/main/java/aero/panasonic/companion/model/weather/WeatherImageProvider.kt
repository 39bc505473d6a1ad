package aero.panasonic.companion.model.weather

/**
 * Allows getting a weather image res from a weather condition code.
 */
class WeatherImageProvider constructor(private val map: Map<Int, Int>) {
    /**
     * Gets the image resource given the provided condition code.
     * @param conditionCode The condition code
     * @return The drawable resource for the image
     */
    fun getImageId(conditionCode: Int) = if (map.containsKey(conditionCode)) map[conditionCode]!! else 0
}
