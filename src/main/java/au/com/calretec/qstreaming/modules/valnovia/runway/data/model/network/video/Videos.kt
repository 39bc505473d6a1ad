/*
 * Serializable page of Video items, empty by default, with optional PageInfo that stays null when
 * the input omits it.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.data.model.network.video

import au.com.calretec.qstreaming.modules.valnovia.runway.data.model.network.PageInfo
import kotlinx.serialization.Serializable

@Serializable
data class Videos(
    val items: List<Video> = emptyList(),
    val pageInfo: PageInfo? = null
)
