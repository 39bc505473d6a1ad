/*
 * Models an audiobook as a MusicAlbum subtype whose fields all have defaults, so an instance can
 * be built from any subset of values. Every constructor value is handed to the parent in the same
 * order. Both analytics and media visitors are routed back to their Audiobook-specific overloads.
 */
package aero.panasonic.companion.model.media

import aero.panasonic.companion.analytics.AnalyticsVisitor

data class Audiobook(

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
    override val artist: String? = null,
    override val year: String? = null,
    override val duration: String? = null,
    override val longDuration: String? = null,
    override val shortDuration: String? = null,
    override val durationInSeconds: Int = 0
) : MusicAlbum(
    images, title, summary, mediaUri, genre, peopleScore, criticScore, price, badge, ratingCode,
    ratingDescription, contentType, contentSubtype, categoryId, bundleIds, artist, year, duration,
    longDuration, shortDuration, durationInSeconds
) {

    /**
     * Always "audio" for every instance, whatever contentType holds.
     */
    override val mediaType: String
        get() = "audio"

    /**
     * Passing this selects the visitor's Audiobook overload at compile time, and the string that
     * overload builds is returned unchanged.
     */
    override fun accept(visitor: AnalyticsVisitor): String {
        return visitor.visit(this)
    }

    override fun accept(visitor: MediaVisitor) {
        visitor.visit(this)
    }

}
