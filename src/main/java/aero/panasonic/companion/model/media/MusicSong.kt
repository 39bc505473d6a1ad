/*
 * Holds one audio track's data as a data class on BaseMedia, adding artist, a parentMediaUri and
 * several duration forms. Each accept hands the song to the visitor's visit. The explicit equals
 * and hashCode replace the generated ones and use only title and mediaUri, so other properties
 * never affect equality or hashing.
 */
package aero.panasonic.companion.model.media

import aero.panasonic.companion.analytics.AnalyticsVisitor

data class MusicSong (
    override var images: List<Image> = emptyList(),
    override val title: String? = "",
    override val summary: String? = null,
    override val mediaUri: String? = null,
    override val genre: String? = null,
    override val peopleScore: Double = 0.0,
    override val criticScore: Double = 0.0,
    override val price: Double = 0.0,
    override val badge: String? = null,
    override var ratingCode: Int = 0,
    override var ratingDescription: String? = null,
    override val contentType: String? = null,
    override val contentSubtype: String? = null,
    override var categoryId: String? = null,
    override val bundleIds: List<String> = emptyList(),

    var artist: String? = null,
    var parentMediaUri: String? = null,
    val duration: String? = null,
    val longDuration: String? = null,
    private val shortDuration: String? = null,
    val durationValue: Long = 0,
    val durationInSeconds:Int = 0): BaseMedia() {

    override fun accept(visitor: AnalyticsVisitor): String {
        return visitor.visit(this)
    }

    override fun accept(visitor: MediaVisitor ) {
        visitor.visit(this)
    }

    /**
     * Any BaseMedia with matching title and mediaUri is equal, including an album.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is BaseMedia) {
            this.title == other.title && mediaUri == other.mediaUri
        } else {
            false
        }
    }

    /**
     * Uses the same two fields as equals, with null counted as 0. For example, title "a" with a
     * null mediaUri gives 31 * 97 = 3007.
     */
    override fun hashCode(): Int {
        return 31 * (title?.hashCode() ?: 0) + (mediaUri?.hashCode() ?: 0)
    }

    override val mediaType: String
        get() = "audio"
}
