package aero.panasonic.companion.model.media

import aero.panasonic.companion.analytics.AnalyticsVisitor
import java.io.Serializable

/**
 * Media item describing a game.
 */
data class Game(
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
    override val bundleIds: List<String> = listOf(),

    val playerType: String? = null,
    val category: String? = null,
    val gameRating: Int = 0
) : BaseMedia(), Serializable {

    /**
     * This is fixed for every game and does not depend on contentType or contentSubtype.
     */
    override val mediaType: String
        get() = "game"

    /**
     * Uses the [AnalyticsVisitor] to visit.
     *
     * @param visitor a reference to the [AnalyticsVisitor]
     */
    override fun accept(visitor: AnalyticsVisitor): String = visitor.visit(this)

    /**
     * Uses the [MediaVisitor] to visit.
     *
     * @param visitor a reference to the [MediaVisitor]
     */
    override fun accept(visitor: MediaVisitor) {
        visitor.visit(this)
    }

    /**
     * Two media items are equal when their title and media URI match.
     *
     * @param other another object to compare to.
     * @return true, if the other object is the same as this one, false otherwise.
     */
    override fun equals(other: Any?): Boolean {
        // Only title and media URI are compared, and any BaseMedia qualifies. A Game therefore
        // equals another media type with the same title and URI, and differing price, images or
        // scores do not matter.
        return if (other is BaseMedia) {
            other.title == this.title && other.mediaUri == this.mediaUri
        } else false
    }
}
