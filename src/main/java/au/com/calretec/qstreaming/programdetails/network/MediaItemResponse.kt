/*
 * Gson fills this wrapper with media details from a JSON response.
 */
package au.com.calretec.qstreaming.programdetails.network

import com.google.gson.annotations.SerializedName

open class MediaItemResponse {
    /**
     * If the key is absent, the empty default remains.
     */
    @SerializedName("media")
    open var media: MediaDetailResponse = MediaDetailResponse()
}
