/*
 * Holds one video's catalog data, with title, mediaUri and categoryId left mutable and everything
 * else fixed at construction. It hands itself to analytics and media visitors so each picks its
 * Movie-specific visit overload. Equality and hashing use only title and mediaUri, replacing the
 * data-class versions built from every field.
 */
package aero.panasonic.companion.model.media

import aero.panasonic.companion.analytics.AnalyticsVisitor

/**
 * Movie represents a video which is tied to a category
 */
data class Movie(
    override val images: List<Image> = emptyList(),
    override var title: String? = "",
    override val summary: String? = null,
    override var mediaUri: String? = null,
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
    override val bundleIds: List<String> = emptyList(),
    override val subtitles: List<Subtitle> = emptyList(),
    override val soundtracks: List<Soundtrack> = emptyList(),
    val cast: String? = null,
    val director: String? = null,
    val trailerMediaUri: String? = null,
    val year: String? = null,
    val review: String? = null,
    val duration: String? = null,
    val longDuration: String? = null,
    val shortDuration: String? = null,
    val advisoryText: String? = null,
    val playlistDuration: String? = null,
    val durationInMinutes: Int = 0,
    val durationInSeconds: Int = 0,
    val related: List<Media> = emptyList(),
    val useIsoForLocalPlayback: Boolean = false
) : BaseMedia(), MultipleLanguageMedia {

    override val mediaType = "video"

    /**
     * Exposes the constructor flag through the interface function; the property and function can
     * share a name because the property's getter compiles under a different JVM name.
     */
    override fun useIsoForLocalPlayback() = useIsoForLocalPlayback

    override fun accept(visitor: AnalyticsVisitor) = visitor.visit(this)

    override fun accept(visitor: MediaVisitor) = visitor.visit(this)

    /**
     * Any BaseMedia with the same title and mediaUri counts as equal, even one that is not a
     * Movie.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is BaseMedia) {
            other.title == title && other.mediaUri == mediaUri
        } else
            false
    }

    /**
     * Combines the same two fields equals checks, so equal items hash alike; both null gives 0.
     */
    override fun hashCode(): Int = 31 * (title?.hashCode() ?: 0) + (mediaUri?.hashCode() ?: 0)
}
