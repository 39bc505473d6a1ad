/*
 * Models a TV season as media, with display, rating, price, duration and language-track fields
 * that all have defaults, so callers may pass only what they know. It reports itself as video and
 * hands itself to analytics and media visitors.
 */
package aero.panasonic.companion.model.media

import aero.panasonic.companion.analytics.AnalyticsVisitor

data class TVSeason(
        override val images: List<Image> = emptyList(),
        override val title: String? = "",
        override val summary: String? = null,
        override val mediaUri: String? = null,
        override val genre: String? = null,
        override val peopleScore: Double = 0.0,
        override val criticScore: Double = 0.0,
        override val price: Double = 0.0,
        override val badge: String? = null,
        override val ratingCode: Int = 0,
        override val ratingDescription: String? = null,
        override val contentType: String? = null,
        override val contentSubtype: String? = null,
        override var categoryId: String? = null,
        override val bundleIds: List<String> = listOf(),
        val year: String? = null,
        val seasonNumber: String? = null,
        val duration: String? = null,
        val longDuration: String? = null,
        val shortDuration: String? = null,
        val durationInSeconds: Int = 0,
        override val subtitles: List<Subtitle> = listOf(),
        override val soundtracks: List<Soundtrack> = listOf(),
        val useIsoForLocalPlayback: Boolean = false
) : BaseMedia(), MultipleLanguageMedia {

    override val mediaType: String
        get() = "video"

    /**
     * Returns the constructor flag; property and function share a name and are told apart by call
     * syntax.
     */
    override fun useIsoForLocalPlayback(): Boolean = useIsoForLocalPlayback

    override fun accept(visitor: AnalyticsVisitor) = visitor.visit(this)

    /**
     * Passing this picks the visitor's TVSeason overload.
     */
    override fun accept(visitor: MediaVisitor) = visitor.visit(this)

    // Any media with the same title and media URI counts as equal.
    override fun equals(other: Any?): Boolean {
        // Any BaseMedia subtype qualifies, so a season can equal another media kind; two null
        // titles with two null URIs also match.
        if (other is BaseMedia) {
            return title == other.title && mediaUri == other.mediaUri
        }
        // Null or non-media values are never equal.
        return false
    }
}
