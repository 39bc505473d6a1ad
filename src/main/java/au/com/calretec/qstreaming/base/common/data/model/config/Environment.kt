package au.com.calretec.qstreaming.base.common.data.model.config

import au.com.calretec.qstreaming.base.common.config.EnvironmentProperty
import com.google.gson.annotations.SerializedName

/**
 * One environment as stored in assets/base.json and assets/environments.json: a name, whether it
 * is the production environment, and its key/value properties.
 */
data class Environment(
    @SerializedName("name")
    val name: String = "",
    @SerializedName("production")
    val production: Boolean = false,
    @SerializedName("properties")
    val properties: MutableList<EnvironmentProperty> = mutableListOf(),
) {
    fun isProduction(): Boolean = production

    /** The first property with this key, or null when the environment has none. */
    fun getProperty(key: String): EnvironmentProperty? = properties.firstOrNull { it.key == key }
}
