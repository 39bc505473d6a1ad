/*
 * Gson model of one named service and its endpoints; name defaults to empty.
 */
package au.com.calretec.qstreaming.common.data.model

import au.com.calretec.qstreaming.common.network.services.Endpoint
import com.google.gson.annotations.SerializedName

class Service {
    @SerializedName("endpoints")
    lateinit var endpoints: List<Endpoint>
    @SerializedName("name")
    var name: String = ""
}
