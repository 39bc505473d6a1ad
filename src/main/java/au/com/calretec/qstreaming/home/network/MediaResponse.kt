/*
 * Holds one media item as Gson reads it from JSON, each property bound to the key in its
 * @SerializedName annotation; the companion lists the content type strings this model knows.
 */
package au.com.calretec.qstreaming.home.network

import com.google.gson.annotations.SerializedName

open class MediaResponse {
        @SerializedName("position") open var position: Int = 0
        @SerializedName("mid") open var mid: String = ""
        /**
         * Stays at MEDIA_TYPE_DEFAULT when the key is missing, but an explicit JSON null still
         * leaves it null.
         */
        @SerializedName("content_type") open var contentType: String?= MEDIA_TYPE_DEFAULT
        @SerializedName("title") open var title: String? = ""
        @SerializedName("genre") open var genre: String? = ""
        @SerializedName("image_poster") open var poster: String? = ""
        @SerializedName("image_poster_rectangle") open var posterRectangle: String? = ""
        @SerializedName("promo_url") open var promotionUrl: String? = ""

    companion object {
        val MEDIA_TYPE_DEFAULT = ""
        val MEDIA_TYPE_MOVIE = "Movie"
        val MEDIA_TYPE_TV = "TV Series"
        val MEDIA_TYPE_TV_SEASON = "TV Season"
        val MEDIA_TYPE_TV_SHOW_EPISODE = "TV Episode"
        val MEDIA_TYPE_PROMOTION = "Promo"
    }
}
