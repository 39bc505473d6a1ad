/*
 * Snapshot of in-flight distances, timing and altitude, with a progress fraction derived from both
 * distances.
 */
package aero.panasonic.companion.model.flight

data class FlightData(
    val flight: Flight?,
    private val distanceToOrigin: Int,
    val distanceToDestination: Int,
    val timeToDestinationInMinutes: Int,
    val altitude: Int,
    val estimatedArrivalTime: String
) {
    val progress: Float
        get() {
            // Float division of distance flown by total distance: 300 flown and 100 left give
            // 0.75.
            return distanceToOrigin.toFloat() / (distanceToOrigin + distanceToDestination)
        }
}
