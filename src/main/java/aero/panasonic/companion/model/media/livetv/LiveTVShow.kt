/*
 * Describes a live TV show as a media item with a default for every field, plus a network URL
 * string. It is a plain class with a read-only title and media URI, and it uses the same visitor
 * dispatch and equality rule as channels.
 */
package aero.panasonic.companion.model.media.livetv

import aero.panasonic.companion.analytics.AnalyticsVisitor
import aero.panasonic.companion.model.media.BaseMedia
import aero.panasonic.companion.model.media.Image
import aero.panasonic.companion.model.media.MediaVisitor

class LiveTVShow(
        override var images: List<Image> = listOf(),
        override val title: String? = "",
        override val summary: String? = null,
        override val mediaUri: String? = null,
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
        val networkURL: String = ""
) : BaseMedia() {

    /**
     * This type is fixed for every show and differs from the one channels report.
     */
    override val mediaType = "video"

    /**
     * A null result from the visitor becomes an empty string.
     */
    override fun accept(visitor: AnalyticsVisitor): String = visitor.visit(this) ?: ""
    override fun accept(visitor: MediaVisitor) = visitor.visit(this)

    /**
     * Matches any BaseMedia with the same title and mediaUri, so networkURL and images play no
     * part.
     */
    override fun equals(other: Any?): Boolean {
        if (other is BaseMedia) {
            return other.title == title && other.mediaUri == mediaUri
        }
        return false
    }
}
