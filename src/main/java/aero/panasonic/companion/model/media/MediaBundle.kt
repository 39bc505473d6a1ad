/*
 * Holds a media bundle's display data (title, scores, price, rating) as a BaseMedia subtype whose
 * media type is "bundle". The two accept overloads hand this object to a media visitor or an
 * analytics visitor. Identity rests only on title and mediaUri, which equals and hashCode share.
 */
package aero.panasonic.companion.model.media

import aero.panasonic.companion.analytics.AnalyticsVisitor

data class MediaBundle(
    var childCount: Int = 0,
    override val images: List<Image> = listOf(),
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
    override val bundleIds: List<String> = listOf()
) : BaseMedia() {
    override val mediaType = "bundle"

    override fun accept(visitor: MediaVisitor) = visitor.visit(this)
    override fun accept(visitor: AnalyticsVisitor) = visitor.visit(this)

    override fun equals(other: Any?): Boolean {
        // Matches any BaseMedia, not only bundles, so a bundle equals other media with the same
        // title and mediaUri; childCount, price and the other fields are ignored.
        if (other is BaseMedia && other.title == title && other.mediaUri == mediaUri) {
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        // Mixes only title and mediaUri, the fields equals compares, with multiplier 31, nulls
        // adding 0, so equal media hash alike, as the other media types do.
        var result = title?.hashCode() ?: 0
        result = 31 * result + (mediaUri?.hashCode() ?: 0)
        return result
    }
}
