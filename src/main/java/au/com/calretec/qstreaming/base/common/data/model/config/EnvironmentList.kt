package au.com.calretec.qstreaming.base.common.data.model.config

import com.google.gson.annotations.SerializedName

/** The list of selectable environments in assets/environments.json. */
data class EnvironmentList(
    @SerializedName("environments")
    val environments: MutableList<Environment> = mutableListOf(),
)
