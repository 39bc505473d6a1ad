/*
 * Wraps a list of Genre entries, and a missing items field decodes as an empty list.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.data.model.network.common

import kotlinx.serialization.Serializable

@Serializable
data class Genres(
    val items: List<Genre> = emptyList(),
)
