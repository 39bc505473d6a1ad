/*
 * Models one titled, ordered shelf of media detail items as Gson reads it from JSON; the companion
 * names the shelf ids the code knows.
 */
package au.com.calretec.qstreaming.home.network

import au.com.calretec.qstreaming.programdetails.network.MediaDetailResponse

import com.google.gson.annotations.SerializedName

open class MediaShelfResponse {
                         @SerializedName("position") open var position: Int = 0
                         /**
                          * Empty when the key is absent, yet nullable, so a JSON null gets
                          * through.
                          */
                         @SerializedName("media") open var medias: List<MediaDetailResponse>? = emptyList()
                         @SerializedName("title") open var title: String? = ""
                         @SerializedName("id") open var id: String? = MEDIA_SHELF_DEFAULT

    companion object {
        val MEDIA_SHELF_DEFAULT = ""
        val MEDIA_SHELF_WHATS_ON = "whats_on"
        val MEDIA_SHELF_HERO = "hero"
        val MEDIA_SHELF_RECOMMENDED = "recommended"
    }
}
