package au.com.calretec.qstreaming.base.common.config

import com.google.gson.annotations.SerializedName as JsonName

/**
 * One key/value entry of an environment; a null value is treated as absent by EnvironmentConfig.
 */
data class EnvironmentProperty (

    @field:JsonName("key")
    val key : String,

    @field:JsonName("type")
    val type : String = EnvironmentsHelper.TYPE_STRING,

    @field:JsonName("value")
    val value : String?
)
