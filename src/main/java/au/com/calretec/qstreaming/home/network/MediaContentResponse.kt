package au.com.calretec.qstreaming.home.network

import com.google.gson.annotations.SerializedName

/**
 * The metadata service's answer to a media content request: the shelves of the route.
 */
open class MediaContentResponse {
    @SerializedName("month") open var month: String? = ""
    @SerializedName("route_name") open var routeName: String? = ""
    @SerializedName("code") open var code: Int = 0
    @SerializedName("message") open var message: String? = ""
    @SerializedName("shelves") open var shelves: List<MediaShelfResponse>? = emptyList()
}
