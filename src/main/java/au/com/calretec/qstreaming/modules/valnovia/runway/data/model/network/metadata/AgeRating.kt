/*
 * Serializable age rating that requires both a code and a label.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.data.model.network.metadata

import kotlinx.serialization.Serializable

@Serializable
data class AgeRating(
    val code: String,
    val label: String
) {
    /**
     * A code of M and a label of Mature print as "M: Mature".
     */
    override fun toString() = "$code: $label"
}
