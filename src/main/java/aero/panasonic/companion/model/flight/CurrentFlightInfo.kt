/*
 * A snapshot of the flight's position and timing, deriving progress as the share of total distance
 * already flown.
 */
package aero.panasonic.companion.model.flight

/**
 * Immutable set of information describing the current flight
 */
data class CurrentFlightInfo(val flight: Flight,
                             private val distanceToOrigin: Int,
                             val distanceToDestination: Int,
                             val timeToDestinationInMinutes: Int,
                             val altitude: Int,
                             val estimatedArrivalTime: String
) {
    /**
     * For example, 300 flown and 900 remaining gives 0.25; if both are zero, the result is NaN.
     */
    val progress: Float = distanceToOrigin.toFloat() / (distanceToOrigin + distanceToDestination)
}
