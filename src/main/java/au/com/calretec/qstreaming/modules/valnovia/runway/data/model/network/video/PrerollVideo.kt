/*
 * Serializable network model holding one optional video URL, null when absent from the input.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.data.model.network.video

import kotlinx.serialization.Serializable

@Serializable
data class PrerollVideo(
    val url: String? = null
)
