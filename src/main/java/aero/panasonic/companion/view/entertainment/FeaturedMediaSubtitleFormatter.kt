package aero.panasonic.companion.view.entertainment

import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.model.media.filter.FilterOption
import android.content.Context
import javax.inject.Inject

/**
 * The subtitle of the large first item of a category: the genre followed by the rating's name when
 * the configuration shows ratings.
 */
class FeaturedMediaSubtitleFormatter @Inject constructor(
        private val context: Context,
        private val appConfiguration: AppConfiguration,
        private val filterOptions: List<@JvmSuppressWildcards FilterOption>) : DefaultMediaSubtitleFormatter() {

    override fun formatMediaSubtitle(media: Media): String {
        val base = super.formatMediaSubtitle(media)
        if (!appConfiguration.showMediaRating()) {
            return base
        }
        val rating = filterOptions.firstOrNull { it.code == media.ratingCode }?.title ?: media.ratingDescription
        return listOfNotNull(base.takeIf { it.isNotEmpty() }, rating?.takeIf { it.isNotEmpty() }).joinToString(" · ")
    }
}
