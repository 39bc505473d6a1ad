/*
 * Holds a radio category as media data with defaults for every field, always reports its media
 * type as audio, and passes itself to analytics and media visitors.
 */
package aero.panasonic.companion.model.media

import aero.panasonic.companion.analytics.AnalyticsVisitor

data class RadioCategory(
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
    val artist: String? = null,
    val duration:String? = null,
    val longDuration:String? = null,
) : BaseMedia() {
    override val mediaType: String
        get() = "audio"

    /**
     * Returns the string produced by the visitor's RadioCategory overload.
     */
    override fun accept(visitor: AnalyticsVisitor): String = visitor.visit(this)

    override fun accept(visitor: MediaVisitor) {
        visitor.visit(this)
    }

    // Any media with the same title and URI counts as equal
    override fun equals(other: Any?): Boolean {
        // The other object may be any BaseMedia, not just a RadioCategory; two null titles or two
        // null URIs also count as matching.
        return other is BaseMedia && other.title == title && other.mediaUri == mediaUri
    }

    /**
     * Hashes only the two fields that equality compares, with null as 0, so equal objects hash
     * alike; e.g. a null title and a null URI give 0.
     */
    override fun hashCode(): Int = 31 * (title?.hashCode() ?: 0) + (mediaUri?.hashCode() ?: 0)
}
