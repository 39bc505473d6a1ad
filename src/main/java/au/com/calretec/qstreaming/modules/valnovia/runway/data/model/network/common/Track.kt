/*
 * Serializable track record whose type, language and description all default to null when absent.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.data.model.network.common

import kotlinx.serialization.Serializable

@Serializable
data class Track(
    val type: String? = null,
    val language: String? = null,
    val description: String? = null
)
