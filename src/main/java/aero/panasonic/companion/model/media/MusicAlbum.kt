/*
 * Holds one audio album's data as a BaseMedia, adding artist, year and several duration forms to
 * the inherited fields. Each accept passes this instance to the visitor's visit, and the analytics
 * form returns the visitor's String.
 */
package aero.panasonic.companion.model.media

import aero.panasonic.companion.analytics.AnalyticsVisitor

open class MusicAlbum(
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

    open val artist: String? = null,
    open val year: String? = null,
    open val duration: String? = null,
    open val longDuration: String? = null,
    open val shortDuration: String? = null,
    open val durationInSeconds:Int? = null)
    :BaseMedia() {

    /**
     * Fixed, so every album reports audio whatever its contentType or contentSubtype says.
     */
    override val mediaType: String
        get() = "audio"

    override fun accept(visitor: AnalyticsVisitor): String {
        return visitor.visit(this)
    }

    override fun accept(visitor: MediaVisitor ) {
        visitor.visit(this)
    }

    /**
     * Any BaseMedia counts, not only albums, so a song with the same title and mediaUri compares
     * equal, and two null titles match.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is BaseMedia) {
            this.title == other.title && mediaUri == other.mediaUri
        } else {
            false
        }
    }
}
