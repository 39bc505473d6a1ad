/*
 * Maps the serialized key deduplicate_label to a nullable property, which stays null when the key
 * is absent.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.data.model.network.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Attributes (
    @SerialName("deduplicate_label")
    val deduplicateLabel: String? = null
)
