package aero.panasonic.companion.model.media

import aero.panasonic.companion.analytics.AnalyticsVisitable
import java.io.Serializable

/**
 * Because this extends Serializable, every implementation's fields must be serializable too.
 */
interface Media : ImageSource, Serializable, AnalyticsVisitable, MediaVisitable {

    override val images: List<Image>

    val title: String?

    val summary: String?

    val mediaUri: String?

    val genre: String?

    val isValid: Boolean

    val peopleScore: Double

    val criticScore: Double

    val price: Double

    /**
     * Optional badge field.
     */
    val badge: String?

    /**
     * int rating of the media.
     */
    val ratingCode: Int

    /**
     * String description of the rating
     */
    val ratingDescription: String?

    /**
     * The type of media
     */
    val mediaType: String

    /**
     * The type identifier of the media
     */
    val contentType: String?

    /**
     * The subtype identifier of the media
     */
    val contentSubtype: String?

    var categoryId: String?

    val bundleIds: List<String>

    /**
     * These are the values that mediaType returns. Magazine always returns MEDIATYPE_MAGAZINE.
     */
    companion object {
        const val MEDIATYPE_VIDEO = "video"
        const val MEDIATYPE_PPV_BUNDLE = "bundle"
        const val MEDIATYPE_TV_CHANNEL = "tv_channel"
        const val MEDIATYPE_GAME = "game"
        const val MEDIATYPE_AUDIO = "audio"
        const val MEDIATYPE_MAGAZINE = "magazine"
    }
}
