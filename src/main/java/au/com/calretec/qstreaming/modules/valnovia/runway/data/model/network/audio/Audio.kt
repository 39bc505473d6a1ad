/*
 * Describes one audio entry that kotlinx.serialization decodes as a Content, whose items list can
 * nest further Audio entries to any depth.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.data.model.network.audio

import au.com.calretec.qstreaming.modules.valnovia.runway.data.model.network.Content
import au.com.calretec.qstreaming.modules.valnovia.runway.data.model.network.common.Images
import kotlinx.serialization.Serializable

/**
 * Only uid has no default, so it is the one required field; absent optional fields decode as null
 * or an empty list.
 */
@Serializable
data class Audio(
    val uid: String,
    val type: String? = null,
    val title: String? = null,
    val genres: List<String> = emptyList(),
    val artist: String? = null,
    val description: String? = null,
    val titleImages: List<Images> = emptyList(),
    val length: Int? = null,
    val categories: List<String> = emptyList(),
    val reviewRating: Int? = null,
    val ageRating: String? = null,
    val items: List<Audio> = emptyList()
) : Content
