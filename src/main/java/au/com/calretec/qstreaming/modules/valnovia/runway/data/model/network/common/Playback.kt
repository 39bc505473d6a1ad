/*
 * Serializable playback data, where src and drmToken each fall back to null if missing.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.data.model.network.common

import kotlinx.serialization.Serializable

@Serializable
data class Playback(
    val src: String? = null,
    val drmToken: String? = null,
)
