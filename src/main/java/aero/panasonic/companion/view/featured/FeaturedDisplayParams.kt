package aero.panasonic.companion.view.featured

/**
 * Holds the values used to determine when the featured modules
 * should be displayed.
 */
data class FeaturedDisplayParams(
        val connectedToPlane: Boolean,
        val currentFlight: Boolean)
