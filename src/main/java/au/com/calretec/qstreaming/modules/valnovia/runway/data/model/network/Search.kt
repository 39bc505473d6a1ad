/*
 * Result list whose items may mix Audio and Video, empty when absent.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.data.model.network

import kotlinx.serialization.Serializable

@Serializable
data class Search(
	val items: List<Content> = emptyList(),
)
