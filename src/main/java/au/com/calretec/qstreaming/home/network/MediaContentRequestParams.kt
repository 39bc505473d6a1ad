/*
 * Defines the request body for media content queries, serialized with Gson under the snake_case
 * names given by SerializedName. createWhatsOnRequestParams builds a fixed query: the streaming
 * route, only the what's-on shelf, and three content types (movie, TV, TV show episode).
 */
package au.com.calretec.qstreaming.home.network

import au.com.calretec.qstreaming.home.data.model.Media
import au.com.calretec.qstreaming.home.data.model.MediaDeliveryType
import au.com.calretec.qstreaming.home.data.model.MediaShelf

import com.google.gson.annotations.SerializedName

data class MediaContentRequestParams(
    @SerializedName("route_name") val routeName: String,
    @SerializedName("shelves") val shelves: List<String>,
    @SerializedName("content_types") val contentTypes: List<String>) {

    companion object {

        fun createWhatsOnRequestParams(): MediaContentRequestParams {
            return MediaContentRequestParams(
                MediaDeliveryType.STREAMING,
                listOf(MediaShelf.MEDIA_SHELF_WHATS_ON),
                listOf(Media.MEDIA_TYPE_MOVIE, Media.MEDIA_TYPE_TV, Media.MEDIA_TYPE_TV_SHOW_EPISODE))
        }
    }
}
