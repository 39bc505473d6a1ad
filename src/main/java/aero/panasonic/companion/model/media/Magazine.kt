/*
 * Describes a magazine as media, with a default for every field, and joins the analytics and media
 * visitors by passing itself to their visit overloads.
 */
package aero.panasonic.companion.model.media

import aero.panasonic.companion.analytics.AnalyticsVisitor

data class Magazine(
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
        override val bundleIds: List<String> = emptyList()
) : BaseMedia() {

    override val mediaType: String
        get() = Media.MEDIATYPE_MAGAZINE

    override fun accept(visitor: AnalyticsVisitor): String {
        return visitor.visit(this)
    }

    override fun accept(visitor: MediaVisitor) {
        visitor.visit(this)
    }

    /**
     * Equality uses only title and mediaUri and accepts any BaseMedia, so a Magazine equals
     * another media object with the same title and URI.
     */
    override fun equals(other: Any?): Boolean {
        return (other is BaseMedia &&
                other.title == this.title &&
                other.mediaUri == this.mediaUri)
    }

    override fun hashCode(): Int {
        // Hashes the same two fields equals compares, counting null as 0; a null title and null
        // mediaUri give 0.
        return 31 * (title?.hashCode() ?: 0) + (mediaUri?.hashCode() ?: 0)
    }
}
