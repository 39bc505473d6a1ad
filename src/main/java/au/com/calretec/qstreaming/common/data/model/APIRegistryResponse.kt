/*
 * Gson model of a registry reply listing the available services.
 */
package au.com.calretec.qstreaming.common.data.model

import com.google.gson.annotations.SerializedName

class APIRegistryResponse {
    @SerializedName("services")
    lateinit var services: List<Service>
}
