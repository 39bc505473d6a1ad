package aero.panasonic.companion.model.media.filter

import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.model.system.ParentalControlsManager
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Hides media rated above the parental-control level while parental controls are on.
 */
@Singleton
class FilterManager @Inject constructor(
        private val filterOptions: List<@JvmSuppressWildcards FilterOption>,
        private val parentalControlsManager: ParentalControlsManager) {

    fun shouldFilter(media: Media): Boolean {
        if (!parentalControlsManager.isEnabled) {
            return false
        }
        // The level chosen is one of the configured options' codes; unrated media stays visible.
        return media.ratingCode > 0 && media.ratingCode > parentalControlsManager.code
    }
}
