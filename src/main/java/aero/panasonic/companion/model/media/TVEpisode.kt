/*
 * Models one TV episode as a data record whose fields all have defaults; it reports a fixed video
 * media type, passes its playback flag through, and uses double dispatch to hand itself to
 * analytics and media visitors.
 */
package aero.panasonic.companion.model.media

import aero.panasonic.companion.analytics.AnalyticsVisitor

/**
 * Every parameter has a default, so an episode can be built from whatever fields are known;
 * categoryId and parentSeason are var, so they can be set after construction.
 */
data class TVEpisode(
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
    override val bundleIds: List<String> = emptyList(),
    val year: String? = null,
    val parentMediaUri: String? = null,
    val duration: String? = null,
    val longDuration: String? = null,
    val shortDuration: String? = null,
    val playlistDuration: String? = null,
    val durationInSeconds: Int = 0,
    override val subtitles: List<Subtitle> = emptyList(),
    override val soundtracks: List<Soundtrack> = emptyList(),
    var parentSeason: TVSeason? = null,
    val useIsoForLocalPlayback: Boolean = false
) : BaseMedia(), MultipleLanguageMedia {

    /**
     * Computed on each read rather than stored, so every episode reports video whatever
     * contentType or contentSubtype hold.
     */
    override val mediaType: String
        get() = "video"



    /**
     * Returns the constructor flag, which is false when omitted.
     */
    override fun useIsoForLocalPlayback(): Boolean = useIsoForLocalPlayback

    /**
     * Calls the visitor's TVEpisode overload with this episode and returns that overload's string.
     */
    override fun accept(visitor: AnalyticsVisitor): String =
        visitor.visit(this)

    /**
     * Does the same dispatch for media visitors, and the return type is inferred from
     * MediaVisitor's visit for episodes.
     */
    override fun accept(visitor: MediaVisitor) =
        visitor.visit(this)

    // Two media items are considered the same when title and media URI match.
    override fun equals(other: Any?): Boolean =
        other is BaseMedia && other.title == title && other.mediaUri == mediaUri
}
