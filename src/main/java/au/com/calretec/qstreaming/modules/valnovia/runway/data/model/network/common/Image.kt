/*
 * Serializable image reference whose url, width and height each default to null when absent.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.data.model.network.common

import kotlinx.serialization.Serializable

@Serializable
data class Image(
    val url: String? = null,
    val width: Int? = null,
    val height: Int? = null,
)
