/*
 * Decodes one page of audio items; a missing item list becomes empty and missing paging info
 * becomes null.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.data.model.network.audio

import au.com.calretec.qstreaming.modules.valnovia.runway.data.model.network.PageInfo
import kotlinx.serialization.Serializable

@Serializable
data class Audios(
    val items: List<Audio> = emptyList(),
    val pageInfo: PageInfo? = null
)
