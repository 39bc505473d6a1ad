/*
 * Describes a live TV channel as a media item that holds its programs, with a default for every
 * field. Visitors reach it by double dispatch, and equality uses only the title and media URI.
 */
package aero.panasonic.companion.model.media.livetv

import aero.panasonic.companion.analytics.AnalyticsVisitable
import aero.panasonic.companion.analytics.AnalyticsVisitor
import aero.panasonic.companion.model.media.BaseMedia
import aero.panasonic.companion.model.media.Image
import aero.panasonic.companion.model.media.MediaVisitor

data class LiveTVChannel(
        override var images: List<Image> = listOf(),
        override var title: String? = "",
        override val summary: String? = null,
        override var mediaUri: String? = null,
        override val genre: String? = null,
        override val peopleScore: Double = 0.0,
        override val criticScore: Double = 0.0,
        override var price: Double = 0.0,
        override val badge: String? = null,
        override val ratingCode: Int = 0,
        override val ratingDescription: String? = null,
        override val contentType: String? = null,
        override val contentSubtype: String? = null,
        override var categoryId: String? = null,
        override val bundleIds: List<String> = listOf(),
        var programs: List<LiveTVProgram> = listOf()
) : BaseMedia(), AnalyticsVisitable {

    /**
     * Every channel reports this media type, whatever it was built with.
     */
    override val mediaType = "tv_channel"

    /**
     * A null result from the visitor becomes an empty string.
     */
    override fun accept(visitor: AnalyticsVisitor): String = visitor.visit(this) ?: ""
    override fun accept(visitor: MediaVisitor) = visitor.visit(this)

    /**
     * Replaces the data-class equality. Any BaseMedia with an equal title and mediaUri matches, so
     * programs and price are ignored and a LiveTVShow can match a channel.
     */
    override fun equals(other: Any?): Boolean {
        if (other is BaseMedia) {
            return other.title == title && other.mediaUri == mediaUri
        }
        return false
    }
}
