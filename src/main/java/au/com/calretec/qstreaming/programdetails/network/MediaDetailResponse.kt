/*
 * Holds one media item decoded from JSON by Gson: each SerializedName key maps a JSON field onto a
 * property whose Kotlin name may differ, such as "cast" onto movieCasts. The no-argument
 * constructor sets the defaults, so a missing key leaves an empty string or list, while an
 * explicit JSON null overwrites that default, which is why most properties are nullable.
 */
package au.com.calretec.qstreaming.programdetails.network

import com.google.gson.annotations.SerializedName

/**
 * One media item as the metadata service sends it, with its seasons and episodes for TV.
 */
open class MediaDetailResponse {
    @SerializedName("mid") open var mid: String = ""
    /**
     * As a primitive, position stays 0 when its key is absent or null; ifc likewise stays false.
     */
    @SerializedName("position") open var position: Int = 0
    @SerializedName("title") open var title: String? = ""
    @SerializedName("description") open var description: String? = ""
    @SerializedName("image_poster") open var poster: String? = ""
    @SerializedName("image_poster_rectangle") open var posterRectangle: String? = ""
    @SerializedName("content_type") open var contentType: String? = ""
    @SerializedName("classification") open var classification: String? = ""
    @SerializedName("duration") open var duration: String? = ""
    @SerializedName("language") open var language: String? = ""
    @SerializedName("year") open var year: String? = ""
    @SerializedName("genre") open var genre: String? = ""
    @SerializedName("rating") open var rating: String? = ""
    @SerializedName("directors") open var directors: List<String>? = emptyList()
    @SerializedName("cast") open var movieCasts: List<String>? = emptyList()
    @SerializedName("audio_languages") open var audioLanguages: List<String>? = emptyList()
    @SerializedName("subtitles") open var subtitles: List<String>? = emptyList()
    @SerializedName("synopsis") open var synopsis: String? = ""
    @SerializedName("image") open var image: String? = ""
    @SerializedName("promo_url") open var promotionUrl: String? = ""
    @SerializedName("tagline") open var tagline: String? = ""
    @SerializedName("ifc") open var ifc: Boolean = false
    @SerializedName("episode_id") open var episodeId: String? = ""
    /**
     * Episodes and seasons reuse this type, so nested items decode with the same keys and
     * defaults.
     */
    @SerializedName("episodes") open var episodes: List<MediaDetailResponse>? = emptyList()
    @SerializedName("seasons") open var seasons: List<MediaDetailResponse>? = emptyList()
}
