/*
 * Gson-mapped key, type and value of one environment property; EnvironmentConfig reads a null
 * value as absent.
 */
package au.com.calretec.qstreaming.base.common.config

import com.google.gson.annotations.SerializedName

data class EnvironmentProperty (

    @field:SerializedName("key")
    val key : String,

    @field:SerializedName("type")
    val type : String = EnvironmentsHelper.TYPE_STRING,

    @field:SerializedName("value")
    val value : String?
)
