package au.com.calretec.qstreaming.common.network.services

import com.google.gson.annotations.SerializedName

/**
 * One endpoint of a service in the API registry.
 */
class Endpoint {
    @SerializedName("url")
    var url: String = ""

    @SerializedName("version")
    var version: String? = null
}
