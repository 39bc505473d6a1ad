/*
 * Serializable wrapper for Preroll items, falling back to an empty list when absent.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.data.model.network.video

import kotlinx.serialization.Serializable

@Serializable
data class Prerolls(
    val items: List<Preroll> = emptyList()
)
