/*
 * Serializable genre entry: decoding requires uid, while a missing name becomes null.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.data.model.network.common

import kotlinx.serialization.Serializable

@Serializable
data class Genre(
    val uid: String,
    val name: String? = null,
)
