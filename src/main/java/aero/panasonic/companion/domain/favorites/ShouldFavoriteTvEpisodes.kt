/*
 * Enables episode-level favoriting for TV seasons only when inline episode favoriting is
 * configured and season favoriting is not.
 */
package aero.panasonic.companion.domain.favorites

import aero.panasonic.companion.configuration.AppConfiguration
import javax.inject.Inject

class ShouldFavoriteTvEpisodes @Inject constructor(private val appConfiguration: AppConfiguration) {

    operator fun invoke(): Boolean =
        appConfiguration.favoriteTVEpisodeInline() && !appConfiguration.favoriteTVSeason()

}
